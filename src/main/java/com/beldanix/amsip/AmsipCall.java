package com.beldanix.amsip;

/**
 * A call of the amsip layer, as handed to the IAmsipServiceListener events.
 */
public class AmsipCall {
}
