/*
 * Declares what an amsip service offers: audio routing and speaker control, outgoing voice or
 * video calls, network and Bluetooth toggles, starting and stopping the layer with int results,
 * access to its AmsipTask, and listener registration.
 */
package com.beldanix.amsip;

public interface IAmsipService {
	public void setAudioNormalMode();

	public void setSpeakerModeOn();

	public void setSpeakerModeOff();

	public boolean getAutoExitApp();

	public void setAudioInCallMode();

	public boolean IsHeadesetConnected();

	public void stopPlayer();

	public void initiateOutgoingCall(String callee, boolean video);

	public void initiateOutgoingVideoCall(String callee, boolean video);

	public void restartNetworkDetection();

	public void toggleBluetoothSupport();

	public int StartAmsipLayer();

	public int StopAmsipLayer();

	public AmsipTask getAmsipTask();

	/**
	 * Listeners added here are taken out again with removeListener.
	 */
	public void addListener(IAmsipServiceListener listener);

	public void removeListener(IAmsipServiceListener listener);
}
