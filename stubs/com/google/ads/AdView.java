// Stand-in for the ad service's banner view: it takes the banner's place in the layout and serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is served, so the banner takes no room from the screen around it.
		setMeasuredDimension(0, 0);
	}

	/**
	 * Requests nothing here, unlike the real banner, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
