/*
 * Checks the RTP and RTCP rewrite callbacks. RTP protect grows a 4-byte packet to 24 by adding 20
 * zero bytes after the untouched payload, and unprotect gives back 4. RTCP leaves the length at
 * 24.
 */
package com.beldanix.amsip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmsipRtpRewriteTest {

	@Test
	public void rtpGainsAndLosesTwentyZeroBytesAndRtcpPassesThrough() {
		// The buffer has 24 bytes, so the 4-byte payload has room for the 20 added bytes.
		byte[] packet = new byte[24];
		java.util.Arrays.fill(packet, (byte) 7);

		assertEquals(24, AmsipRtpRewrite.callback_rtprewrite_protect(packet, 4));
		assertArrayEquals(new byte[] { 7, 7, 7, 7 }, java.util.Arrays.copyOf(packet, 4));
		assertArrayEquals(new byte[20], java.util.Arrays.copyOfRange(packet, 4, 24));
		assertEquals(4, AmsipRtpRewrite.callback_rtprewrite_unprotect(packet, 24));

		assertEquals(24, AmsipRtpRewrite.callback_rtcprewrite_protect(packet, 24));
		assertEquals(24, AmsipRtpRewrite.callback_rtcprewrite_unprotect(packet, 24));
	}
}
