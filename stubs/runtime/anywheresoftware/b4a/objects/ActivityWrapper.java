// Stand-in for the B4A core's ActivityWrapper: the activity's own layout, its views and its Click.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		Initialize(ba, eventName);
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout(layoutFile, ba, this);
	}
}
