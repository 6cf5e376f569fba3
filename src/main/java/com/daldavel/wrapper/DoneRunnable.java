package com.daldavel.wrapper;

/**
 * Tells native code the app is done, then finishes the activity.
 */
final class DoneRunnable implements Runnable{
	public DoneRunnable(){}
	public final void run(){
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativeDone();
		WrapperJinterface.activity.finish();
	}
}
