package com.daldavel.wrapper;

/**
 * Forwards one input code and its coordinates to native code after refreshing the current time.
 */
final class UserInputRunnable implements Runnable{
	private int inputCode;
	private int inputX;
	private int inputY;
	UserInputRunnable(int code, int x, int y){
		inputCode = code;
		inputX = x;
		inputY = y;
	}
	public final void run(){
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativeUserInput(inputCode, inputX, inputY);  
	}
}
