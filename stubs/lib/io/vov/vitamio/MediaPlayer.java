// Stand-in for the Vitamio player: the listener types and quality setting its callers use.
package io.vov.vitamio;

public class MediaPlayer {

	public static final int VIDEOQUALITY_HIGH = 1;

	public interface OnErrorListener {
		boolean onError(MediaPlayer player, int what, int extra);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer player);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer player, int percent);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer player);
	}
}
