/*
 * Checks that frames from callback_video_frame reach a VideoDisplay only while it is attached. An
 * attached display shows each frame at its own size and pixel layout. Once the display is removed,
 * the callback returns -1. After reattaching, any bitmap shown must not be recycled.
 */
package com.beldanix.amsip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDisplayTest {

	/**
	 * Runs the main looper first, so that frame updates posted to the UI thread have reached the
	 * drawable.
	 */
	private static Bitmap shown(VideoDisplay display) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((BitmapDrawable) display.getDrawable()).getBitmap();
	}

	@Test
	public void attachedViewShowsEachFrameAndDetachedViewGetsNone() {
		AmsipTask task = new AmsipTask();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VideoDisplay display = new VideoDisplay(activity);
		activity.setContentView(display);
		shadowOf(Looper.getMainLooper()).idle();

		int[] pixels = new int[4 * 3];
		Arrays.fill(pixels, Color.RED);
		// Rows are stored one after another with a stride equal to the width of 4, so index 5 is
		// column 1 of row 1. That is why pixel (1,1) is blue and pixel (0,1) is red.
		pixels[4 + 1] = Color.BLUE;
		assertEquals(0, task.callback_video_frame(4, 3, pixels));
		Bitmap frame = shown(display);
		assertEquals(4, frame.getWidth());
		assertEquals(3, frame.getHeight());
		assertEquals(Color.BLUE, frame.getPixel(1, 1));
		assertEquals(Color.RED, frame.getPixel(0, 1));

		// A smaller second frame must replace the bitmap, not be drawn into the old 4x3 one. Its
		// first pixel lands at (0,0).
		assertEquals(0, task.callback_video_frame(2, 2, new int[] { Color.GREEN, 0, 0, 0 }));
		assertEquals(2, shown(display).getWidth());
		assertEquals(Color.GREEN, shown(display).getPixel(0, 0));

		((ViewGroup) display.getParent()).removeView(display);
		// After removal, the task expects the display to offer no bitmap, so the frame is dropped.
		assertEquals(-1, task.callback_video_frame(2, 2, new int[4]));

		activity.setContentView(display);
		Bitmap reattached = shown(display);
		assertTrue(reattached == null || !reattached.isRecycled());
	}
}
