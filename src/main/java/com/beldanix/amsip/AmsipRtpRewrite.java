package com.beldanix.amsip;

public class AmsipRtpRewrite {

  private static final String mTag = "AmsipRtpRewrite";

  // Zero-fills 20 bytes after the payload and returns the extended length.
  public static int callback_rtprewrite_protect (byte[] buf, int len) {
    // Caller must size buf for at least len + 20 bytes, or this throws
    // ArrayIndexOutOfBoundsException.
    for(int start = 0;start < 20; start++){
      buf[start + len] = 0;
    }

    return len+20;
  }


  public static int callback_rtcprewrite_protect (byte[] buf, int len) {
    return len;
  }

  public static int callback_rtcprewrite_unprotect (byte[] buf, int len) {
    return len;
  }

  // Strips the 20 trailing bytes added by callback_rtprewrite_protect.
  public static int callback_rtprewrite_unprotect (byte[] buf, int len) {
    // Assumes len is at least 20; a shorter packet yields a negative length.
    return len-20;
  }

}
