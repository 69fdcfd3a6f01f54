/*
 * Maps a camera rotation in degrees (0, 90, 180 or 270) to an image rotation value, with separate
 * tables for front-facing and rear cameras. The values live in SharedPreferences and are cached in
 * fields by init. saveImageRotation writes one entry and then reloads the whole cache, and the
 * getters read only the cache, returning 0 for any other angle.
 */
package com.beldanix.amsip;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

public class VideoOrientationCompatibility {

	/**
	 * Defaults used until init replaces them with stored values, or with these same numbers when
	 * no key is stored.
	 */
	int rotation_ff_90 = 3;
	int rotation_ff_0 = 0;
	int rotation_ff_180 = 2;
	int rotation_ff_270 = 1;
	int rotation_rear_90 = 1;
	int rotation_rear_0 = 0;
	int rotation_rear_180 = 2;
	int rotation_rear_270 = 3;

	private final SharedPreferences configuration;

	public VideoOrientationCompatibility(SharedPreferences configuration) {

		this.configuration = configuration;

		init();
	}

	private void init() {
		rotation_ff_90 = configuration.getInt("key_rotation_ff_90", 3);
		rotation_ff_0 = configuration.getInt("key_rotation_ff_0", 0);
		rotation_ff_180 = configuration.getInt("key_rotation_ff_180", 2);
		rotation_ff_270 = configuration.getInt("key_rotation_ff_270", 1);
		rotation_rear_90 = configuration.getInt("key_rotation_rear_90", 1);
		rotation_rear_0 = configuration.getInt("key_rotation_rear_0", 0);
		rotation_rear_180 = configuration.getInt("key_rotation_rear_180", 2);
		rotation_rear_270 = configuration.getInt("key_rotation_rear_270", 3);

	}

	/**
	 * The key is built from camera and angle, for example true and 90 give "key_rotation_ff_90".
	 * For an unlisted angle it stays "key_rotation_ff_" or "key_rotation_rear_", which init never
	 * reads. The return value is always 0.
	 */
	public int saveImageRotation(Boolean front_facing, int camera_rotation,
			int video_rotation) {
		SharedPreferences.Editor editor = configuration.edit();
		String key = "key_rotation_";
		key += front_facing ? "ff_" : "rear_";
		switch (camera_rotation) {
		case 0:
			key += "0";
			break;
		case 90:
			key += "90";
			break;
		case 180:
			key += "180";
			break;
		case 270:
			key += "270";
			break;
		}

		editor.putInt(key, video_rotation);
		// apply updates the in-memory preferences at once, so the init call below already sees the
		// new value.
		editor.apply();

		init();

		return 0;
	}

	public int getFrontFacingCameraImageRotation(int camera_rotation) {

		// Devices whose model name starts with XOOM use the rear table for the front camera too.
		if (Build.MODEL.toUpperCase(Locale.US).startsWith("XOOM"))
			return getRearCameraImageRotation(camera_rotation);

		switch (camera_rotation) {
		case 0:
			return rotation_ff_0;
		case 90:
			return rotation_ff_90;
		case 180:
			return rotation_ff_180;
		case 270:
			return rotation_ff_270;
		}

		return 0;
	}

	public int getRearCameraImageRotation(int camera_rotation) {

		switch (camera_rotation) {
		case 0:
			return rotation_rear_0;
		case 90:
			return rotation_rear_90;
		case 180:
			return rotation_rear_180;
		case 270:
			return rotation_rear_270;
		}

		return 0;
	}
}
