package com.daldavel.wrapper;

/**
 * Logs, tells native code to pause, then clears the shared flag marking native code as active.
 */
final class PauseRunnable implements Runnable{
	public PauseRunnable(){}
	public final void run(){
		System.out.println ("@ onPause @ Jinterface : Call nativePause");
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativePause();
		WrapperJinterface.inNative = false;
	}
}
