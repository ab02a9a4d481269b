// Stand-in for AHViewPager: shows one page of its container at a time; GotoPage and a swipe raise PageChanged(Position).
package de.amberhome.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<FrameLayout> {
	private AHPageContainer container;
	private int position;

	public void Initialize2(BA ba, AHPageContainer container, String eventName) {
		this.container = container;
		container.pager = this;
		setObject(new Pager(ba));
		Initialize(ba, eventName);
		show();
	}

	void show() {
		FrameLayout frame = getObject();
		frame.removeAllViews();
		if (position < container.pages.size()) {
			View page = container.pages.get(position);
			if (page.getParent() != null)
				((FrameLayout) page.getParent()).removeView(page);
			frame.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	public int getCurrentPage() {
		return position;
	}

	/**
	 * smoothScroll is ignored in this stub, which swaps the page at once, whereas Android's
	 * ViewPager.setCurrentItem animates the move when it is true.
	 */
	public void GotoPage(int page, boolean smoothScroll) {
		if (page < 0 || page >= container.pages.size() || page == position)
			return;
		position = page;
		show();
		ba.raiseEvent(getObject(), eventName + "_pagechanged", page);
	}

	private class Pager extends FrameLayout {
		private final int slop;
		private float downX;

		Pager(BA ba) {
			super(ba.context);
			slop = ViewConfiguration.get(ba.context).getScaledTouchSlop();
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
				downX = event.getX();
			return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > slop;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
				downX = event.getX();
			else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				float dx = event.getX() - downX;
				if (Math.abs(dx) > slop)
					GotoPage(position + (dx < 0 ? 1 : -1), true);
			}
			return true;
		}
	}
}
