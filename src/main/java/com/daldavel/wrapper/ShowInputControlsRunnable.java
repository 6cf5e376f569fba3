package com.daldavel.wrapper;

/**
 * Applies the shared input-controls visibility flag to the activity when run.
 */
final class ShowInputControlsRunnable implements Runnable{
	public ShowInputControlsRunnable(){}
	public final void run(){
		WrapperJinterface.activity.showInputControls(WrapperJinterface.IsShowInputControls);
	}
}
