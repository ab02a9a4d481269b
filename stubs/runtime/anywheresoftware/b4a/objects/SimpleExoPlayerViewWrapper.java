// Stand-in for the SimpleExoPlayer library's SimpleExoPlayerView: a surface that shows its player's video.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<SurfaceView> {
	@Override
	protected SurfaceView createView(Context context) {
		// This stub gives a bare surface with no playback controls, unlike the library's player
		// view, which lays its controls over the video.
		return new SurfaceView(context);
	}

	public void setPlayer(final SimpleExoPlayerWrapper player) {
		SurfaceHolder holder = getObject().getHolder();
		if (holder.getSurface() != null && holder.getSurface().isValid())
			player.getObject().setDisplay(holder);
		holder.addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder h) {
				player.getObject().setDisplay(h);
			}

			public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder h) {
				player.getObject().setDisplay(null);
			}
		});
	}
}
