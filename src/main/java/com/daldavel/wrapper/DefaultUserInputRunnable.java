/*
 * Hands the stored input string, its length and the stored callback to native code, then clears
 * the string; the string must be non-null when this runs.
 */
package com.daldavel.wrapper;

final class DefaultUserInputRunnable implements Runnable{
	public DefaultUserInputRunnable(){}
	public final void run(){
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativeDefaultUserInput(WrapperJinterface.cbUserInput, WrapperJinterface.userInputString, WrapperJinterface.userInputString.length());
		WrapperJinterface.userInputString = null;
	}
}
