package com.aws.galaxya7.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The launchers of the apply-theme grid. The order must match the positions that
 * ApplyTheme_Galaxy_A7.onItemClick handles; the last item is served by its else-branch.
 */
public class ApplyThemeAdapter_Galaxy_A7 extends ArrayAdapter<String> {

	private static final String[] LAUNCHERS = { "Apex Launcher",
			"Nova Launcher", "ADW Launcher", "Smart Launcher", "Aviate",
			"Next Launcher", "GO Launcher" };

	public ApplyThemeAdapter_Galaxy_A7(Context context) {
		super(context, android.R.layout.simple_list_item_1, LAUNCHERS);
	}
}
