/*
 * Checks how SIP transaction states drive the two wake locks in AmsipWakeLock. It reads the locks
 * through their private static fields and advances the Robolectric clock to watch the timeouts
 * expire. State 1 takes the incoming lock and state 0 releases it. States 3 and 2, and
 * acquireOutgoingWakeLock, each take the outgoing lock only for a limited time.
 */
package com.beldanix.amsip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AmsipWakeLockTest {

	private static PowerManager.WakeLock lock(String field) {
		return ReflectionHelpers.getStaticField(AmsipWakeLock.class, field);
	}

	@Test
	public void locksFollowTheSipTransactionStates() {
		AmsipWakeLock.configureAmsipWakeLock(RuntimeEnvironment.getApplication());

		AmsipWakeLock.callback_sip_state(1);
		assertTrue(lock("mIncomingWakeLock").isHeld());
		AmsipWakeLock.callback_sip_state(0);
		assertFalse(lock("mIncomingWakeLock").isHeld());

		// The lock is fetched only once, so the later asserts expect each state to reuse this same
		// lock object.
		PowerManager.WakeLock outgoing = lock("mOutgoingWakeLock");
		AmsipWakeLock.callback_sip_state(3);
		// The lock is still held after 31 seconds and released by 33, so state 3's timeout falls
		// between those two times.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
		assertTrue(outgoing.isHeld());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		assertFalse(outgoing.isHeld());

		AmsipWakeLock.callback_sip_state(2);
		assertTrue(outgoing.isHeld());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		assertFalse(outgoing.isHeld());

		// Although the argument is 60,000,000, the lock is expected to be gone 2 seconds later.
		AmsipWakeLock.acquireOutgoingWakeLock(60 * 1000 * 1000);
		assertTrue(outgoing.isHeld());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		assertFalse(outgoing.isHeld());
	}
}
