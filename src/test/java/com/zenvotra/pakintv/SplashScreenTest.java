/*
 * Runs the splash screen against the stub channel server on port 8089 and checks what it hands to
 * the channel list: the key's text unchanged, even when it is not a channel list, or an empty
 * string when no server answers. It also checks that the ad flags and MyUtil slots are filled from
 * the data file, and that without a network the splash screen and the player each show an error
 * toast and close.
 */
package com.zenvotra.pakintv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import channelserver.ChannelServer;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/**
	 * Polls up to 400 times, 25 ms apart, about 10 seconds, idling the main looper each round so
	 * the splash screen's posted work runs; the first started activity must be MainActivity, with
	 * the splash screen finishing.
	 */
	private Intent startedBySplash() throws Exception {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		for (int i = 0; i < 400; i++) {
			ShadowLooper.idleMainLooper();
			Intent started = shadowOf(splash).getNextStartedActivity();
			if (started != null) {
				assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
				assertTrue(splash.isFinishing());
				return started;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("the splash screen opened nothing");
	}

	@Test
	public void fetchesTheChannelsAndOpensTheList() throws Exception {
		HttpServer server = ChannelServer.start(8089, "stubs/channels.json");
		try {
			assertEquals(new String(Files.readAllBytes(Paths.get("stubs/channels.json")), "UTF-8"),
					startedBySplash().getStringExtra("channelsList"));
		} finally {
			// Stopped in finally so a later test can bind port 8089 again.
			server.stop(0);
		}
		// The flags and slots come from the adsetting and appsetting categories of
		// stubs/channels.json.
		assertEquals("1 0 1 0 1", String.join(" ", Global.admobBannerEnabled, Global.admobinterstitialEnabled,
				Global.vediobackclickintertitialenabled, Global.startappinterstitailenabled, Global.appnextAddsEnabled));
		assertEquals("app-mode-1 google-mode-1", MyUtil.slots[1] + " " + MyUtil.slots[2]);
	}

	@Test
	public void aKeyThatIsNoChannelListIsHandedOn() throws Exception {
		Path data = Files.createTempFile("channels", ".json");
		HttpServer server = ChannelServer.start(8089, data.toString());
		try {
			for (String text : new String[] {"no json", "{}"}) {
				Files.write(data, text.getBytes("UTF-8"));
				assertEquals(text, startedBySplash().getStringExtra("channelsList"));
			}
		} finally {
			server.stop(0);
			Files.delete(data);
		}
	}

	@Test
	public void withoutServerOpensAnEmptyList() throws Exception {
		assertEquals("", startedBySplash().getStringExtra("channelsList"));
	}

	@Test
	public void withoutNetworkSplashAndPlayerShowTheErrorAndClose() {
		// Marks every known network disconnected before either activity starts.
		for (NetworkInfo network : ((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertTrue(Robolectric.setupActivity(SplashScreen.class).isFinishing());
		assertEquals("Network Connection Error!", ShadowToast.getTextOfLatestToast());
		assertTrue(Robolectric.buildActivity(VedioPlay.class, new Intent().putExtra("url", "http://b"))
				.setup().get().isFinishing());
		// Two toasts in all, one each from the splash screen and the player, with the same error.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Network Connection Error!", ShadowToast.getTextOfLatestToast());
	}
}
