/*
 * Waits one second on its own thread, then hands resume work to the wrapper view's event queue.
 */
package com.daldavel.wrapper;

final class ResumeDelayThread extends Thread {
	final WrapperJinterface wrapperJinterface;

	ResumeDelayThread(WrapperJinterface wrapperJinterface) {
		this.wrapperJinterface = wrapperJinterface;
	}

	public final void run() {
		try {
			Thread.sleep(1000L);
		} catch (Exception e) {
			// An interrupted sleep is only logged, and the resume is still queued.
			e.printStackTrace();
		}
		WrapperJinterface.wrapperView.queueEvent(new ResumeRunnable(this));
	}
}
