/*
 * Checks that constructing the listener bridge activates its managed peer, and that each event
 * reaches that peer. Each call passes through the shadowed native method to Runtime.deliver. That
 * method finds the method's registered line and passes its third field, the handler name, to
 * TypeManager, which records it together with the arguments.
 */
package mono.com.beldanix.amsip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldanix.amsip.AmsipCall;
import java.util.Arrays;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAmsipServiceListenerImplementorTest {

	@Test
	public void eventsReachTheActivatedManagedPeer() {
		IAmsipServiceListenerImplementor listener = new IAmsipServiceListenerImplementor();
		assertEquals("Com.Beldanix.Amsip.IAmsipServiceListenerImplementor, Amsip",
				Runtime.managedType(IAmsipServiceListenerImplementor.class));
		assertEquals("Com.Beldanix.Amsip.IAmsipServiceListenerImplementor, Amsip", TypeManager.peerType(listener));

		AmsipCall call = new AmsipCall();
		listener.onNewAmsipCallEvent(call);
		listener.onRegistrationEvent(1, "sip:alice@localhost", 200, "OK");
		listener.onRemoveAmsipCallEvent(call);
		listener.onStatusAmsipCallEvent(call);
		// Each entry is a handler name followed by the event's arguments, in the order the events
		// were sent.
		assertEquals(Arrays.asList(
				Arrays.asList("GetOnNewAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler", call),
				Arrays.asList("GetOnRegistrationEvent_ILjava_lang_String_ILjava_lang_String_Handler", 1,
						"sip:alice@localhost", 200, "OK"),
				Arrays.asList("GetOnRemoveAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler", call),
				Arrays.asList("GetOnStatusAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler", call)),
				TypeManager.received(listener));
	}

	@Test
	public void subclassIsLeftToActivateItsOwnType() {
		// An anonymous subclass gets no peer, so peerType is null. Because TypeManager.receive
		// drops calls for instances that have no list, its events would go unrecorded.
		IAmsipServiceListenerImplementor subclass = new IAmsipServiceListenerImplementor() {
		};
		assertNull(TypeManager.peerType(subclass));
	}
}
