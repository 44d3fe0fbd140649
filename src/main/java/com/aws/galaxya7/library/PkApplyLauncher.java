/*
 * Describes six third-party launchers as Launcher values, then applies a theme package through one
 * of them or opens its store page. Each factory returns a new Launcher that pairs the package that
 * must be installed with a base intent and the extra key that will carry the theme package.
 * applyLauncher checks that the package is installed, copies the base intent, adds the theme
 * extra, and then either broadcasts it or starts an activity with it. When applyLauncher returns
 * false, a caller can fall back on launchPlayStore.
 */
package com.aws.galaxya7.library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Applies a theme through the launchers' published theme intents.
 */
public class PkApplyLauncher {

	public static Launcher getApexLauncher() {
		return new Launcher("com.anddoes.launcher", new Intent(
				"com.anddoes.launcher.SET_THEME"),
				"com.anddoes.launcher.THEME_PACKAGE_NAME", false);
	}

	public static Launcher getNovaLauncher() {
		// Besides the theme package added later, this intent is pinned to its launcher's package
		// and carries a fixed theme-type extra.
		Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
				.setPackage("com.teslacoilsw.launcher").putExtra(
						"com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
		return new Launcher("com.teslacoilsw.launcher", intent,
				"com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", false);
	}

	public static Launcher getAdwLauncher() {
		return new Launcher("org.adw.launcher", new Intent(
				"org.adw.launcher.SET_THEME"), "org.adw.launcher.theme.NAME",
				false);
	}

	public static Launcher getSmartLauncher() {
		return new Launcher("ginlemon.flowerfree", new Intent(
				"ginlemon.smartlauncher.setGSLTHEME"), "package", false);
	}

	public static Launcher getAviateLauncher() {
		return new Launcher("com.tul.aviate", new Intent(
				"com.tul.aviate.SET_THEME").setPackage("com.tul.aviate"),
				"THEME_PACKAGE", false);
	}

	public static Launcher getNextLauncherLite() {
		// The fixed int extra type 2 travels with every apply, and the theme package goes under
		// pkgname.
		return new Launcher("com.gtp.nextlauncher.trial", new Intent(
				"com.gau.go.launcherex.MyThemes.mythemeaction").putExtra(
				"type", 2), "pkgname", true);
	}

	/**
	 * Returns false, and sends nothing, when the launcher's package is not installed. Otherwise
	 * sends the launcher's apply intent carrying themePackage and returns true.
	 */
	public static boolean applyLauncher(Launcher launcher, Context context,
			String themePackage) {
		// getPackageInfo with flags 0 serves only as an installed check, and its result is
		// discarded.
		try {
			context.getPackageManager().getPackageInfo(launcher.packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		// Copying the base intent leaves the Launcher's own intent unchanged, so one Launcher can
		// be applied again with another theme package.
		Intent intent = new Intent(launcher.applyIntent).putExtra(
				launcher.themeExtra, themePackage);
		// Only getNextLauncherLite sets broadcast, so its launcher alone receives the intent
		// through sendBroadcast.
		if (launcher.broadcast) {
			context.sendBroadcast(intent);
		} else {
			// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the launcher's
			// screen.
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		return true;
	}

	public static void launchPlayStore(Launcher launcher, Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + launcher.packageName))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
