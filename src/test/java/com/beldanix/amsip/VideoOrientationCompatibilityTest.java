/*
 * Checks how VideoOrientationCompatibility picks an image rotation from the camera and the angle.
 * The defaults are 3 and 1 for the front camera and 1 and 3 for the rear at 90 and 270 degrees,
 * and any other angle gives 0. A saved value replaces only its own camera and angle. A Xoom model
 * makes the front camera use the rear values.
 */
package com.beldanix.amsip;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class VideoOrientationCompatibilityTest {

	/**
	 * Uses the same preferences file as the example. A save made through one instance can then be
	 * read through a fresh one.
	 */
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
			.getSharedPreferences("amsip", Context.MODE_PRIVATE);

	@Test
	public void defaultsAndOtherAnglesWithNothingSaved() {
		VideoOrientationCompatibility orientation = new VideoOrientationCompatibility(preferences);
		assertEquals(3, orientation.getFrontFacingCameraImageRotation(90));
		assertEquals(1, orientation.getFrontFacingCameraImageRotation(270));
		assertEquals(1, orientation.getRearCameraImageRotation(90));
		assertEquals(3, orientation.getRearCameraImageRotation(270));
		assertEquals(0, orientation.getFrontFacingCameraImageRotation(45));
		assertEquals(0, orientation.getRearCameraImageRotation(45));
	}

	@Test
	public void savedRotationIsReadBackForItsCameraAndAngleOnly() {
		// The value is saved through a separate instance, so the reads below prove it came from
		// the preferences.
		new VideoOrientationCompatibility(preferences).saveImageRotation(true, 90, 0);

		VideoOrientationCompatibility orientation = new VideoOrientationCompatibility(preferences);
		assertEquals(0, orientation.getFrontFacingCameraImageRotation(90));
		assertEquals(1, orientation.getFrontFacingCameraImageRotation(270));
		assertEquals(1, orientation.getRearCameraImageRotation(90));
	}

	@Test
	public void xoomFrontCameraReadsTheRearTable() {
		// Under this model the front camera at 90 degrees gives 1, the rear value, instead of its
		// default 3.
		ShadowBuild.setModel("Xoom 2");
		assertEquals(1, new VideoOrientationCompatibility(preferences).getFrontFacingCameraImageRotation(90));
	}
}
