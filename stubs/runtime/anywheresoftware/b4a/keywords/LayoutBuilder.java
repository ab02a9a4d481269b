// Stand-in for the B4A core's LayoutBuilder: loads a layout from the assets (here "<name>.bal" is plain JSON: one
// object per view with its name, wrapper type and bounds in dip), runs the layout's designer script on it and binds
// each view to the activity's global of the same name.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's bounds by the rate's share of how much larger than 320 x 480 dip the screen is. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double factor = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			va.vw.setLeft((int) (va.vw.getLeft() * factor));
			va.vw.setTop((int) (va.vw.getTop() * factor));
			va.vw.setWidth((int) (va.vw.getWidth() * factor));
			va.vw.setHeight((int) (va.vw.getHeight() * factor));
		}
	}

	public static void loadLayout(String layout, BA ba, PanelWrapper parent) throws Exception {
		JSONArray items = new JSONArray(Common.File.ReadString(Common.File.getDirAssets(), layout.toLowerCase(BA.cul) + ".bal"));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
			va.vw = (ViewWrapper<?>) Class.forName(item.getString("type")).getDeclaredConstructor().newInstance();
			va.vw.Initialize(ba, item.getString("name"));
			parent.AddView(va.vw.getObject(), Common.DipToCurrent(item.getInt("left")), Common.DipToCurrent(item.getInt("top")),
					Common.DipToCurrent(item.getInt("width")), Common.DipToCurrent(item.getInt("height")));
			views.put(item.getString("name").toLowerCase(BA.cul), va);
		}
		Class.forName(ba.activity.getPackageName() + ".designerscripts.LS_" + layout.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), anywheresoftware.b4a.BALayout.getDeviceScale());
		for (String name : views.keySet())
			ba.activity.getClass().getField("_" + name).set(ba.activity, views.get(name).vw);
	}
}
