/*
 * Follows the app's start the way Android would: it builds the activity named by the package's
 * launch intent, keeps building whichever activity each one starts, and prints the screen where
 * the chain stops. The printed text comes from a depth-first walk of the decor view that lists
 * visible TextViews and skips hidden subtrees.
 */
package com.aws.galaxya7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric, and prints the screen that shows. Run by
 * the README's start command; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.aws.galaxya7");
		Activity activity = null;
		// Each activity is built from the intent the previous one started, so the splash screen
		// hands off to the main screen, which starts nothing further.
		while (intent != null) {
			activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("Screen: " + activity.getLocalClassName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree, so its children are never visited.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A TextView is printed and not descended into, and since Button extends TextView, button
		// labels are printed too.
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
