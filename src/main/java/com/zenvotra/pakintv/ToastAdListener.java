/*
 * Ad listener whose callbacks all do nothing, so loads, opens, closes and failures cause no
 * visible effect and no retry from this class.
 */
package com.zenvotra.pakintv;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener{
		    private Context mContext;
		
		    public ToastAdListener(Context context) {
		        this.mContext = context;
		    }
		
		    @Override
		    public void onAdLoaded() {
		    }
		
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		        // Each of the four listed codes only breaks, and any other code matches no case,
		        // so every failure ends the same way.
		        switch(errorCode)
		        {
		        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		        	break;
		        case AdRequest.ERROR_CODE_INVALID_REQUEST:
		        	break;
		        case AdRequest.ERROR_CODE_NETWORK_ERROR:
		        	break;
		        case AdRequest.ERROR_CODE_NO_FILL:
		        	break;
		        	
		        }
		    }
		
		    @Override
		    public void onAdOpened() {
		    }
		
		    @Override
		    public void onAdClosed() {
		    }
		
		    @Override
		    public void onAdLeftApplication() {
		    }
}
