/*
 * Attaches a ToastAdListener made from the view's context to a banner view, then requests an ad.
 */
package com.zenvotra.pakintv;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdMananger {

	public void DisplayGoogleBanner(AdView adView) {
		adView.setAdListener(new ToastAdListener(adView.getContext()));
		adView.loadAd(new AdRequest.Builder().build());
	}
}
