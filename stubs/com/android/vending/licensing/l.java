package com.android.vending.licensing;

/**
 * Stand-in for the licensing library's checker callback, under the obfuscated name the game
 * uses: a() and b() for the two answers, a(m) for an error.
 */
public interface l {
	void a();
	void a(m reason);
	void b();
}
