/*
 * Keeps two partial wake locks, one for incoming and one for outgoing SIP transactions, and drives
 * them from integer state codes. configureAmsipWakeLock must run first to store the Context; the
 * first callback_sip_state call then fetches the PowerManager and creates both locks, which later
 * calls reuse. All state is static and shared by every caller. Until that first callback,
 * acquireOutgoingWakeLock does nothing.
 */
package com.beldanix.amsip;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public class AmsipWakeLock {

  private static final String mTag = "AmsipWakeLock";
  private static PowerManager.WakeLock mIncomingWakeLock;
  private static PowerManager.WakeLock mOutgoingWakeLock;
  private static Context mContext;
  private static PowerManager mPowerManager;
  
  private final static int STATE_NO_ACTIVE_INCOMING_TRANSATION = 0;
  private final static int STATE_ACTIVE_INCOMING_TRANSATION_PENDING = 1;
  private final static int STATE_NO_ACTIVE_OUTGOING_TRANSATION = 2;
  private final static int STATE_ACTIVE_OUTGOING_TRANSATION_PENDING = 3;

  private static final String AMSIP_WAKELOCK_INCOMING_TRANSACTION = "com.beldanix.PENDING_INCOMING_TRANSACTION";
  private static final String AMSIP_WAKELOCK_OUTGOING_TRANSACTION = "com.beldanix.PENDING_OUTGOING_TRANSACTION";

  public static int configureAmsipWakeLock(Context context){
    mContext = context;
    return 0;
  }

  public static int acquireOutgoingWakeLock (int microseconds) {
    if (mOutgoingWakeLock != null){
      // Holds the outgoing lock for 1000 milliseconds, whatever argument was passed.
      mOutgoingWakeLock.acquire(1000);
    }
    return 0;
  }

  public static int callback_sip_state (int state) {
    try {
      if (mPowerManager == null)
	mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
      if (mPowerManager != null && mIncomingWakeLock == null) {
	mIncomingWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AMSIP_WAKELOCK_INCOMING_TRANSACTION);    
	// Non-reference-counted, so one release() cancels any number of earlier acquire() calls.
	if (mIncomingWakeLock != null)
	  mIncomingWakeLock.setReferenceCounted(false);
      } 
      if (mPowerManager != null && mOutgoingWakeLock == null) {
	mOutgoingWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AMSIP_WAKELOCK_OUTGOING_TRANSACTION);    
	if (mOutgoingWakeLock != null)
	  mOutgoingWakeLock.setReferenceCounted(false);
      } 
      switch(state){
      case STATE_NO_ACTIVE_INCOMING_TRANSATION:
	Log.i(mTag, "mIncomingWakeLock -> STATE_NO_ACTIVE_INCOMING_TRANSATION");
	if (mIncomingWakeLock != null)
	  mIncomingWakeLock.release();
	break;
	
      case STATE_ACTIVE_INCOMING_TRANSATION_PENDING:
	Log.i(mTag, "mIncomingWakeLock -> STATE_ACTIVE_INCOMING_TRANSATION_PENDING");
	// No timeout: the incoming lock stays held until state 0 releases it.
	if (mIncomingWakeLock != null)
	  mIncomingWakeLock.acquire();
	break;
	
      case STATE_NO_ACTIVE_OUTGOING_TRANSATION:
	Log.i(mTag, "mOutgoingWakeLock -> STATE_NO_ACTIVE_OUTGOING_TRANSATION");
	if (mOutgoingWakeLock != null){
	  // Even when no outgoing transaction is active, the CPU stays awake one more second.
	  mOutgoingWakeLock.acquire(1000);
	}
	break;
		
      case STATE_ACTIVE_OUTGOING_TRANSATION_PENDING:
	Log.i(mTag, "mOutgoingWakeLock -> STATE_ACTIVE_OUTGOING_TRANSATION_PENDING");
	if (mOutgoingWakeLock != null){
	  // 32*1000 = 32000 ms, so the lock times out after 32 seconds if no later state arrives.
	  mOutgoingWakeLock.acquire(32*1000);
	}
	break;
      }
      return 0;
    } catch (SecurityException exc) {
      Log.e(mTag, "SecurityException occured // wake_lock support is not granted...", exc);
      return 0;
    }
  }

}
