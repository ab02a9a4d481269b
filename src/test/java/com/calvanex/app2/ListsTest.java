/*
 * Drives viewall and search the way a user reaches them: main is started, one of its buttons is
 * clicked, and the activity is built from the intent main (or search) started. Each helper waits
 * until the new activity is its class's mostCurrent with its scroll view initialised, since the
 * views appear only once the looper runs. cards reads each card WebView's html for its movie id,
 * so the tests compare lists as id strings.
 */
package com.calvanex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** viewall and search, each opened as main opens it. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTestBase {
	main m;

	viewall openViewall(Intent intent) throws Exception {
		assertEquals(viewall.class.getName(), intent.getComponent().getClassName());
		viewall va = Robolectric.buildActivity(viewall.class, intent).setup().get();
		// Waits for the static mostCurrent to be this instance and for its scroll view to exist,
		// since cards reads that view's panel.
		waitFor(() -> viewall.mostCurrent == va && va._scv != null && va._scv.IsInitialized());
		return va;
	}

	/** The movie ids of the cards, once as many as expected are in. */
	static ArrayList<String> cards(viewall va, int expected) throws Exception {
		ViewGroup panel = va._scv.getPanel().getObject();
		// Each movie adds two children to the panel, one of them a WebView, so 8 movies means 16;
		// the count must match exactly or waitFor times out.
		waitFor(() -> panel.getChildCount() == 2 * expected);
		ArrayList<String> ids = new ArrayList<String>();
		for (int i = 0; i < panel.getChildCount(); i++) {
			if (panel.getChildAt(i) instanceof WebView) {
				String html = shadowOf((WebView) panel.getChildAt(i)).getLastLoadDataWithBaseURL().data;
				String id = html.replaceAll("(?s).*src=\"" + SITE + "(\\d+)\\.jpg.*", "$1");
				assertTrue(html.contains("href=\"" + SITE + id + "\""));
				ids.add(id);
			}
		}
		return ids;
	}

	@Test
	public void moreOnLatestAndOnPopularListTheirMovies() throws Exception {
		m = startMain();
		// byText matches exactly, so "more ..." (latest) and "more .." (popular) are different
		// buttons.
		byText(m.getWindow().getDecorView(), "more ...").performClick();
		viewall latest = openViewall(startedBy(m));
		assertNotNull(byText(latest.getWindow().getDecorView(), "  Movies"));
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", cards(latest, 8).toString());
		assertNotNull("names stand whole here", byText(latest._scv.getObject(), "  The Long Night Express Returns"));
		byText(m.getWindow().getDecorView(), "more ..").performClick();
		assertEquals("[1, 2, 4, 5, 6, 7]", cards(openViewall(startedBy(m)), 6).toString());
	}

	@Test
	public void aCategoryListsItsOwnMoviesAndACardOpensView() throws Exception {
		m = startMain();
		loaded(m);
		byText(m._menubar.getObject(), "Action").performClick();
		viewall action = openViewall(startedBy(m));
		assertEquals("[1, 4, 6]", cards(action, 3).toString());
		// Its client gets movie 4's link, as a tap on the card would pass it.
		WebView card = (WebView) action._scv.getPanel().getObject().getChildAt(2);
		shadowOf(card).getWebViewClient().shouldOverrideUrlLoading(card, SITE + "4");
		assertEquals(view.class.getName(), startedBy(action).getComponent().getClassName());
		assertEquals(SITE + "4", view._deslink);
	}

	/** Types the text in search's field, presses its button and opens what it starts. */
	viewall search(String text) throws Exception {
		// Takes the intent from m, so main's search button must have been clicked just before.
		Intent intent = startedBy(m);
		assertEquals(search.class.getName(), intent.getComponent().getClassName());
		search s = Robolectric.buildActivity(search.class, intent).setup().get();
		waitFor(() -> search.mostCurrent == s && s._txtsearch != null && s._txtsearch.IsInitialized());
		s._txtsearch.setText(text);
		byText(s.getWindow().getDecorView(), "Search").performClick();
		return openViewall(startedBy(s));
	}

	@Test
	public void aSearchFindsTheMoviesWhoseNameHoldsTheTextOrNone() throws Exception {
		m = startMain();
		loaded(m);
		// Bar child 3 is the search button.
		m._menu._bar.getObject().getChildAt(3).performClick();
		viewall found = search("STAR");
		assertEquals("[2, 4]", cards(found, 2).toString());
		assertNotNull(byText(found.getWindow().getDecorView(), "  STAR"));
		m._menu._bar.getObject().getChildAt(3).performClick();
		viewall none = search("zebra");
		// No card will appear to wait for, so the looper runs 100 ms before the panel is checked
		// empty.
		idleFor(100);
		assertEquals(0, none._scv.getPanel().getObject().getChildCount());
	}

	@Test
	public void anUnreachableServerToastsAndClosesViewall() throws Exception {
		main.initializeProcessGlobals();
		// Binding port 0 picks a free port; closing it at once leaves a port that refuses the
		// proxy connection.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			useProxyPort(closed.getLocalPort());
		}
		// viewall is built without an intent, so it takes its list id from this static.
		viewall._id = "popular";
		viewall va = Robolectric.buildActivity(viewall.class).setup().get();
		waitFor(() -> va.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u1021\u1004\u1039"));
	}
}
