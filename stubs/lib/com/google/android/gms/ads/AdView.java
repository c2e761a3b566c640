// Stand-in for Google's ad SDK: a banner view that loads no ads; it shows only its background.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	// There is no ad to load, so the listener hears that none was found.
	public void loadAd(AdRequest request) {
		// Fails synchronously, unlike Google's asynchronous load.
		if (adListener != null)
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}
}
