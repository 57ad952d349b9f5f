/*
 * Robolectric tests for GetNetTime.getTimeFromWeb, which reports either through TimeCallBack.Time
 * or through errMsg. One test routes HTTP traffic to a local one-shot proxy whose reply carries a
 * fixed Date header, and checks that this header becomes the reported time, delivered off the
 * calling thread. The other test removes the active network and expects an error message followed
 * by the device's clock.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GetNetTimeTest {

	private AppActivity activity;
	private ServerSocket server;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	@After
	public void clearProxy() throws Exception {
		// The proxy properties are JVM-wide, so they are cleared after each test to keep later
		// HTTP calls from going to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) server.close();
	}

	/** A loopback proxy that answers one request with that Date header. */
	private void serveDate(String date) throws Exception {
		// Port 0 lets the system pick a free port, a backlog of 1 suffices for a single request,
		// and binding to loopback keeps the server local.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Java's built-in HTTP handler reads these properties, so a plain HTTP request for any
		// host reaches this server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
		new Thread(() -> {
			try (Socket s = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
				// Request header lines are read up to the blank line that ends them; only then is
				// the reply written.
				while (!in.readLine().isEmpty()) {}
				OutputStream out = s.getOutputStream();
				// Content-Length 0 together with Connection close tells the client there is no
				// body to wait for.
				out.write(("HTTP/1.1 200 OK\r\nDate: " + date + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	@Test
	public void timeComesFromTheSitesDateOnAWorker() throws Exception {
		serveDate("Tue, 01 Jun 2021 08:00:00 GMT");
		BlockingQueue<Date> times = new ArrayBlockingQueue<>(1);
		// A one-element array lets the anonymous callback record the thread it ran on.
		Thread[] worker = new Thread[1];
		GetNetTime.getTimeFromWeb(activity, new GetNetTime.TimeCallBack() {
			public void errMsg(String err) {}
			public void Time(Date date) {
				worker[0] = Thread.currentThread();
				times.add(date);
			}
		});
		// poll waits up to ten seconds and gives null on timeout, which fails the next assertion.
		Date date = times.poll(10, TimeUnit.SECONDS);
		assertNotNull(date);
		// 1 June 2021 00:00 UTC is 1622505600 seconds after the epoch; adding eight hours (28800
		// s) and scaling to milliseconds gives 1622534400000.
		assertEquals(1622534400000L, date.getTime());
		// The callback ran on a thread other than the test's, so the request was made on a worker.
		assertNotSame(Thread.currentThread(), worker[0]);
	}

	@Test
	public void withoutNetworkErrMsgThenDeviceTime() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetWork.isOpenNetWork gives false.
		shadowOf(cm).setActiveNetworkInfo(null);
		List<Object> calls = new ArrayList<>();
		long before = System.currentTimeMillis();
		GetNetTime.getTimeFromWeb(activity, new GetNetTime.TimeCallBack() {
			public void errMsg(String err) { calls.add(err); }
			public void Time(Date date) { calls.add(date); }
		});
		// Both callbacks arrive before getTimeFromWeb returns, in order: the message first, then a
		// Date.
		assertEquals(2, calls.size());
		assertEquals("当前未获取到网络连接,请连接网络后再试", calls.get(0));
		long t = ((Date) calls.get(1)).getTime();
		// The fallback time lies between clock readings taken around the call, so it is the
		// device's current time.
		assertTrue(t >= before && t <= System.currentTimeMillis());
	}
}
