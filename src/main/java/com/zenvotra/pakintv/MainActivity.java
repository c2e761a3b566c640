package com.zenvotra.pakintv;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the channels of every category of the channel list except the settings ones, and plays
 * the one that is opened.
 */
public class MainActivity extends ListActivity {

	// The part of the channel server's address between oauth and SplashScreen.keyPart.
	public static String x = "list/";
	// Counted by VedioPlay on every pause.
	public static int CUR_LEADBOLT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String channelsList = getIntent().getStringExtra("channelsList");
		List<listrow> rows = new ArrayList<listrow>();
		try {
			JSONArray channelsCat = new JSONObject(channelsList).getJSONArray("channelsCategories");
			for (int i = 0; i < channelsCat.length(); i++) {
				JSONObject category = channelsCat.getJSONObject(i);
				String name = category.getString("categoryName");
				// Matches the settings categories in any case, so "AdSetting" is skipped too.
				if (name.equalsIgnoreCase("appsetting") || name.equalsIgnoreCase("adsetting"))
					continue;
				JSONArray channels = category.getJSONArray("channels");
				for (int j = 0; j < channels.length(); j++) {
					JSONObject channel = channels.getJSONObject(j);
					// A channel without type, name, url or icon throws, and the catch then drops
					// every row, not only this one.
					rows.add(new listrow(R.drawable.pcsnew, channel.getString("type"), channel.getString("name"),
							channel.getString("url"), channel.getString("icon"), channelsList));
				}
			}
		} catch (Exception e) {
			// An empty or broken list text lists no channels.
			rows.clear();
		}
		// simple_list_item_1 shows each row's toString(), which the tests expect to be the channel
		// name.
		setListAdapter(new ArrayAdapter<listrow>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter hands back the listrow it was given, so the cast holds.
		listrow row = (listrow) l.getItemAtPosition(position);
		startActivity(new Intent(this, VedioPlay.class).putExtra("url", row.getStreamingURL()));
	}
}
