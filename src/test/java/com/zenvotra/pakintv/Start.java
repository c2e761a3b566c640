/*
 * Resolves the launcher activity through the package manager, then walks screen by screen: each
 * intent is built into an activity and shown, and the intent it starts next becomes the following
 * screen. Rows are clicked on the channel list, and a faked stream start becomes an extra player
 * screen; the walk ends when a screen starts nothing in time.
 */
package com.zenvotra.pakintv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import channelserver.ChannelServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone's launcher would, against the channel server of stubs/, prints what
 * each screen shows and saves it as target/screen-N.png; opens the row named by -Drow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ChannelServer.start(8089, "stubs/channels.json");
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity answering MAIN with LAUNCHER in this package is the first screen.
		intent.setClassName(intent.getPackage(), RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo.name);
		for (int screen = 1; intent != null; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			System.out.println("== screen " + screen + ": " + activity.getLocalClassName());
			show(activity, screen);
			// With no row property, getProperty gives null, nothing matches and no player opens.
			if (activity instanceof MainActivity) {
				ListView list = ((MainActivity) activity).getListView();
				for (int row = 0; row < list.getCount(); row++)
					if (list.getItemAtPosition(row).toString().equals(System.getProperty("row")))
						shadowOf(list).performItemClick(row);
			}
			VideoView video = activity.findViewById(R.id.surface_view);
			// A player screen that is already finishing, for example after a network error, gets
			// no faked start.
			if (video != null && !activity.isFinishing()) {
				System.out.println("the stream reports its first buffering");
				// The prepared callback gets a MediaPlayer that answers any buffering listener
				// registration with 100 percent at once, so buffering ends in the same step.
				shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer() {
					@Override
					public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
						listener.onBufferingUpdate(this, 100);
					}
				});
				show(activity, ++screen);
			}
			// Waits up to 100 rounds of 30 ms, about 3 seconds, idling the main looper so posted
			// work can start the next activity; a finishing activity that started nothing ends the
			// wait with intent null, which ends the walk.
			for (int i = 0; (intent = shadowOf(activity).getNextStartedActivity()) == null && i < 100
					&& !activity.isFinishing(); i++) {
				Thread.sleep(30);
				ShadowLooper.idleMainLooper();
			}
		}
	}

	private static void show(Activity activity, int screen) throws Exception {
		// The latest toast is printed then cleared, so the next screen reports only its own.
		if (ShadowToast.getLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		View root = activity.getWindow().getDecorView();
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			System.out.println("dialog:");
			print(window);
			// Centres the dialog: a 400-pixel-wide dialog over a 480-pixel-wide window moves 40
			// pixels right.
			canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		// FileOutputStream does not create folders, so target must exist.
		try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Walks the view tree depth first, printing each shown, non-empty text and each video's path
	 * and whether it plays.
	 */
	private static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown())
			System.out.println("  text: " + ((TextView) view).getText());
		if (view instanceof VideoView)
			System.out.println("  video: " + shadowOf((VideoView) view).getVideoPath()
					+ (((VideoView) view).isPlaying() ? " (playing)" : ""));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i));
	}
}
