// Stand-in for B4A's AdMob library: the ad service is not rebuilt here. The banner is an empty view,
// LoadAd shows nothing and raises nothing.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		return new View(context);
	}

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventName, String adUnitId) {
		}

		public void LoadAd() {
		}

		public void Show() {
		}
	}
}
