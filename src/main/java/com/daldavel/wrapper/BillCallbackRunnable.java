/*
 * Carries a billing code and value, and passes them to the native billing callback after
 * refreshing the current time.
 */
package com.daldavel.wrapper;

final class BillCallbackRunnable implements Runnable{
	private int billCode;
	private int billValue;
	BillCallbackRunnable(int billCode, int billValue){
		this.billCode = billCode;
		this.billValue = billValue;
	}
	public final void run(){
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativeBillCB(billCode,billValue);
	}
}
