/*
 * Drives the app under Robolectric from its launch intent, through the splash and main screens, to
 * the apply-theme screen, then checks that screen's grid, dialogs, ad banner, menu and back
 * handling. open() builds each next activity from the intent the previous one started, so every
 * test begins the way a real start does. Installed packages and network state are set on
 * Robolectric's shadows before open(). ShadowAlertDialog.getLatestAlertDialog is how a test finds
 * the dialog that an action raised.
 */
package com.aws.galaxya7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Asserts that the launch intent targets the splash activity, then builds the main screen from
	 * the intent the splash started, clicks applyTheme, and builds the apply-theme screen from the
	 * intent that click started.
	 */
	private ApplyTheme_Galaxy_A7 open() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		assertEquals(new ComponentName(app, SplashActivity_Galaxy_A7.class),
				launch.getComponent());
		Intent main = shadowOf(Robolectric.buildActivity(
				SplashActivity_Galaxy_A7.class, launch).setup().get())
				.getNextStartedActivity();
		MainAcitivty_Galaxy_A7 mainActivity = Robolectric.buildActivity(
				MainAcitivty_Galaxy_A7.class, main).setup().get();
		mainActivity.findViewById(R.id.applyTheme).performClick();
		Intent apply = shadowOf(mainActivity).getNextStartedActivity();
		assertEquals(ApplyTheme_Galaxy_A7.class.getName(), apply.getComponent()
				.getClassName());
		return Robolectric.buildActivity(ApplyTheme_Galaxy_A7.class, apply)
				.setup().get();
	}

	/**
	 * With a null view, performItemClick passes position as both position and id. The dialog
	 * returned is simply the latest one shown, which can be an earlier dialog if the click raised
	 * none.
	 */
	private static AlertDialog click(int position, ApplyTheme_Galaxy_A7 activity) {
		GridView grid = activity.findViewById(R.id.gridView1);
		grid.performItemClick(null, position, position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the button click posted, such as dismissing the
		// dialog, before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// installPackage makes getPackageInfo find this package, which is the check applyLauncher
		// relies on.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.installPackage(info);
	}

	@Test
	public void startLeadsThroughMainScreenToApplyTheme() {
		assertTrue(open().findViewById(R.id.gridView1).isShown());
	}

	@Test
	public void gridListsLaunchersAndIntroDialogCloses() {
		ApplyTheme_Galaxy_A7 activity = open();
		GridView grid = activity.findViewById(R.id.gridView1);
		// Names must match the adapter's items in order, because the grid position chooses the
		// launcher.
		String[] names = { "Apex Launcher", "Nova Launcher", "ADW Launcher",
				"Smart Launcher", "Aviate", "Next Launcher", "GO Launcher" };
		assertEquals(names.length, grid.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], grid.getAdapter().getItem(i));
		}
		// The intro dialog is already showing once the screen opens, and its negative button
		// closes it.
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Alert !", shadowOf(intro).getTitle());
		assertTrue(intro.isShowing());
		press(intro, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(intro.isShowing());
	}

	@Test
	public void installedLauncherGetsItsApplyIntent() {
		install("com.teslacoilsw.launcher");
		install("com.gtp.nextlauncher.trial");
		ApplyTheme_Galaxy_A7 activity = open();
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();

		// assertSame against the intro dialog shows that clicking an installed launcher raises no
		// new dialog.
		assertSame(intro, click(1, activity));
		Intent nova = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
		assertEquals("com.teslacoilsw.launcher", nova.getPackage());
		assertEquals("GO", nova.getStringExtra(
				"com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
		// The theme package handed to the launcher is the app's own package, com.aws.galaxya7.
		assertEquals("com.aws.galaxya7", nova.getStringExtra(
				"com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

		assertSame(intro, click(5, activity));
		// Position 5 is delivered by broadcast, so its intent is read from the application's
		// broadcast list rather than from started activities.
		Intent next = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", next.getAction());
		assertEquals(2, next.getIntExtra("type", 0));
		assertEquals("com.aws.galaxya7", next.getStringExtra("pkgname"));
	}

	@Test
	public void missingLauncherOffersItsStorePage() {
		ApplyTheme_Galaxy_A7 activity = open();
		// With nothing installed, position 0 raises a "Launcher not installed" dialog naming that
		// launcher, and its positive button opens the launcher's store page.
		AlertDialog dialog = click(0, activity);
		assertEquals("Launcher not installed", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Apex"));
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.anddoes.launcher", shadowOf(activity)
				.getNextStartedActivity().getDataString());

		dialog = click(3, activity);
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Smart"));
		// The negative button dismisses the dialog without starting anything, which the null next
		// started activity confirms.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lastItemOffersFixedStorePage() {
		ApplyTheme_Galaxy_A7 activity = open();
		// Position 6 is the adapter's last item and is handled apart from the installed checks;
		// its positive button opens a fixed store URI.
		AlertDialog dialog = click(6, activity);
		assertEquals("Alert", shadowOf(dialog).getTitle());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(
				"market://details?id=com.gau.go.launcherex.MyThemes.mythemeaction",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerLoadsOnlineAndIsHiddenOffline() {
		ApplyTheme_Galaxy_A7 activity = open();
		// On the default connected network, the container holds an AdView and is visible, while
		// the shimmer placeholder is hidden and not animating.
		assertTrue(activity.banner_container.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, activity.banner_container.getVisibility());
		assertEquals(View.GONE, activity.shimmerbanner.getVisibility());
		assertFalse(activity.shimmerbanner.isAnimationStarted());
		// Destroying the activity must reach AdView.destroy, which clears the view's background.
		new Instrumentation().callActivityOnDestroy(activity);
		assertNull(activity.adView1.getBackground());

		// With no active network, the next opened screen hides layad and adds no banner view.
		shadowOf(app.getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		activity = open();
		assertEquals(View.GONE, activity.findViewById(R.id.layad).getVisibility());
		assertEquals(0, activity.banner_container.getChildCount());
		new Instrumentation().callActivityOnDestroy(activity);
	}

	@Test
	public void privacyItemShowsPolicyUntilGotIt() {
		ApplyTheme_Galaxy_A7 activity = open();
		// The Privacy menu item opens a dialog whose text starts with the policy, and its gotIt
		// button dismisses that dialog.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.Privacy));
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = dialog.findViewById(R.id.textView);
		assertTrue(text.getText().toString().startsWith("Privacy Policy"));
		assertTrue(text.getText().toString().contains("Audience Network"));
		dialog.findViewById(R.id.gotIt).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backOpensMainScreenAndFinishes() {
		ApplyTheme_Galaxy_A7 activity = open();
		// Back starts the main screen explicitly and finishes this activity, instead of only
		// returning to whatever screen was below it.
		activity.onBackPressed();
		assertEquals(MainAcitivty_Galaxy_A7.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
