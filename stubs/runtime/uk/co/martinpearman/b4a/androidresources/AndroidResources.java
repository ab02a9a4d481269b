// Stand-in for the AndroidResources library: the application's own resources by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
	public Drawable GetApplicationDrawable(String name) {
		Context context = BA.applicationContext;
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : context.getResources().getDrawable(id, null);
	}
}
