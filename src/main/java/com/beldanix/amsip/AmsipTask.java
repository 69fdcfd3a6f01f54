package com.beldanix.amsip;

import android.graphics.Bitmap;

/**
 * The running amsip layer: the native video decoder hands it each decoded frame, which it draws
 * into the registered VideoDisplay.
 */
public class AmsipTask {
	private static AmsipTask mAmsipTask;
	private VideoDisplay mVideoDisplay;

	public AmsipTask() {
		// The last instance constructed wins; getAmsipTask gives null before any.
		mAmsipTask = this;
	}

	public static AmsipTask getAmsipTask() {
		return mAmsipTask;
	}

	public void setvideodisplay(VideoDisplay videoDisplay) {
		mVideoDisplay = videoDisplay;
	}

	/**
	 * Draws a decoded frame, its pixels row after row, into the registered view; returns -1 when
	 * the frame is dropped because no view is registered or the view has no bitmap for it.
	 */
	public int callback_video_frame(int width, int height, int[] pixels) {
		// Read once, so a concurrent setvideodisplay can't swap it after the null check.
		VideoDisplay videoDisplay = mVideoDisplay;
		if (videoDisplay == null)
			return -1;
		// held so that a detach on the UI thread can't recycle the bitmap while it is filled
		synchronized (videoDisplay) {
			Bitmap image = videoDisplay.lockIncomingImage(width, height);
			if (image == null)
				return -1;
			// Rows are packed width apart: pixels needs width*height entries, 12 for 4x3.
			image.setPixels(pixels, 0, width, 0, 0, width, height);
			videoDisplay.unlockIncomingImage();
		}
		return 0;
	}
}
