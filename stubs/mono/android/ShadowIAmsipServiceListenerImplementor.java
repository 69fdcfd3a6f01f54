// Stand-in for the Mono for Android runtime (not served by any registry): under Robolectric, the
// native methods of the listener bridge reach this shadow, which hands each call to Runtime.
package mono.android;

import com.beldanix.amsip.AmsipCall;
import mono.com.beldanix.amsip.IAmsipServiceListenerImplementor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = IAmsipServiceListenerImplementor.class, isInAndroidSdk = false)
public class ShadowIAmsipServiceListenerImplementor {
	@RealObject
	private IAmsipServiceListenerImplementor realObject;

	@Implementation
	protected void n_onNewAmsipCallEvent(AmsipCall p0) {
		Runtime.deliver(realObject, "n_onNewAmsipCallEvent", p0);
	}

	@Implementation
	protected void n_onRegistrationEvent(int p0, String p1, int p2, String p3) {
		Runtime.deliver(realObject, "n_onRegistrationEvent", p0, p1, p2, p3);
	}

	@Implementation
	protected void n_onRemoveAmsipCallEvent(AmsipCall p0) {
		Runtime.deliver(realObject, "n_onRemoveAmsipCallEvent", p0);
	}

	@Implementation
	protected void n_onStatusAmsipCallEvent(AmsipCall p0) {
		Runtime.deliver(realObject, "n_onStatusAmsipCallEvent", p0);
	}
}
