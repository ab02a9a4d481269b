/*
 * Checks player with a link that ShadowMediaPlayer prepares after 50 ms: the video view must fill
 * the layout, the media player must hold the link and be started, and pausing the activity must
 * pause playback.
 */
package com.calvanex.app2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {
	@Test
	public void playsTheLinkFullScreenAndPausesWithTheActivity() throws Exception {
		String link = "https://www.mediafire.com/file/star-journey/720p.mp4";
		prepares(link, 50);
		main.initializeProcessGlobals();
		player._link = link;
		// The controller is kept so the test can pause the activity later.
		ActivityController<player> controller = Robolectric.buildActivity(player.class).setup();
		player p = controller.get();
		waitFor(() -> p._player1 != null && p._player1.IsInitialized());
		// 100 ms outlasts the 50 ms preparation, so playback has begun.
		idleFor(100);
		assertEquals(p.layout.getWidth(), p._simpleexoplayerview1.getObject().getWidth());
		assertEquals(p.layout.getHeight(), p._simpleexoplayerview1.getObject().getHeight());
		ShadowMediaPlayer media = shadowOf(p._player1.getObject());
		assertEquals(DataSource.toDataSource(p, Uri.parse(link)), media.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
	}
}
