/*
 * Checks main from launch: the splash, the loading bar, the header slides, the latest and popular
 * cards, the category and more buttons, and the failure when the server cannot be reached. Tests
 * that must see the screen before the data arrives call holdAnswers, then releaseAnswers and
 * loaded. The helpers read the html each card WebView last loaded and the class of the next
 * activity main started.
 */
package com.calvanex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {
	main m;

	void start() throws Exception {
		m = startMain();
	}

	void loaded() throws Exception {
		loaded(m);
	}

	static String html(View v) {
		return shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
	}

	static ArrayList<String> pageHtmls(ViewGroup panel) {
		ArrayList<String> htmls = new ArrayList<String>();
		for (int i = 0; i < panel.getChildCount(); i++)
			if (panel.getChildAt(i) instanceof WebView)
				htmls.add(html(panel.getChildAt(i)));
		return htmls;
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call sees the next start, or
	 * null once none is left.
	 */
	Class<?> started() {
		Intent intent = startedBy(m);
		return intent == null ? null : shadowOf(intent).getIntentClass();
	}

	@Test
	public void splashShowsTheIconUntilItsTimerTicks() throws Exception {
		start();
		assertTrue(m._splashpanel.getVisible());
		assertNotNull(m._splashpanel.getObject().getChildAt(0).getBackground());
		loaded();
		// The splash timer needs 4000 ms of looper time to tick and hide the panel.
		idleFor(4000);
		assertFalse(m._splashpanel.getVisible());
	}

	@Test
	public void loadingBarMovesUntilTheCategoriesAreIn() throws Exception {
		holdAnswers();
		start();
		assertTrue(m._loadingbar.getVisible());
		int left = m._loading.getLeft();
		idleFor(30);
		// With answers held the loading bar stays up, and 30 ms of timer ticks must move it right.
		assertTrue(m._loading.getLeft() > left);
		releaseAnswers();
		loaded();
		assertTrue(main._categories.getSize() == 3);
		// Once the categories are in, the loader timer is turned off.
		assertFalse(main._loader.getEnabled());
	}

	@Test
	public void headerRowsFillTheSlidesWhichTheTimerAndASwipeTurn() throws Exception {
		start();
		loaded();
		ViewGroup pager = m._adslideview.getObject();
		assertEquals(3, m._adlist.getSize());
		assertTrue(html(pager.getChildAt(0)).contains("src=\"" + SITE + "7.jpg\""));
		assertTrue(html(pager.getChildAt(0)).contains("href=\"" + SITE + "7\""));
		// Each 4000 ms tick moves one slide on, and pager child 0 is redrawn with the current
		// slide: slide 1 shows movie 6.
		idleFor(4000);
		assertEquals(1, main._adposition);
		assertTrue(html(pager.getChildAt(0)).contains(SITE + "6.jpg"));
		idleFor(4000);
		// With three rows the position goes 1, 2, then back to 0.
		idleFor(4000);
		assertEquals("wraps to the first page after the last", 0, main._adposition);
		long t = SystemClock.uptimeMillis();
		// A leftward drag from x 250 to 100 over 100 ms turns one slide forward, from 0 to 1.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
		assertEquals(1, main._adposition);
		assertTrue(html(pager.getChildAt(0)).contains(SITE + "6.jpg"));
	}

	@Test
	public void placeholdersFirstThenOneCardPerRowWithItsShortenedName() throws Exception {
		holdAnswers();
		start();
		ArrayList<String> placeholders = pageHtmls(m._scvlatest.getPanel().getObject());
		// Before any answer arrives, each list holds five placeholder cards loading the notload
		// page.
		assertEquals(5, placeholders.size());
		assertTrue(placeholders.get(0).contains("/notload"));
		assertEquals(5, pageHtmls(m._scvpopular.getPanel().getObject()).size());
		releaseAnswers();
		loaded();
		ArrayList<String> latest = pageHtmls(m._scvlatest.getPanel().getObject());
		assertEquals(8, latest.size());
		assertTrue("newest first", latest.get(0).contains(SITE + "8.jpg"));
		assertEquals(6, pageHtmls(m._scvpopular.getPanel().getObject()).size());
		View latestPanel = m._scvlatest.getPanel().getObject();
		// A name longer than 17 characters is cut and ends in "  ..."; "Lone Star Ranger", with 16
		// characters, stays whole. Both are shown after two spaces.
		assertNotNull(byText(latestPanel, "  The Long Night  ..."));
		assertNotNull("17 characters or fewer stay whole", byText(latestPanel, "  Lone Star Ranger"));
	}

	@Test
	public void aCategoryButtonOpensViewallForItsCategory() throws Exception {
		start();
		loaded();
		ViewGroup bar = m._menubar.getPanel().getObject();
		assertEquals(3, bar.getChildCount());
		byText(bar, "Drama").performClick();
		assertEquals(viewall.class, started());
		assertEquals("Drama", viewall._title);
		assertEquals("2", viewall._id);
		assertTrue(viewall._catemode);
		assertFalse(viewall._searchmode);
	}

	@Test
	public void aCardOpensViewWithItsDecodedLinkAndAPlaceholderNothing() throws Exception {
		start();
		WebView placeholder = (WebView) m._scvlatest.getPanel().getObject().getChildAt(0);
		// A placeholder's client reports the URL as handled and starts nothing.
		assertTrue(shadowOf(placeholder).getWebViewClient().shouldOverrideUrlLoading(placeholder, "file:///data/notload"));
		assertNull(started());
		loaded();
		WebView card = (WebView) m._scvlatest.getPanel().getObject().getChildAt(0);
		// Cards pass their link URL-encoded; view receives it decoded in _deslink.
		shadowOf(card).getWebViewClient().shouldOverrideUrlLoading(card, "http%3A%2F%2Fmovies.example%2Ffiles%2F8");
		assertEquals(view.class, started());
		assertEquals(SITE + "8", view._deslink);
	}

	@Test
	public void moreOpensViewallForLatestAndForPopular() throws Exception {
		start();
		byText(m.getWindow().getDecorView(), "more ...").performClick();
		assertEquals(viewall.class, started());
		assertEquals("Movies", viewall._title);
		// Latest lists the id "movies", popular the id "popular".
		assertEquals("movies", viewall._id);
		byText(m.getWindow().getDecorView(), "more ..").performClick();
		assertEquals(viewall.class, started());
		assertEquals("Popular movies", viewall._title);
		assertEquals("popular", viewall._id);
		assertFalse(viewall._catemode);
	}

	@Test
	public void anUnreachableServerToastsAndClosesMain() throws Exception {
		// The free port is closed before main starts, so requests through the proxy are refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			useProxyPort(closed.getLocalPort());
		}
		start();
		waitFor(() -> m.isFinishing());
		// The whole toast text must match exactly.
		assertEquals("\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039\u101c\u102d\u102f\u1004\u1039\u1038 \u1019\u1031\u1000\u102c\u1004\u1039\u1038\u1015\u102b",
				ShadowToast.getTextOfLatestToast());
	}
}
