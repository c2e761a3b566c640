/*
 * Checks under Robolectric that the channel list turns its channelsList extra into rows and opens
 * the player with a tapped row's url, and that the player buffers, plays and stops on back. The
 * list and play helpers build fully set-up activities whose only input is the intent's extra.
 */
package com.zenvotra.pakintv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private static MainActivity list(String channelsList) {
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("channelsList", channelsList))
				.setup().get();
	}

	private static ActivityController<VedioPlay> play() {
		return Robolectric.buildActivity(VedioPlay.class, new Intent().putExtra("url", "http://b")).setup();
	}

	@Test
	public void listsTheChannelsAndOpensTheTappedOne() {
		// AdSetting is skipped despite its mixed case, so only channel A of News and B of Sports
		// become rows.
		MainActivity main = list("{'channelsCategories': ["
				+ "{'categoryName': 'News', 'channels': [{'name': 'A', 'url': 'http://a', 'type': '1', 'icon': 'a'}]},"
				+ "{'categoryName': 'AdSetting', 'channels': [{'name': 'X', 'url': 'x', 'type': '1', 'icon': 'x'}]},"
				+ "{'categoryName': 'Sports', 'channels': [{'name': 'B', 'url': 'http://b', 'type': '1', 'icon': 'b'}]}]}");
		ListView rows = main.getListView();
		assertEquals(2, rows.getCount());
		// Rows print as their channel names, in category then channel order.
		assertEquals("A B", rows.getItemAtPosition(0) + " " + rows.getItemAtPosition(1));
		shadowOf(rows).performItemClick(1);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(VedioPlay.class.getName(), started.getComponent().getClassName());
		assertEquals("http://b", started.getStringExtra("url"));
		// An empty extra is not JSON, so the list shows no rows rather than failing.
		assertEquals(0, list("").getListView().getCount());
	}

	@Test
	public void playsTheStreamOnceBufferedAndStopsOnBack() {
		VedioPlay play = play().get();
		VideoView video = play.findViewById(R.id.surface_view);
		assertEquals("http://b", shadowOf(video).getVideoPath());
		AlertDialog buffering = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buffering!", shadowOf(buffering).getTitle());
		assertTrue(buffering.isShowing());
		// Any buffering update, here 10 percent, closes the Buffering dialog and starts playback.
		play.onBufferingUpdate(null, 10);
		assertFalse(buffering.isShowing());
		assertTrue(video.isPlaying());
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(video.isPlaying());
	}

	@Test
	public void pauseCountsOnFromOneAfterTen() {
		// The counter is static and shared, so it is set here; from 10, one pause leaves it at 2.
		MainActivity.CUR_LEADBOLT = 10;
		play().pause();
		assertEquals(2, MainActivity.CUR_LEADBOLT);
	}
}
