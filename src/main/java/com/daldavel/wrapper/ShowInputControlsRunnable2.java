/*
 * Shows or hides the input controls according to the shared IsShowInputControls flag.
 */
package com.daldavel.wrapper;

final class ShowInputControlsRunnable2 implements Runnable {
	public final void run() {
		WrapperJinterface.activity.showInputControls(WrapperJinterface.IsShowInputControls);
	}
}
