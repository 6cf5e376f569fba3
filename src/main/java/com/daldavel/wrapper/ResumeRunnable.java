/*
 * Resumes native code and sound, but only when the app is running and native code is not already
 * marked active.
 */
package com.daldavel.wrapper;

final class ResumeRunnable implements Runnable {
	private ResumeDelayThread thread;

	ResumeRunnable(ResumeDelayThread thread) {
		this.thread = thread;
	}

	public final void run() {
		if ((WrapperJinterface.wrapperData.isAppRunning()) && (!WrapperJinterface.inNative)) {
			// Set first, so any later queued resume skips this branch.
			WrapperJinterface.inNative = true;
			System.out.println("@ onResume @ Jinterface : Call nativeResume()");
			WrapperJinterface.runPaused = false;
			WrapperJinterface.UpdateCurTime();
			WrapperJinterface.nativeResume();
			// pauseBGMID comes from the instance that started the delay thread.
			WrapperJinterface.soundManager.SoundResume(thread.wrapperJinterface.pauseBGMID);
			return;
		}
		System.out.println("@ onResume @ Jinterface : returned : wrapperData.isAppRunning() = " + WrapperJinterface.wrapperData.isAppRunning());
	}
}
