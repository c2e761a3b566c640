/*
 * Plays the stream URL passed in the "url" extra through a Vitamio VideoView, with a spinner shown
 * until buffering reports arrive. The banner and the StartApp back-press interstitial are shown
 * only when the matching Global flags, filled by SplashScreen from the server's ad settings, equal
 * "1". Each pause also steps the shared MainActivity.CUR_LEADBOLT counter.
 */
package com.zenvotra.pakintv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VedioPlay extends Activity implements MediaPlayer.OnErrorListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnPreparedListener{
 
	 MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;
	 String path="";
	 /**
	  * Created in onCreate; onBufferingUpdate and onError call it without a null check, so they
	  * rely on onCreate having reached that point.
	  */
	 ProgressDialog processDialog ;
	 private VideoView mVideoView;
	 AdMananger googleAdds = new AdMananger();
	 private StartAppAd startAppAd = new StartAppAd(this);
	  
	 public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
    
	@Override
	protected void onResume() {
	        super.onResume();  // Always call the superclass method first
	 }
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			// Only the first Back event (repeat count 0) stops playback, and the default handling
			// still runs afterwards through super.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 ) {
				if(mVideoView.isPlaying() || mVideoView.isBuffering())
				{
					mVideoView.stopPlayback();
				}
			}
			return super.onKeyDown(keyCode, event);
		}

	 	
		@Override
		protected void onCreate(Bundle icicle) {
			
			super.onCreate(icicle);
			// When the Vitamio library check fails, onCreate returns before any view or video is
			// set up.
			if (!LibsChecker.checkVitamioLibs(this))
				return;
			
			setContentView(R.layout.videoview);
			
			if(Global.admobBannerEnabled.equalsIgnoreCase("1"))
			{
				AdView admobBanner = findViewById(R.id.adView121);
				googleAdds.DisplayGoogleBanner(admobBanner);
			}
			if(Global.vediobackclickintertitialenabled.equalsIgnoreCase("1"))
			{
				startAppAd.loadAd();
			}

			 // The extras must be present and carry "url"; otherwise getExtras or the later path
			 // use fails.
			 path = getIntent().getExtras().getString("url");
			mVideoView = findViewById(R.id.surface_view);
			
			// The library check is repeated together with the network check; either failure shows
			// a toast and closes the player.
			if (!LibsChecker.checkVitamioLibs(this) || !isConnectingToInternet()) 
			{
				Toast.makeText(VedioPlay.this, "Network Connection Error!",Toast.LENGTH_LONG).show();
				finish();
			}
			
			else
			{

					try
					{
						 mVideoView.setOnBufferingUpdateListener(this);
			 
						mVideoView.setBufferSize(2048);
						mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
						mVideoView.setVideoPath(this.path);					
						mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
			 
						mVideoView.setMediaController(new MediaController(this));
						mVideoView.requestFocus();
			 
				processDialog = new ProgressDialog(this);
		    		processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		    		processDialog.setTitle("Buffering!");
		    		processDialog.setMessage("Please wait...");
		    		// Cancelable, so the user can dismiss the spinner with Back while buffering
		    		// goes on.
		    		processDialog.setCancelable(true);
		    		processDialog.show();
		    		
			  }
			  catch(Exception e)
			  {
				  Toast.makeText(VedioPlay.this, "Server is Busy. Try Again!",Toast.LENGTH_LONG).show();
				  finish();
			  }
			}

		}
		@Override
	    public void onBackPressed() {
	    	if(Global.vediobackclickintertitialenabled.equalsIgnoreCase("1"))
			    startAppAd.onBackPressed();
	    	super.onBackPressed();
	    }
	 
		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			// Guarded because onCreate can return before mVideoView is assigned.
			if (mVideoView != null)
				mVideoView.setVideoLayout(1, 0);
			super.onConfigurationChanged(newConfig);
		}
	 
		public void onPrepared(MediaPlayer mplayer) {
			mVideoView.start();
		}
	 
		/**
		 * Any buffering report that arrives while playback is stopped dismisses the spinner and
		 * starts playback, whatever the percent.
		 */
		public void onBufferingUpdate(MediaPlayer player, int percent) {
			if(!mVideoView.isPlaying())
			{
				if (processDialog.isShowing()) {
					processDialog.dismiss();
					
				}
				mVideoView.start();
				
			}
		}
	 
		public void onCompletion(MediaPlayer player) {
				mVideoView.stopPlayback();
		}
	 
		public boolean onError(MediaPlayer player, int what, int extra) {
			if (processDialog.isShowing()) {
				processDialog.dismiss();

			}
				mVideoView.stopPlayback();
				// Returning false reports the error as not handled after playback has been
				// stopped.
				return false;
	 
			
		}
		@Override
	    protected void onPause() 
		{

		
	    	Log.d("CUR_LEADBOLT" ,"");
	    	
	    	// Worked example: at 10 the counter resets to 1 and then rises to 2 after
	    	// super.onPause; at 4 it simply becomes 5.
	    	if(MainActivity.CUR_LEADBOLT>=10)
	    	{
	    		Log.d("CUR_LEADBOLT" ,"true");

	    		MainActivity.CUR_LEADBOLT=1;
	    	}
	        super.onPause(); 
	        MainActivity.CUR_LEADBOLT++;
	    }
	}
