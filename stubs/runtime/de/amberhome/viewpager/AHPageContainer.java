// Stand-in for AHViewPager's AHPageContainer: the pages that an AHViewPager shows.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AHPageContainer {
	final ArrayList<View> pages = new ArrayList<View>();
	AHViewPager pager;

	public void Initialize(BA ba) {
		pages.clear();
	}

	public void AddPage(View page, String title) {
		pages.add(page);
		if (pager != null)
			pager.show();
	}
}
