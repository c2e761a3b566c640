// Stand-in for the Vitamio player: Android's own VideoView plays the stream.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Android's player reports its buffering once the stream is prepared.
	public void setOnBufferingUpdateListener(final MediaPlayer.OnBufferingUpdateListener listener) {
		// Hands the listener a null player, unlike Vitamio's.
		setOnPreparedListener(player -> player.setOnBufferingUpdateListener(
				(mp, percent) -> listener.onBufferingUpdate(null, percent)));
	}

	public boolean isBuffering() {
		return !isPlaying() && getBufferPercentage() < 100;
	}

	// Android's player picks its buffer size and quality itself.
	public void setBufferSize(int size) {
	}

	public void setVideoQuality(int quality) {
	}

	public void setVideoLayout(int layout, float aspectRatio) {
		requestLayout();
	}
}
