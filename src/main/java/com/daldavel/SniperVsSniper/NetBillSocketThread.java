/*
 * Carries one billing read or write off the engine's thread. MainActivity starts it with the
 * socket that is current at that moment, and the result goes back through callNativeBillCB, which
 * queues it to the GL thread with code NETBILL_CB_WRITE or NETBILL_CB_READ.
 */
package com.daldavel.SniperVsSniper;

import java.io.IOException;
import java.net.Socket;

/**
 * Reads n bytes into buf, or writes the first n bytes of buf, on the billing socket, then hands
 * the engine the count done (-1 on failure) through nativeBillCB.
 */
final class NetBillSocketThread extends Thread {
	
	private MainActivity activity;
	private Socket socket;
	private byte[] buf;
	private int n;
	private boolean write;
	
	NetBillSocketThread(MainActivity activity, Socket socket, byte[] buf, int n, boolean write) {
		this.activity = activity;
		this.socket = socket;
		this.buf = buf;
		this.n = n;
		this.write = write;
	}
	
	@Override
	public void run() {
		int done = 0;
		try {
			if (write) {
				socket.getOutputStream().write(buf, 0, n);
				socket.getOutputStream().flush();
				done = n;
			} else {
				// Loops because a single read may return fewer bytes than asked; if the stream
				// ends early the short count is reported, so 5 of 8 bytes gives 5.
				while (done < n) {
					int count = socket.getInputStream().read(buf, done, n - done);
					if (count < 0)
						break;
					done += count;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// -1 replaces any partial count, so a failure after 5 bytes still reports -1.
			done = -1;
		}
		activity.wrapperJinterface.callNativeBillCB(write ? MainActivity.NETBILL_CB_WRITE : MainActivity.NETBILL_CB_READ, done);
	}
}
