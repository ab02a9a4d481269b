/*
 * Checks view, the page of one movie: what it shows, how back behaves, what a link button does
 * once the media prepares or fails, and what happens when the server is unreachable or the movie
 * unknown. open sets the static link view reads and waits for the new page; linksIn waits for
 * _backmode, which the tests take as the links being in. Dialogs are found through
 * Msgbox.openDialog, so later and choose press them from a thread that waits for one to open and
 * then posts the press to the main looper.
 */
package com.calvanex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import anywheresoftware.b4a.Msgbox;
import uk.co.martinpearman.b4a.webviewextras.WebViewExtrasArminkh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewTest extends AppTestBase {
	static final String NIGHT_720 = "https://www.mediafire.com/file/night-express/720p.mp4";
	ActivityController<view> controller;
	view v;

	/** Opens the page of a movie as main's card does, once main's process globals are in. */
	void open(String id) throws Exception {
		// main is not started here, so its process globals are set up first.
		main.initializeProcessGlobals();
		view._deslink = SITE + id;
		controller = Robolectric.buildActivity(view.class).setup();
		v = controller.get();
		waitFor(() -> view.mostCurrent == v && v._ratpg != null);
	}

	void linksIn() throws Exception {
		waitFor(() -> view._backmode);
	}

	/** Runs the action on the main thread once a modal dialog is open there, as a user's press reaches it. */
	static void later(Runnable action) {
		new Thread(() -> {
			try {
				// Polls every 20 ms up to 500 times, about 10 s; the action is posted even if no
				// dialog opened.
				for (int i = 0; i < 500 && Msgbox.openDialog == null; i++)
					Thread.sleep(20);
				// A further 50 ms lets the dialog finish showing before the press.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
			new Handler(Looper.getMainLooper()).post(action);
		}).start();
	}

	/** Picks these choices in the Choose dialog, in order, and presses its button. */
	static void choose(String... choices) {
		later(() -> {
			AlertDialog dialog = (AlertDialog) Msgbox.openDialog;
			for (String choice : choices)
				byText(dialog.getWindow().getDecorView(), choice).performClick();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
	}

	Intent started() {
		return startedBy(v);
	}

	@Test
	public void opensWithThePhotoTheRowTheDescriptionAndTheLinks() throws Exception {
		open("1");
		View panel = v._scv.getPanel().getObject();
		WebView photo = (WebView) v._scv.getPanel().getObject().getChildAt(0);
		// Child 0 of the page is the photo, and the banner must sit below it.
		assertTrue(shadowOf(photo).getLastLoadDataWithBaseURL().data.contains("src=\"" + SITE + "1.jpg\""));
		assertEquals("1", view._id);
		assertTrue(v._banner.getTop() >= photo.getBottom());
		linksIn();
		assertNotNull(byText(panel, "The Long Night Express Returns"));
		assertEquals(75, v._ratpg.getObject().getProgress());
		assertEquals("A night train, a lost ticket and a chase through three cities.", v._lbldes.getText());
		assertEquals(NIGHT_720, byText(panel, "700 MB").getTag());
		assertNotNull(byText(panel, "1.4 GB"));
		WebView confirm = v._confirm.getObject();
		// The confirm WebView must carry this user agent and a script interface named B4A.
		assertTrue(confirm.getSettings().getUserAgentString().contains("Chrome/79.0.3945.117"));
		assertNotNull(shadowOf(confirm).getJavascriptInterface("B4A"));
	}

	@Test
	public void backWaitsWhileLoadingHidesWaitThenCloses() throws Exception {
		// With answers held the page is still loading, so back only shows a toast.
		holdAnswers();
		open("2");
		v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(50);
		assertEquals("wait ..", ShadowToast.getTextOfLatestToast());
		assertFalse(v.isFinishing());
		releaseAnswers();
		linksIn();
		// Back first hides a shown wait view, and only a later back closes the page.
		v._wait.setVisible(true);
		v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(50);
		assertFalse(v._wait.getVisible());
		assertFalse(v.isFinishing());
		v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(50);
		assertTrue(v.isFinishing());
	}

	@Test
	public void aPreparedLinkOpensChooseAndDirectPlayOpensPlayer() throws Exception {
		prepares(NIGHT_720, 100);
		open("1");
		linksIn();
		byText(v._scv.getPanel().getObject(), "700 MB").performClick();
		// While the media prepares, a progress dialog shows and the player already has the link.
		assertTrue(Msgbox.progressDialog.isShowing());
		assertEquals(DataSource.toDataSource(v, Uri.parse(NIGHT_720)), shadowOf(v._player1.getObject()).getDataSource());
		// Confirming with no choice plays the link: player is started with it.
		choose();
		idleFor(200);
		assertNull(Msgbox.progressDialog);
		Intent intent = started();
		assertEquals(player.class.getName(), intent.getComponent().getClassName());
		assertEquals(NIGHT_720, player._link);
	}

	@Test
	public void chooseActsAsOneGroupAndDownloadOrReportStartTheirIntents() throws Exception {
		prepares(NIGHT_720, 100);
		open("1");
		linksIn();
		Button link = (Button) byText(v._scv.getPanel().getObject(), "700 MB");
		// Link report needs the messenger app; without it only a toast appears and nothing starts.
		choose("Link report");
		link.performClick();
		idleFor(300);
		assertEquals("you have not messenger !", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		messengerInstalled();
		// The choices act as one group: picking Link report then Download movie leaves only the
		// download, so one browser intent starts.
		choose("Link report", "Download movie");
		link.performClick();
		idleFor(300);
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(NIGHT_720, browser.getDataString());
		assertNull("one choice at a time", started());
		choose("Link report");
		link.performClick();
		idleFor(300);
		assertEquals("fb-messenger://user/000000000000000", started().getDataString());
	}

	@Test
	public void aFailingLinkIsLookedUpInTheConfirmPageWhoseScriptCallsBack() throws Exception {
		String lone = "https://files.example/lone-star-ranger.mp4", found = "https://www.mediafire.com/file/found/lone.mp4";
		// -1 means the link never prepares; the test then reports a playback error itself.
		prepares(lone, -1);
		open("4");
		linksIn();
		byText(v._scv.getPanel().getObject(), "800 MB").performClick();
		shadowOf(v._player1.getObject()).invokeErrorListener(1, -1004);
		assertNull("the wait dialog is hidden", Msgbox.progressDialog);
		WebView confirm = v._confirm.getObject();
		// After the error, view loads the failing link in the confirm page.
		assertEquals(lone, shadowOf(confirm).getLastLoadedUrl());
		// Pages on the failing link's host load in the WebView; any other host is kept out.
		assertFalse(shadowOf(confirm).getWebViewClient().shouldOverrideUrlLoading(confirm, "https://files.example/lone"));
		assertTrue("no other host reaches the interface",
				shadowOf(confirm).getWebViewClient().shouldOverrideUrlLoading(confirm, "https://elsewhere.example/"));
		shadowOf(confirm).getWebViewClient().onPageFinished(confirm, lone);
		// When the page finishes, view runs a script that calls Link_get back through the B4A
		// interface.
		assertTrue(shadowOf(confirm).getLastEvaluatedJavascript().startsWith("B4A.CallSub('Link_get'"));
		v._wait.setVisible(true);
		((WebViewExtrasArminkh.CallSubInterface) shadowOf(confirm).getJavascriptInterface("B4A")).CallSub("Link_get", false, found);
		choose();
		idleFor(300);
		assertEquals(found, view._downloadid);
		assertFalse(v._confirm.getVisible());
		assertEquals(found, player._link);
		assertTrue("wait shows again once the player starts", v._wait.getVisible());
	}

	@Test
	public void pausingClosesAnOpenChooseDialogWithNoChoice() throws Exception {
		prepares(NIGHT_720, 100);
		open("1");
		linksIn();
		// Pauses the activity once the Choose dialog is open, before anything is picked.
		later(() -> controller.pause());
		byText(v._scv.getPanel().getObject(), "700 MB").performClick();
		idleFor(300);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(Msgbox.openDialog);
		assertNull(started());
	}

	@Test
	public void anUnreachableServerToastsAndClosesAClickOnThePageOrBackOnAnUnknownMovieClosesIt() throws Exception {
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			useProxyPort(closed.getLocalPort());
		}
		open("3");
		waitFor(() -> v.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u1021\u1004\u1039"));
		useProxyPort(server.port());
		open("3");
		v._activity.getObject().performClick();
		assertTrue(v.isFinishing());
		// Lets the closed page's requests end before the next page opens.
		finishRequests();
		// Movie 99 is unknown to the server; its page still reaches _backmode, and back closes it.
		open("99");
		linksIn();
		v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(50);
		assertTrue("an unknown movie can be left", v.isFinishing());
	}
}
