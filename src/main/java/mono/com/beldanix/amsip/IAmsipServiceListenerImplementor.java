/*
 * Bridges a Java listener interface to managed code through the Mono runtime: each callback
 * forwards its arguments unchanged to a native counterpart. The static block registers the method
 * table before any instance exists. The constructor activates the managed peer. The reference list
 * keeps Java objects reachable for that peer.
 */
package mono.com.beldanix.amsip;

public class IAmsipServiceListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.beldanix.amsip.IAmsipServiceListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method name and its JNI signature with a handler
		// getter and the managed type holding it; the final empty string adds nothing.
		__md_methods = 
			"n_onNewAmsipCallEvent:(Lcom/beldanix/amsip/AmsipCall;)V:GetOnNewAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler:Com.Beldanix.Amsip.IAmsipServiceListenerInvoker, Amsip\n" +
			"n_onRegistrationEvent:(ILjava/lang/String;ILjava/lang/String;)V:GetOnRegistrationEvent_ILjava_lang_String_ILjava_lang_String_Handler:Com.Beldanix.Amsip.IAmsipServiceListenerInvoker, Amsip\n" +
			"n_onRemoveAmsipCallEvent:(Lcom/beldanix/amsip/AmsipCall;)V:GetOnRemoveAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler:Com.Beldanix.Amsip.IAmsipServiceListenerInvoker, Amsip\n" +
			"n_onStatusAmsipCallEvent:(Lcom/beldanix/amsip/AmsipCall;)V:GetOnStatusAmsipCallEvent_Lcom_beldanix_amsip_AmsipCall_Handler:Com.Beldanix.Amsip.IAmsipServiceListenerInvoker, Amsip\n" +
			"";
		// Runs once at class load, binding the n_ natives to the table above, so it precedes every
		// callback.
		mono.android.Runtime.register ("Com.Beldanix.Amsip.IAmsipServiceListenerImplementor, Amsip", IAmsipServiceListenerImplementor.class, __md_methods);
	}


	public IAmsipServiceListenerImplementor ()
	{
		super ();
		// Subclasses skip this call; the empty signature and argument array match the
		// parameterless constructor.
		if (getClass () == IAmsipServiceListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Beldanix.Amsip.IAmsipServiceListenerImplementor, Amsip", "", this, new java.lang.Object[] {  });
	}


	public void onNewAmsipCallEvent (com.beldanix.amsip.AmsipCall p0)
	{
		// All handling happens on the managed side; the Java method only relays.
		n_onNewAmsipCallEvent (p0);
	}

	private native void n_onNewAmsipCallEvent (com.beldanix.amsip.AmsipCall p0);


	public void onRegistrationEvent (int p0, java.lang.String p1, int p2, java.lang.String p3)
	{
		n_onRegistrationEvent (p0, p1, p2, p3);
	}

	private native void n_onRegistrationEvent (int p0, java.lang.String p1, int p2, java.lang.String p3);


	public void onRemoveAmsipCallEvent (com.beldanix.amsip.AmsipCall p0)
	{
		n_onRemoveAmsipCallEvent (p0);
	}

	private native void n_onRemoveAmsipCallEvent (com.beldanix.amsip.AmsipCall p0);


	public void onStatusAmsipCallEvent (com.beldanix.amsip.AmsipCall p0)
	{
		n_onStatusAmsipCallEvent (p0);
	}

	private native void n_onStatusAmsipCallEvent (com.beldanix.amsip.AmsipCall p0);

	/**
	 * Created lazily on the first add, so it stays null until a reference is held.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check lets clearing happen safely before any add.
		if (refList != null)
			refList.clear ();
	}
}
