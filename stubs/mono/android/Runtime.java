// Stand-in for the Mono for Android runtime (not served by any registry): keeps what each Java
// class registers and delivers its native calls to the activated managed peer, through TypeManager.
package mono.android;

import java.util.HashMap;
import java.util.Map;

public class Runtime {
	private static final Map<Class<?>, String> managedTypes = new HashMap<>();
	private static final Map<Class<?>, String[]> methods = new HashMap<>();

	public static void register(String managedType, Class<?> type, String methodLines) {
		managedTypes.put(type, managedType);
		// Stores the lines only; the real runtime registers them as native methods.
		methods.put(type, methodLines.split("\n"));
	}

	public static String managedType(Class<?> type) {
		return managedTypes.get(type);
	}

	/**
	 * Hands a native method's call to the activated peer of instance under the handler that its
	 * registered line (name:JNI signature:handler:managed type) names; a method that no line names
	 * stays unbound.
	 */
	public static void deliver(Object instance, String method, Object... args) {
		for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
			for (String line : methods.getOrDefault(type, new String[0])) {
				String[] fields = line.split(":");
				if (fields[0].equals(method)) {
					TypeManager.receive(instance, fields[2], args);
					return;
				}
			}
		}
	}
}
