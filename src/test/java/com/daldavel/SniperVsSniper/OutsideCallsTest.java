/*
 * Checks the game's calls out of the app. Analytics reach FlurryAgent, the more-games calls start
 * view or package intents, the boot call posts to a local HTTP server, and the billing socket
 * sends bytes through a local echo server and reads them back. Flurry calls are read back from
 * ShadowLog under the agent's tag. Billing progress is read from the native log, where each step
 * prints a nativeBillCB line.
 */
package com.daldavel.SniperVsSniper;

import static com.daldavel.SniperVsSniper.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperStatistics;
import com.daldavel.wrapper.WrapperUserDefined;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OutsideCallsTest {
	private static List<String> flurry() {
		// ShadowLog keeps every Log call of the test, so the list holds all agent calls in order.
		return ShadowLog.getLogsForTag("FlurryAgent").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void statisticsReachTheAgent() {
		launch();
		WrapperStatistics.FlurryStart("key", true);
		// The array holds two pairs, value first and then key, so the map must send level to 1 and
		// result to win; map order is not fixed, so only the pairs are checked.
		WrapperStatistics.FlurrySend("stage", 2, new String[] {"1", "level", "win", "result"});
		// An event with zero pairs produces no onEvent line at all, which is why four calls are
		// expected and not five.
		WrapperStatistics.FlurrySend("none", 0, new String[0]);
		WrapperStatistics.FlurryEnd();
		List<String> calls = flurry();
		assertEquals(4, calls.size());
		assertEquals("onStartSession key", calls.get(0));
		assertEquals("setReportLocation true", calls.get(1));
		assertTrue(calls.get(2).startsWith("onEvent stage {"));
		assertTrue(calls.get(2).contains("level=1") && calls.get(2).contains("result=win"));
		assertEquals("onEndSession", calls.get(3));
	}

	@Test
	public void moreGamesOpenTheirPages() {
		launch();
		WrapperUserDefined.GotoMoreGames();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(R.string.DaldaVel_URL), view.getDataString());
		WrapperUserDefined.TstoreMoreGames();
		// The package intent is not there at once after the call, so the test waits for it instead
		// of reading straight away.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(activity.getString(R.string.tstore_package), shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void bootRequestPostsThePackage() throws Exception {
		launch();
		BlockingQueue<String> requests = new ArrayBlockingQueue<>(2);
		// The server listens on the fixed port 18765, where HTTP_POST_FUNCTION must post; the test
		// cannot start if another process holds that port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18765), 0);
		server.createContext("/boot", exchange -> {
			String request = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			// The request is queued only after the response is sent. poll returns null after 10
			// seconds, and the equality check then fails.
			requests.add(request);
		});
		server.start();
		try {
			WrapperUserDefined.HTTP_POST_FUNCTION(1);
			assertEquals("POST package=com.bringmore.snipervsniper&version=1.0", requests.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void billingSocketTalksToAServer() throws Exception {
		launch();
		// Port 0 lets the system pick a free loopback port, and a backlog of 1 is enough for the
		// one client.
		try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			Thread echo = new Thread(() -> {
				try (Socket client = server.accept()) {
					InputStream in = client.getInputStream();
					OutputStream out = client.getOutputStream();
					// Echoes each byte back until the client closes.
					for (int b; (b = in.read()) >= 0; )
						out.write(b);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			echo.start();
			activity.NetBillConnect(0);
			// Connect reports callback 1 with 1. A 4-byte write below reports 3 with 4, and a
			// 4-byte read reports 2 with 4, so the second number follows the byte count.
			awaitEngine("nativeBillCB 1 1");
			byte[] host = "127.0.0.1".getBytes();
			// The host goes in as bytes with its length, and the port as its decimal digits in
			// bytes; a live connection then reports status 1.
			assertTrue(activity.NetBillSocketConnect(host, (short) host.length, String.valueOf(server.getLocalPort()).getBytes()));
			assertEquals(1, activity.NetBillGetStatus());
			activity.NetBillSocketWrite("PING".getBytes(), 4);
			awaitEngine("nativeBillCB 3 4");
			byte[] buffer = new byte[8];
			activity.NetBillSocketRead(buffer, 4);
			awaitEngine("nativeBillCB 2 4");
			assertEquals("PING", new String(buffer, 0, 4));
			assertTrue(activity.NetBillClose());
			assertEquals(0, activity.NetBillGetStatus());
			echo.join(5000);
		}
		int closedPort;
		// Binds and at once releases a free port, so the connect below aims at a port nothing
		// listens on; it returns false and the status stays 0.
		try (ServerSocket unused = new ServerSocket(0)) {
			closedPort = unused.getLocalPort();
		}
		byte[] host = "localhost".getBytes();
		assertFalse(activity.NetBillSocketConnect(host, (short) host.length, String.valueOf(closedPort).getBytes()));
		assertEquals(0, activity.NetBillGetStatus());
	}
}
