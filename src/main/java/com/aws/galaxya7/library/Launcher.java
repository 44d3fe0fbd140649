package com.aws.galaxya7.library;

import android.content.Intent;

/**
 * A third-party launcher: the package that must be installed, and the intent that applies a
 * theme through it once the theme's package is put under themeExtra.
 */
public class Launcher {
	final String packageName;
	final Intent applyIntent;
	final String themeExtra;
	final boolean broadcast;

	Launcher(String packageName, Intent applyIntent, String themeExtra,
			boolean broadcast) {
		this.packageName = packageName;
		this.applyIntent = applyIntent;
		this.themeExtra = themeExtra;
		this.broadcast = broadcast;
	}
}
