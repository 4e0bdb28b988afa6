/*
 * SurfaceView that plays one video asset with MediaPlayer for playvideo. The player starts once the
 * surface exists. Completion or stop() releases the player and calls the listener's onVideoFinish,
 * once per view even when stop() follows completion.
 */
package com.welnoria.fire;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welnoria.fire.utils.LoggerTool;

import java.io.IOException;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {
	private static final String TAG = "VideoView";

	public interface OnFinishListener {
		void onVideoFinish();
	}

	private OnFinishListener listener;
	private MediaPlayer player;
	private boolean started = false;
	private boolean finished = false;

	public VideoView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setOnFinishListener(OnFinishListener l) {
		listener = l;
	}

	/** playvideo sets the video before adding the view, so playback starts in surfaceCreated. */
	public void setVideo(AssetFileDescriptor afd) throws IOException {
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
	}

	public void stop() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
		finish();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}

	private void finish() {
		if (finished) {
			return;
		}
		finished = true;
		if (player != null) {
			player.release();
			player = null;
		}
		listener.onVideoFinish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player == null) {
			return;
		}
		player.setDisplay(holder);
		if (!started) {
			started = true;
			try {
				player.prepare();
				player.start();
			} catch (IOException e) {
				LoggerTool.e(TAG, "surfaceCreated: " + e);
				finish();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (player != null) {
			player.setDisplay(null);
		}
	}
}
