/*
 * Shows the main layout and wires its applyTheme button to start ApplyTheme_Galaxy_A7, which is
 * the only way onward from this screen.
 */
package com.aws.galaxya7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main screen. Its one button opens the apply-theme screen.
 */
public class MainAcitivty_Galaxy_A7 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_galaxy_a7);

		findViewById(R.id.applyTheme).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// MainAcitivty_Galaxy_A7.this is needed here because a bare this inside
						// the anonymous listener is the listener, not a Context.
						startActivity(new Intent(MainAcitivty_Galaxy_A7.this,
								ApplyTheme_Galaxy_A7.class));
					}
				});
	}
}
