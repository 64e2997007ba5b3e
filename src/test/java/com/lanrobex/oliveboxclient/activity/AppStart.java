/*
 * Writes loopback addresses and any app.* system property into the default shared preferences,
 * then launches one screen under Robolectric and prints every visible view that has an app id or
 * text. By default it starts the splash and advances the main looper past its delay. The intent
 * the splash started is handed to the tab activity, and the run then waits for the app to report a
 * connection before printing. With launcher=OliveMainActivity it prints only the grid home.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (README): runs the app's launcher under Robolectric, the host, with its settings
 * pointed at the stand-ins (-Dapp.KEY=VALUE sets the setting KEY), and prints what the screen shows;
 * -Dlauncher=OliveMainActivity runs the other launcher entry, the grid home.
 * Not one of the tests: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		OApplication app = OApplication.getInstance();
		// The loopback defaults go in first so that an app.* property with the same key replaces
		// them on this editor. For example, -Dapp.box_port=5000 turns "12345" into "5000".
		SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(app).edit();
		settings.putString("broadcast_address", "127.0.0.1").putString("box_port", "12345")
				.putString("local_address", "127.0.0.1");
		for (String key : System.getProperties().stringPropertyNames()) {
			// substring(4) drops the "app." prefix, so "app.box_port" is stored as "box_port",
			// always as a string.
			if (key.startsWith("app."))
				settings.putString(key.substring(4), System.getProperty(key));
		}
		// commit writes at once, so the values are in place before any activity reads them during
		// setup.
		settings.commit();

		if ("OliveMainActivity".equals(System.getProperty("launcher"))) {
			print("grid home", Robolectric.buildActivity(OliveMainActivity.class).setup().get());
			return;
		}
		launchMainActivity splash = Robolectric.buildActivity(launchMainActivity.class).setup().get();
		print("splash", splash);
		// 1600 ms of virtual looper time lets the splash's delayed start run; Robolectric records
		// the started intent instead of launching it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		Intent next = shadowOf(splash).getNextStartedActivity();
		NavigatioinTabActivity tabs = Robolectric.buildActivity(NavigatioinTabActivity.class, next).setup().get();
		// At most 250 rounds of 20 ms, about 5 s of wall time, idling the main looper so results
		// posted to it can run; it stops early once app.connected is set.
		for (int i = 0; i < 250 && !app.connected; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		print("tab screen (box " + (app.connected ? "connected: " + tabs.serverName : "not found") + ")", tabs);
	}

	private static void print(String title, Activity activity) {
		System.out.println("=== " + title + ": " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// A view that is INVISIBLE or GONE is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Only ids whose top byte is 0x7f, the app's own resource package, are turned into entry
		// names; View.NO_ID (-1) and framework ids give "".
		String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Unnamed wrapper layouts print nothing, but their children are still visited, indented
		// two spaces per level.
		if (id.length() > 0 || text.length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i), indent + "  ");
		}
	}
}
