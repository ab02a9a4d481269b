// Stand-in for the ScrollView2D library: a view that scrolls its inner panel both ways with a drag.
package flm.b4a.scrollview2d;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, int innerWidth, int innerHeight, String eventName) {
		TwoDScrollView sv = new TwoDScrollView(ba);
		sv.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(innerWidth, innerHeight));
		setObject(sv);
		Initialize(ba, eventName);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void ScrollbarsVisibility(boolean horizontal, boolean vertical) {
		getObject().setHorizontalScrollBarEnabled(horizontal);
		getObject().setVerticalScrollBarEnabled(vertical);
	}

	private static class TwoDScrollView extends ViewGroup {
		private final int slop;
		private float lastX, lastY, downX, downY;

		TwoDScrollView(BA ba) {
			super(ba.context);
			slop = ViewConfiguration.get(ba.context).getScaledTouchSlop();
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
			View inner = getChildAt(0);
			inner.measure(MeasureSpec.makeMeasureSpec(Math.max(0, inner.getLayoutParams().width), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, inner.getLayoutParams().height), MeasureSpec.EXACTLY));
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			View inner = getChildAt(0);
			inner.layout(0, 0, inner.getMeasuredWidth(), inner.getMeasuredHeight());
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = lastX = event.getX();
				downY = lastY = event.getY();
			}
			return event.getActionMasked() == MotionEvent.ACTION_MOVE
					&& Math.hypot(event.getX() - downX, event.getY() - downY) > slop;
		}

		/**
		 * Scrolling here only follows the finger and stops when it lifts, while the ScrollView2D
		 * library also flings on release.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				View inner = getChildAt(0);
				int x = (int) (getScrollX() + lastX - event.getX()), y = (int) (getScrollY() + lastY - event.getY());
				scrollTo(Math.max(0, Math.min(x, inner.getWidth() - getWidth())), Math.max(0, Math.min(y, inner.getHeight() - getHeight())));
			}
			lastX = event.getX();
			lastY = event.getY();
			return true;
		}
	}
}
