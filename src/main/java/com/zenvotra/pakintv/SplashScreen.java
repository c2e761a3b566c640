/*
 * Shows a StartApp splash ad, fetches the channel configuration in a background task and then
 * opens MainActivity with it. onCreate checks connectivity first and finishes at once when no
 * network is connected; otherwise it starts PrefetchData. The task builds a request URL from three
 * string resources and fetches JSON. It decodes the "key" value into channel text and reads app
 * and ad settings from that text into MyUtil and Global. Its onPostExecute passes the channelsList
 * field to MainActivity and closes the splash.
 */
package com.zenvotra.pakintv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

	// Splash screen timer

	private static int SPLASH_TIME_OUT = 3000;
	String channelsList = "";
	
	/**
	 * Fixed text appended after MainActivity.x when key3 is built, so it becomes part of the
	 * request URL.
	 */
	String keyPart = "IxLjAuanNvbgfgE";
	String now_playing ;
	String earned ;
	  @Override
	 protected void onCreate(Bundle savedInstanceState) 
	   {
		  super.onCreate(savedInstanceState);
		  if (!isConnectingToInternet()) 
			{
				Toast.makeText(SplashScreen.this, "Network Connection Error!",Toast.LENGTH_LONG).show();
				finish();
			}
		  else
		  {
			  	
			    StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
				StartAppAd.showSplash(this, savedInstanceState,
	                    new SplashConfig()
	                            .setTheme(SplashConfig.Theme.OCEAN)
	                            .setAppName("Pak India Live TV")
	                            .setLogo(R.drawable.pcsnew)
	                            .setOrientation(SplashConfig.Orientation.LANDSCAPE)
	            );
		        
		        setContentView(R.layout.activity_splash);
		        // MainActivity starts only from the task's onPostExecute, so the splash stays up
		        // for the whole fetch.
		        new PrefetchData().execute();
		  }
		        
	    
	   }
	  /**
	   * Returns true at the first network reported as CONNECTED; a missing service, a null list or
	   * no connected entry gives false.
	   */
	  public boolean isConnectingToInternet() 
	  {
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
	  
	  private class PrefetchData extends AsyncTask<Void, Void, Void> {
		  
          @Override
          protected void onPreExecute() {
              super.onPreExecute();
          }
 
          @Override
          protected Void doInBackground(Void... params) 
	   		{

        	  List<NameValuePair> postParameters = new ArrayList<NameValuePair>(); // it is used when user sends some data to the server

              JsonParser jParser = new JsonParser();
              String key1;
              String key2;
              String key3;
                     
              // The URL is the three decoded resources joined in order. key3 drops the last three
              // characters of the oauth resource and appends MainActivity.x and keyPart before
              // decoding, so that resource must be at least three characters long or substring
              // throws.
              key1=MyUtil.doyourJob3(SplashScreen.this.getString(R.string.clientkey), 3);
              key2=MyUtil.doyourJob3(SplashScreen.this.getString(R.string.clientsectret), 3);
              key3=MyUtil.doyourJob3(SplashScreen.this
  					.getString(R.string.oauth).substring(
  							0,
  							SplashScreen.this
  									.getString(R.string.oauth)
  									.length() - 3) + MainActivity.x + keyPart, 3);
              
              String url = key1+key2+key3;
              
    	   		JSONObject json = jParser.makeHttpRequest(url, "GET",postParameters);
    	   		if (json != null) {
    	   		// This local shadows the field, so the field changes only at the assignment after
    	   		// decoding.
    	   		String channelsList = "";
    	   		
    	   			try {
    	   	
    	   				// A missing "key" is only logged, and the empty text still goes through
    	   				// doyourJob2 below.
    	   				channelsList= json.getString("key");
    	   			
    	   			} catch (JSONException e) {
    	   				e.printStackTrace(); 
    	   			}
    	   			channelsList = MyUtil.doyourJob2(channelsList, 10);
    	   			// This is the field that onPostExecute hands to MainActivity; when the server
    	   			// gave no JSON it keeps its empty text, and MainActivity lists no channels.
    	   			SplashScreen.this.channelsList = channelsList;
    	   			  // Text that is no JSON object leaves obj empty, and one without
    	   			  // channelsCategories leaves channelsCat empty, so no setting is read.
    	   			  JSONObject obj = new JSONObject();
	  				
	  
	  				try {
	  					obj = new JSONObject(channelsList);
	  				} catch (JSONException e) {
	  					e.printStackTrace();
	  					}
	  	
	  				JSONArray channelsCat = new JSONArray();
		
	  				try {
	  					channelsCat = obj.getJSONArray("channelsCategories");
	  				} catch (JSONException e)
	  				{
	  			
	  					e.printStackTrace();
	  				}

	  				// Each category is read in its own try, so a bad entry is skipped silently and
	  				// the loop goes on with the next one.
	  				for (int i = 0; i < channelsCat.length(); i++) 
	  				{
	  					try {
	  						
	  						JSONObject catObject = channelsCat.getJSONObject(i);
	  						String categoryName = catObject.getString("categoryName");

	  						if(categoryName.equalsIgnoreCase("appsetting"))
	  						{
	 	  						// Only the first entry of channels holds the settings. A
	 	  						// non-numeric type makes parseInt throw before the first call,
	 	  						// which skips both calls.
	 	  						JSONArray cat_app = catObject.getJSONArray("channels");
	  							JSONObject appObj = cat_app.getJSONObject(0);
	  							
	  							MyUtil.doyourJob(appObj.getString("url"), 1, Integer.parseInt(appObj.getString("type")));
	  							
	  							MyUtil.doyourJob(appObj.getString("url2"), 2, Integer.parseInt(appObj.getString("type")));

	  						}
	  						else if(categoryName.equalsIgnoreCase("adsetting"))
	  						{
	  							JSONArray cat_app = catObject.getJSONArray("channels");

	  							JSONObject addsObj = cat_app.getJSONObject(0);
	  							
	  							// The flags stay strings, and VedioPlay enables an ad only when
	  							// its flag equals "1", ignoring case. A missing key throws here
	  							// and leaves the later flags unchanged.
	  							Global.admobBannerEnabled = addsObj.getString("admobbannerenabled");
	  							Global.admobinterstitialEnabled = addsObj.getString("admobinterstitialenabled");
	  							Global.vediobackclickintertitialenabled = addsObj.getString("vediobackclickintertitialenabled");
	  							Global.startappinterstitailenabled = addsObj.getString("startappinterstitailenabled");
	  							Global.appnextAddsEnabled = addsObj.getString("appnextAddsEnabled");
	  						}
	  		  		
	  					} catch (Exception e) {
	  				}

	   			   }
	  				return null;
	  				}

	   		return null;
	   				
	       }

	   	@Override
	   	protected void onPostExecute(Void result) {
	      	 super.onPostExecute(result);

	   		
             	/**** Redirect to main app ***/
      			
      				Intent i = new Intent(SplashScreen.this, MainActivity.class);
      				// Runs on the UI thread once doInBackground returns, whether or not the fetch
      				// succeeded; finish removes the splash so Back does not return to it.
      				i.putExtra("channelsList", SplashScreen.this.channelsList);
      				startActivity(i);
      				finish();
      		
	   }	
    }
}
