/*
 * Shows incoming video frames in an ImageView. On attach it registers itself with the current
 * AmsipTask and sets running; on detach it unregisters, clears the image and recycles the frame
 * buffer. The frame producer calls lockIncomingImage to get a bitmap sized to the frame, fills it,
 * then calls unlockIncomingImage, which posts that bitmap to the UI thread.
 */
package com.beldanix.amsip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VideoDisplay extends ImageView {
	private boolean running = false;
	private Bitmap mIncomingImage;

	public VideoDisplay(Context context) {
		super(context);
	}

	public VideoDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		// With no task nothing was registered, so the bitmap is kept.
		AmsipTask amsipTask = AmsipTask.getAmsipTask();
		if (amsipTask == null) {
			super.onDetachedFromWindow();
			return;
		}
		// Cleared before unregistering, so a frame arriving now gets null from lockIncomingImage.
		running = false;
		amsipTask.setvideodisplay(null);

		setImageBitmap(null);
		// The frame callback holds this monitor from lockIncomingImage to unlockIncomingImage.
		synchronized (this) {
			if (mIncomingImage != null)
				mIncomingImage.recycle();
			mIncomingImage = null;
		}

		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		AmsipTask amsipTask = AmsipTask.getAmsipTask();
		if (amsipTask == null) {
			return;
		}
		amsipTask.setvideodisplay(this);
		running = true;
	}

	/**
	 * Returns null when the view is not attached or allocation fails; the caller must then skip
	 * the frame.
	 */
	public Bitmap lockIncomingImage(int width, int height) {
		if (!running)
			return null;

		// reallocate the frame buffer when the incoming size changes
		if (mIncomingImage == null || mIncomingImage.getWidth() != width
				|| mIncomingImage.getHeight() != height) {
			try {
				mIncomingImage = Bitmap.createBitmap(width, height,
						Bitmap.Config.RGB_565);
			} catch (Exception ex) {
				// A null buffer makes the next call try to allocate again.
				mIncomingImage = null;
			}

		}
		return mIncomingImage;
	}

	public synchronized void unlockIncomingImage() {
		try{
		if (!running)
			return;
		// setImageBitmap has to run on the UI thread, so the display update is posted instead of
		// being done on the caller's thread.
		post(new Runnable() {
			@Override
			public void run() {
				setImageBitmap(mIncomingImage);

			}
		});
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

}
