/*
 * Brings up, in order, a Box, mounted external storage and the app's HTTP service on a free
 * loopback port. The chosen ports go into the default shared preferences and RemoteControl, so the
 * app under test addresses only 127.0.0.1. Tests call start before building activities and stop
 * afterwards, and they read the public box's journal directly. The static helpers write minimal
 * .pptx decks and synthesize touch strokes. until polls a condition while advancing the
 * Robolectric main looper, which lets the app's posted work and delayed messages run during a
 * wait.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.net.NanoHTTPService;
import com.lanrobex.oliveboxclient.util.PptFileUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.box.Box;

/** Test helpers: a .pptx written here, the box stand-in and the phone's HTTP server on loopback. */
public class SlideDeckFixture {
	public Box box;
	private ServiceController<NanoHTTPService> http;

	/**
	 * Preferences and serverBaseUrl are set before the HTTP service is created and started, so
	 * anything that reads them during startup finds the loopback values.
	 */
	public void start(Context context) throws Exception {
		box = Box.start("udp_port=0", "mic_port=0", "ftp_port=0", "control_port=0", "seconds=120");
		mountStorage();
		// The same number must go into http_port and serverBaseUrl, so it is read once.
		int httpPort = freePort();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("local_address", "127.0.0.1").putString("http_port", String.valueOf(httpPort))
				.putString("broadcast_address", "127.0.0.1").putString("box_port", String.valueOf(box.port("udp_port")))
				.putString("audio_host", "127.0.0.1").putString("audio_port", String.valueOf(box.port("mic_port")))
				.commit();
		RemoteControl.getInstance().setTarget(InetAddress.getByName("127.0.0.1"), box.port("udp_port"));
		OApplication.serverBaseUrl = "http://127.0.0.1:" + httpPort;
		// startCommand(0, 1) passes no flags and start id 1.
		http = Robolectric.buildService(NanoHTTPService.class).create().startCommand(0, 1);
	}

	/**
	 * The null checks let stop run after a start that threw partway, for example when Box.start
	 * failed and http was never built.
	 */
	public void stop() {
		if (http != null)
			http.destroy();
		if (box != null)
			box.stop();
	}

	/** External storage as on a phone, so slide images and the deck list go under it. */
	public static void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Called after the state is set to mounted, so the directories are set up against mounted
		// storage.
		PptFileUtil.initDirectories();
	}

	/**
	 * Binding to port 0 makes the OS pick a free TCP port, which is closed again so the caller can
	 * bind it.
	 */
	static int freePort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	/** A .pptx with one slide per text (16:9 page). */
	public static File writeDeck(File file, String... texts) throws Exception {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
		put(zip, "ppt/presentation.xml", "<p:presentation xmlns:p=\"p\"><p:sldSz cx=\"12192000\" cy=\"6858000\"/></p:presentation>");
		// Slide files are numbered from 1, so texts[0] becomes slide1.xml. Each text goes into the
		// XML unescaped, so it must not contain markup characters such as < or &.
		for (int i = 0; i < texts.length; i++)
			put(zip, "ppt/slides/slide" + (i + 1) + ".xml", "<p:sld xmlns:a=\"a\" xmlns:p=\"p\"><p:cSld><p:spTree><p:sp><p:txBody>"
					+ "<a:p><a:r><a:t>" + texts[i] + "</a:t></a:r></a:p></p:txBody></p:sp></p:spTree></p:cSld></p:sld>");
		zip.close();
		return file;
	}

	private static void put(ZipOutputStream zip, String name, String text) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		// Entry contents are written as UTF-8.
		zip.write(text.getBytes("UTF-8"));
		zip.closeEntry();
	}

	/** Runs the main looper (clock included) until the condition holds, at most 15 s. */
	public static void until(Callable<Boolean> condition) throws Exception {
		// The 15000 ms deadline is wall-clock time and is checked only after a failed poll. Each
		// round advances the main looper's clock by 100 ms and then sleeps 20 ms, so other threads
		// can make progress.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				fail("condition not reached");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** A finger stroke down at (x,y), one move, and up. */
	public static void stroke(View view, float x, float y) {
		// The event times are 0, 10 and 20 ms. The move and the up both end at (x+20, y+10), so
		// stroke(board, 12, 34) runs from (12,34) to (32,44).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 20, y + 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 20, y + 10, 0));
	}

	/** The journal line containing text, running the main looper meanwhile; fails after 15 s. */
	public String await(final String text) throws Exception {
		// A one-element array lets the lambda store the line it found, because a captured local
		// must be effectively final.
		final String[] line = new String[1];
		try {
			// A zero wait is passed to waitFor on every round, leaving the waiting and the looper
			// work to until.
			until(() -> (line[0] = box.waitFor(text, 0)) != null);
		} catch (AssertionError e) {
			// Replaces until's plain AssertionError with one that also prints the whole journal.
			fail("box never logged \"" + text + "\": " + box.journal());
		}
		return line[0];
	}
}
