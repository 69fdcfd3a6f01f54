// Stand-in for the Mono for Android runtime (not served by any registry): keeps each activated
// Java instance as the peer of its managed type, and what that peer receives.
package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class TypeManager {
	private static final Map<Object, String> peers = new IdentityHashMap<>();
	private static final Map<Object, List<List<Object>>> received = new IdentityHashMap<>();

	public static void Activate(String managedType, String signature, Object instance, Object[] args) {
		// Records only; the real runtime creates the managed peer here.
		peers.put(instance, managedType);
		received.put(instance, new ArrayList<>());
	}

	public static String peerType(Object instance) {
		return peers.get(instance);
	}

	/** The calls that the peer of instance received, each its handler followed by its arguments. */
	public static List<List<Object>> received(Object instance) {
		return received.get(instance);
	}

	static void receive(Object instance, String handler, Object[] args) {
		List<List<Object>> calls = received.get(instance);
		if (calls == null)
			return;
		List<Object> call = new ArrayList<>(Arrays.asList(handler));
		call.addAll(Arrays.asList(args));
		calls.add(call);
	}
}
