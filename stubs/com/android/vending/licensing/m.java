package com.android.vending.licensing;

/**
 * Stand-in for the licensing library's error reason, under the obfuscated name the game uses.
 */
public enum m {
	NOT_MARKET_MANAGED
}
