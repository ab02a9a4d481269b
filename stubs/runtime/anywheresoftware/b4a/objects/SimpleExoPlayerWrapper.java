// Stand-in for B4A's SimpleExoPlayer library (ExoPlayer, which no registry here serves): hands on to android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean prepared, playWhenReady;

	/** Raises <EventName>_Ready when the source is prepared and <EventName>_Error(Message) when it fails. */
	public void Initialize(final BA ba, String eventName) {
		final String name = eventName.toLowerCase(BA.cul);
		MediaPlayer mp = new MediaPlayer();
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer player) {
				prepared = true;
				if (playWhenReady)
					player.start();
				ba.raiseEvent(SimpleExoPlayerWrapper.this, name + "_ready");
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer player, int what, int extra) {
				ba.raiseEvent(SimpleExoPlayerWrapper.this, name + "_error", "error " + what + " (" + extra + ")");
				return true;
			}
		});
		setObject(mp);
	}

	public Object CreateUriSource(String uri) {
		return uri;
	}

	public void Prepare(Object source) throws java.io.IOException {
		prepared = false;
		getObject().reset();
		getObject().setDataSource(BA.applicationContext, Uri.parse((String) source));
		getObject().prepareAsync();
	}

	public void Release() {
		getObject().release();
	}

	/** Plays as soon as the source is prepared, or pauses. */
	public void setPlayWhenReady(boolean play) {
		playWhenReady = play;
		if (prepared && play)
			getObject().start();
		else if (prepared)
			getObject().pause();
	}
}
