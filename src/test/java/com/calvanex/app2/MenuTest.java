/*
 * Checks the action bar and slide menu that main holds in _menu. bar reads the bar's children by
 * position: 0 holds the Menu button, 3 the search button and 4 the messenger button.
 * messengerInstalled registers an app for the messenger link, which decides whether a tap starts
 * it or shows a toast.
 */
package com.calvanex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** hpslide, main's action bar and slide menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestBase {
	main m;

	View bar(int index) {
		return m._menu._bar.getObject().getChildAt(index);
	}

	@Test
	public void theBarShowsTheTitleAndTheSearchAndMessengerButtonsAtItsRightEnd() throws Exception {
		m = startMain();
		ViewGroup bar = m._menu._bar.getObject();
		// The content's scroll view starts where the bar ends.
		assertEquals(m._menu._bar.getHeight(), m.mostCurrent._scv.getTop());
		assertNotNull(byText(bar, "Star Movie"));
		View search = bar(3), messenger = bar(4);
		assertNotNull(search.getBackground());
		// The messenger button must lie left of the search button or of child 2.
		assertTrue(messenger.getRight() <= bar(2).getLeft() || messenger.getLeft() < search.getLeft());
		assertTrue(search.getLeft() + search.getWidth() <= bar.getWidth());
	}

	@Test
	public void theMenuButtonSlidesTheListInAndOutWithItsItems() throws Exception {
		messengerInstalled();
		m = startMain();
		loaded(m);
		ViewGroup list = m._menu._list.getObject();
		assertFalse(m._menu._list.getVisible());
		byText(bar(0), "Menu").performClick();
		// 300 ms lets the slide finish; a translation of 0 means the list is fully in.
		idleFor(300);
		assertTrue(list.isShown());
		assertEquals(0f, list.getTranslationX(), 0);
		assertNotNull(byText(list, "Choose .."));
		assertNotNull(byText(list, "\u1006\u1000\u1039\u101e\u103c\u101a\u1039\u101b\u1014\u1039"));
		byText(bar(0), "Menu").performClick();
		idleFor(300);
		assertFalse(m._menu._list.getVisible());
		// Opens the list again so its item can be tapped.
		byText(bar(0), "Menu").performClick();
		idleFor(300);
		byText(list, "Contact with messenger").performClick();
		idleFor(300);
		assertFalse("a tap closes the list", m._menu._list.getVisible());
		assertEquals("fb-messenger://user/000000000000000", startedBy(m).getDataString());
	}

	@Test
	public void searchNeedsTheMoviesThenOpensSearchWithThem() throws Exception {
		// With answers held no movies are loaded yet, so search must refuse.
		holdAnswers();
		m = startMain();
		bar(3).performClick();
		assertEquals("no movies to search !", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(m));
		releaseAnswers();
		loaded(m);
		bar(3).performClick();
		assertEquals(search.class.getName(), startedBy(m).getComponent().getClassName());
		// search gets all 8 movies through its static list, and viewall gets a header list equal
		// to main's.
		assertEquals(8, search._alllist.getSize());
		assertEquals(m._adlist, viewall._adlist);
	}

	@Test
	public void theMessengerButtonStartsMessengerOrToastsWithoutItAndBackClosesMain() throws Exception {
		m = startMain();
		bar(4).performClick();
		assertEquals("you have not messenger !", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(m));
		messengerInstalled();
		bar(4).performClick();
		assertEquals("fb-messenger://user/000000000000000", startedBy(m).getDataString());
		// The Back view is looked up anywhere in the window.
		byText(bar(0).getRootView(), "Back").performClick();
		assertTrue(m.isFinishing());
	}
}
