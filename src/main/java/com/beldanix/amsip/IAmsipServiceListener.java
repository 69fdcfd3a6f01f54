package com.beldanix.amsip;

/**
 * Receives the call and registration events of the amsip layer; added through
 * IAmsipService.addListener.
 */
public interface IAmsipServiceListener {
	public void onNewAmsipCallEvent(AmsipCall call);

	/**
	 * code and reason arrive as a pair, such as 200 and "OK" in the tests.
	 */
	public void onRegistrationEvent(int rid, String identity, int code, String reason);

	public void onRemoveAmsipCallEvent(AmsipCall call);

	public void onStatusAmsipCallEvent(AmsipCall call);
}
