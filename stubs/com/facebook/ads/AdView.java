// Stand-in for Facebook's Audience Network (an ad service, not rebuilt here): a banner view that
// reaches no server. It shows a plain grey bar of the banner's height; loadAd answers onAdLoaded
// for a placement id and onError for an empty one; destroy releases the bar it draws.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		setMinimumHeight((int) (adSize.heightDp * getResources()
				.getDisplayMetrics().density));
		setBackgroundColor(Color.LTGRAY);
	}

	public LoadConfig buildLoadAdConfig() {
		return new LoadConfig();
	}

	public void loadAd(LoadConfig config) {
		if (placementId == null || placementId.isEmpty()) {
			config.listener.onError(this, new AdError("No placement id"));
		} else {
			config.listener.onAdLoaded(this);
		}
	}

	public void destroy() {
		setBackground(null);
	}

	public static class LoadConfig {
		AdListener listener;

		public LoadConfig withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public LoadConfig build() {
			return this;
		}
	}
}
