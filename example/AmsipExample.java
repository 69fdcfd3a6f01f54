/*
 * Feeds the amsip library's callbacks inside one Robolectric test and prints what comes back,
 * covering four areas: video frames drawn into a VideoDisplay, RTP packet lengths after protect
 * and unprotect, wake locks held for each SIP state, and camera rotations kept in shared
 * preferences. It also prints listener events as the managed peer records them. The AmsipTask is
 * created before the display, and its constructor makes it the instance that getAmsipTask returns.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.PowerManager;
import com.beldanix.amsip.AmsipCall;
import com.beldanix.amsip.AmsipRtpRewrite;
import com.beldanix.amsip.AmsipTask;
import com.beldanix.amsip.AmsipWakeLock;
import com.beldanix.amsip.VideoDisplay;
import com.beldanix.amsip.VideoOrientationCompatibility;
import java.util.Arrays;
import mono.android.TypeManager;
import mono.com.beldanix.amsip.IAmsipServiceListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Does the caller's part with the library under Robolectric and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AmsipExample {

	@Test
	public void run() {
		AmsipTask task = new AmsipTask();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VideoDisplay display = new VideoDisplay(activity);
		activity.setContentView(display);
		// Sends a 4x4 red frame and then a 2x2 blue one, so the printout shows the displayed
		// bitmap following each frame's size. The first line should read 4x4, #FFFF0000.
		for (int size : new int[] { 4, 2 }) {
			int[] pixels = new int[size * size];
			Arrays.fill(pixels, size == 4 ? Color.RED : Color.BLUE);
			// Running the main looper before the callback lets the attach work queued by
			// setContentView finish first. Running it afterwards makes the posted update reach the
			// drawable before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			task.callback_video_frame(size, size, pixels);
			shadowOf(Looper.getMainLooper()).idle();
			Bitmap shown = ((BitmapDrawable) display.getDrawable()).getBitmap();
			System.out.printf("video: shows %dx%d, pixel (0,0) = #%08X%n", shown.getWidth(),
					shown.getHeight(), shown.getPixel(0, 0));
		}

		// Holds 12 bytes of packet plus 20 spare bytes, because protect writes 20 more bytes in
		// place. The expected printout is 12 to 32, then 32 back to 12.
		byte[] packet = new byte[12 + 20];
		int length = AmsipRtpRewrite.callback_rtprewrite_protect(packet, 12);
		System.out.println("rtp: 12 bytes protected to " + length + ", unprotected to "
				+ AmsipRtpRewrite.callback_rtprewrite_unprotect(packet, length));

		// Must run before callback_sip_state, in the same order the wake-lock test uses.
		AmsipWakeLock.configureAmsipWakeLock(activity.getApplicationContext());
		for (int state = 0; state < 4; state++) {
			AmsipWakeLock.callback_sip_state(state);
			// The locks are read by their private field names, so renaming those fields breaks
			// this line.
			PowerManager.WakeLock incoming = ReflectionHelpers.getStaticField(AmsipWakeLock.class, "mIncomingWakeLock");
			PowerManager.WakeLock outgoing = ReflectionHelpers.getStaticField(AmsipWakeLock.class, "mOutgoingWakeLock");
			System.out.println("sip state " + state + ": incoming lock held " + incoming.isHeld()
					+ ", outgoing lock held " + outgoing.isHeld());
		}

		VideoOrientationCompatibility orientation = new VideoOrientationCompatibility(
				activity.getSharedPreferences("amsip", Context.MODE_PRIVATE));
		// With nothing saved, a 90-degree read gives 3 for the front camera and 1 for the rear.
		// The printout therefore shows whether the saved 2 and 3 take their place.
		orientation.saveImageRotation(true, 90, 2);
		orientation.saveImageRotation(false, 90, 3);
		System.out.println("rotation at 90 degrees: front " + orientation.getFrontFacingCameraImageRotation(90)
				+ ", rear " + orientation.getRearCameraImageRotation(90));

		IAmsipServiceListenerImplementor listener = new IAmsipServiceListenerImplementor();
		AmsipCall call = new AmsipCall();
		// Each event is recorded by TypeManager as its handler name followed by its arguments, in
		// call order. The received list therefore follows this new, registration, status, remove
		// sequence.
		listener.onNewAmsipCallEvent(call);
		listener.onRegistrationEvent(1, "sip:alice@localhost", 200, "OK");
		listener.onStatusAmsipCallEvent(call);
		listener.onRemoveAmsipCallEvent(call);
		System.out.println("managed peer " + TypeManager.peerType(listener) + " received:");
		for (Object received : TypeManager.received(listener))
			System.out.println("  " + received);
	}
}
