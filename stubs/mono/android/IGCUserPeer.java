// Stand-in for the Mono for Android runtime (not served by any registry): a Java object whose
// managed peer keeps Java references through it.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
