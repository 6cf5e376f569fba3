/*
 * Refreshes the shared current time, then runs one native download-processing step.
 */
package com.daldavel.wrapper;

final class DownloadProcessRunnable implements Runnable {
	public final void run() {
		WrapperJinterface.UpdateCurTime();
		WrapperJinterface.nativeDownloadProcess();
	}
}
