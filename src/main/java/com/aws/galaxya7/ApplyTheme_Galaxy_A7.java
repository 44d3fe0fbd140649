/*
 * Shows a grid of launchers and, when one is tapped, asks PkApplyLauncher to apply this package's
 * theme to it; if that call returns false, the shared dialog builder is refilled to offer the
 * launcher's store page. On create it also shows an instruction dialog. While the device is online
 * it loads an Audience Network banner behind a shimmer placeholder, which is swapped out once the
 * ad arrives. The options menu opens a privacy dialog whose text is read from a UTF-16 asset, and
 * Back opens the main activity.
 */
package com.aws.galaxya7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aws.galaxya7.adapter.ApplyThemeAdapter_Galaxy_A7;
import com.aws.galaxya7.library.Launcher;
import com.aws.galaxya7.library.PkApplyLauncher;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class ApplyTheme_Galaxy_A7 extends Activity {
	/**
	 * Banner view; it stays null when the device was offline at create time, which is why
	 * onDestroy checks it.
	 */
	AdView adView1;

	List<Launcher> allLauncher;
	LinearLayout banner_container;
	Context mcContext;
	private final Context mContext = this;
	private WebView mWebview;
	LinearLayout adLayout;

	ShimmerFrameLayout shimmerbanner;

	/**
	 * These are fields rather than locals so each install dialog's "Yes" listener can read the
	 * launcher chosen in its branch when the button is clicked later.
	 */
	private Launcher smartLauncher, adwLauncher, novaLauncher, apexLauncher,
			aviateLauncher, nextLauncherLite;

	/**
	 * Result of the most recent apply attempt; false triggers the install prompt.
	 */
	private Boolean luncher_present = false;
	private GridView gridView;
	/**
	 * One builder is reused for every dialog on this screen; each later use overwrites title,
	 * message and icon and sets both buttons before show(), so a prompt does not keep the text of
	 * an earlier dialog.
	 */
	private AlertDialog.Builder alertBuilder;
	PackageManager pm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_theme_layout_galaxy_a7);

		mcContext = this;

		gridView = findViewById(R.id.gridView1);
		pm = getPackageManager();
		adLayout = findViewById(R.id.layad);

		shimmerbanner = findViewById(R.id.shimmerbanner);

		banner_container = findViewById(R.id.banner_container);

		// The shimmer starts before any ad request and is stopped only in onAdLoaded, so it keeps
		// animating until an ad actually loads.
		shimmerbanner.startShimmerAnimation();

		// Online state comes from the splash activity's check; when offline, the whole ad area is
		// hidden and no AdView is created.
		if (!SplashActivity_Galaxy_A7.isOnline(this)) {
			adLayout.setVisibility(View.GONE);

		} else {
			loadBannerAd();
		}
		alertBuilder = new AlertDialog.Builder(mContext);
		alertBuilder.setTitle("Alert !")
				.setIcon(R.mipmap.icon).

				setMessage("To apply theme, choose cne Of the following launchers.")
				.setCancelable(true)
				.setNegativeButton(R.string.dialogue_OK,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
		// Shown every time onCreate runs, before the grid is filled.
		alertBuilder.create().show();

		gridView.setAdapter(new ApplyThemeAdapter_Galaxy_A7(this));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The grid position alone picks the launcher: positions 0 to 5 each map to one
				// PkApplyLauncher getter, and any other position falls through to the generic
				// prompt at the end. The adapter's items must stay in this order for a tap to
				// reach the intended launcher.
				if (position == 0) {
					apexLauncher = PkApplyLauncher.getApexLauncher();
					// This app's package name is passed so the launcher is pointed at this theme;
					// this code treats a false result as the launcher being absent.
					luncher_present = PkApplyLauncher.applyLauncher(
							apexLauncher, ApplyTheme_Galaxy_A7.this,
							getPackageName());

					if (!luncher_present) {

						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Apex launcher from Google play in order to apply this theme. Do you want to install Apex Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																apexLauncher,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}

				} else if (position == 1) {
					novaLauncher = PkApplyLauncher.getNovaLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							novaLauncher, ApplyTheme_Galaxy_A7.this,
							getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Nova launcher from Google play in order to apply this theme. Do you want to install Nova Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																novaLauncher,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}

				} else if (position == 2) {
					adwLauncher = PkApplyLauncher.getAdwLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							adwLauncher, ApplyTheme_Galaxy_A7.this,
							getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install AWD launcher from Google play in order to apply this theme. Do you want to install AWD Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																adwLauncher,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}

				} else if (position == 3) {
					smartLauncher = PkApplyLauncher.getSmartLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							smartLauncher, ApplyTheme_Galaxy_A7.this,
							getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Smart launcher from Google play in order to apply this theme. Do you want to install Smart Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																smartLauncher,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}
				}

				else if (position == 4) {
					aviateLauncher = PkApplyLauncher.getAviateLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							aviateLauncher, ApplyTheme_Galaxy_A7.this,
							getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Avaite launcher from Google play in order to apply this theme. Do you want to install Avaite Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																aviateLauncher,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}
				}

				else if (position == 5) {
					nextLauncherLite = PkApplyLauncher.getNextLauncherLite();
					luncher_present = PkApplyLauncher.applyLauncher(
							nextLauncherLite, ApplyTheme_Galaxy_A7.this,
							getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Next launcher from Google play in order to apply this theme. Do you want to install Next Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PkApplyLauncher
														.launchPlayStore(
																nextLauncherLite,
																ApplyTheme_Galaxy_A7.this);
											}
										}).setNegativeButton("No", null).show();

					}

				} else {
					// Fallback for positions above 5: it offers a fixed store link instead of
					// calling PkApplyLauncher.
					alertBuilder
							.setTitle("Alert")
							.setMessage("Would You Like To Install This Launcher?")
							.setIcon(R.mipmap.icon)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The market: URI is handed to whatever app handles
											// that scheme.
											startActivity(new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("market://details?id=com.gau.go.launcherex.MyThemes.mythemeaction")));
										}
									}).setNegativeButton("No", null).show();
				}

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Of the inflated items, only Privacy is handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.main_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every item other than Privacy goes to the superclass; returning true below marks Privacy
		// as consumed.
		if (item.getItemId() != R.id.Privacy) {
			return super.onOptionsItemSelected(item);
		}
		showpolicy();

		return true;

	}

	void showpolicy() {

		try {

			// A new untitled light dialog is built on each call; it can be cancelled by Back or
			// closed with the got-it button.
			final Dialog dialog = new Dialog(this,
					android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.privacypolicy_galaxy_a7);
			dialog.setCancelable(true);
			Button btnGotIt = dialog.findViewById(R.id.gotIt);
			TextView policyText = dialog.findViewById(R.id.textView);
			// The asset holds HTML that Html.fromHtml turns into styled text; if reading fails,
			// the IOException jumps to the catch and no dialog is shown.
			policyText.setText(Html
					.fromHtml(readFromAssets(ApplyTheme_Galaxy_A7.this,
							"html.txt")));

			btnGotIt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});

			dialog.show();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		// adView1 is only created while online.
		if (adView1 != null) {
			adView1.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Decodes the whole asset as UTF-16 and joins its lines without their line breaks, so lines
	 * "<p>a" and "b</p>" become "<p>ab</p>". HTML layout does not depend on those breaks. An
	 * IOException from opening or reading goes to the caller.
	 */
	public static String readFromAssets(Context context, String filename)
			throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(filename),
				Charset.forName("UTF-16")));

		StringBuilder sb = new StringBuilder();
		String line = reader.readLine();
		while (line != null) {
			sb.append(line);
			line = reader.readLine();
		}
		reader.close();
		return sb.toString();

	}

	@Override
	public void onBackPressed() {
		// The default handling finishes this activity first; the main activity is then started
		// explicitly, so Back always opens the main screen.
		super.onBackPressed();
		Intent intent = new Intent(getBaseContext(),
				MainAcitivty_Galaxy_A7.class);
		startActivity(intent);
		finish();

	}


	private void loadBannerAd() {


		// The placement id comes from a string resource, and the size fixes the banner at 50 dp
		// high.
		adView1 = new AdView(this, getString(R.string.banner_id_applytheme),
				AdSize.BANNER_HEIGHT_50);


		// Adding the AdView before loading puts it in
		// place for when onAdLoaded makes the container visible.
		banner_container.addView(adView1);

		AdListener adListener = new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {

				// A failed load only shows the SDK's message as a toast; the shimmer keeps running
				// and the container's visibility is unchanged.
				Toast.makeText(mContext, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdLoaded(Ad ad) {

				// Replaces the placeholder with the loaded banner.
				shimmerbanner.stopShimmerAnimation();
				banner_container.setVisibility(View.VISIBLE);
				shimmerbanner.setVisibility(View.GONE);

			}

			// The click and impression callbacks are part of AdListener and do nothing here.
			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};


		// The request starts here, and its outcome arrives later through the listener attached to
		// this config.
		adView1.loadAd(adView1.buildLoadAdConfig().withAdListener(adListener).build());

	}

}
