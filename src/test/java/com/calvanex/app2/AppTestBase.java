package com.calvanex.app2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import movieserver.MovieServer;
import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the movie server stand-in, points the JVM's proxy at it and gives each test the app's statics anew. Each frame
 * moves the clock on by 1 ms, less than main's 10 ms loading timer: at the default 15 ms that timer never lets the
 * looper go idle.
 */
public abstract class AppTestBase {
	static final String SITE = "http://movies.example/files/";
	static MovieServer server;
	static CountDownLatch answers = new CountDownLatch(0);

	@BeforeClass
	public static void startServer() throws Exception {
		server = new MovieServer();
		useProxyPort(server.port());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Before
	public void freshProcess() throws Exception {
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
		useProxyPort(server.port());
		for (Class<?> module : new Class<?>[] { main.class, view.class, viewall.class, search.class, player.class })
			module.getField("processBA").set(null, null);
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	/** Lets the requests still under way end, so that their answers do not reach the next test. */
	@After
	public void finishRequests() throws Exception {
		releaseAnswers();
		long end = System.currentTimeMillis() + 10000;
		for (int quiet = 0; quiet < 3 && httputils2service._hc != null && System.currentTimeMillis() < end;) {
			idleFor(10);
			Thread.sleep(10);
			quiet = httputils2service._hc.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
		}
	}

	/**
	 * Holds the movie server's answers until releaseAnswers(): the app's requests wait on their threads, so that a test
	 * sees the screen before them whatever the machine's speed.
	 */
	static void holdAnswers() {
		main.initializeProcessGlobals();
		CountDownLatch held = answers = new CountDownLatch(1);
		Dispatcher dispatcher = new Dispatcher(Executors.newCachedThreadPool(request -> {
			Thread thread = new Thread(() -> {
				try {
					held.await();
				} catch (InterruptedException e) {
					return;
				}
				request.run();
			});
			thread.setDaemon(true);
			return thread;
		}));
		httputils2service._hc = httputils2service._hc.newBuilder().dispatcher(dispatcher).build();
	}

	static void releaseAnswers() {
		answers.countDown();
	}

	/** Runs the main looper, with the clock following real time, until the condition holds (10 s at most). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The texts of the text views under v, in drawing order. */
	static ArrayList<String> texts(View v, ArrayList<String> into) {
		if (v instanceof TextView)
			into.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), into);
		return into;
	}

	/** The first text view under v that shows exactly this text, or null. */
	static TextView byText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView found = byText(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Starts main as Android does and waits until its screen is created. */
	static main startMain() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.mostCurrent == m && m._loadingbar != null);
		return m;
	}

	/** Waits until main's loaders are done: the category loader hides the loading bar. */
	static void loaded(main m) throws Exception {
		waitFor(() -> !m._loadingbar.getVisible());
	}

	/** The host's part of the media: the link prepares after delay ms (never, for -1). */
	static void prepares(String link, int delay) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(link)),
				new ShadowMediaPlayer.MediaInfo(1000, delay));
	}

	/** The host's part of messenger: an app that opens the app's messenger link. */
	static void messengerInstalled() {
		ResolveInfo messenger = new ResolveInfo();
		messenger.activityInfo = new ActivityInfo();
		messenger.activityInfo.packageName = "example.messenger";
		messenger.activityInfo.name = "example.messenger.Open";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/000000000000000")), messenger);
	}

	static Intent startedBy(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
