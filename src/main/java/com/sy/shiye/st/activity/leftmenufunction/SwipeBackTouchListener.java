/*
 * Lets a right swipe close the detail screen while the web view can still be scrolled vertically.
 * downX and downY keep the press point across events, and requestDisallowInterceptTouchEvent
 * decides whether the parent may take over the gesture.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.sy.shiye.st.ui.MyWebView;

final class SwipeBackTouchListener implements OnTouchListener {
	private final PolicyDetailActivity activity;

	private final MyWebView webView;

	float downX = 0, downY = 0;

	SwipeBackTouchListener(PolicyDetailActivity activity,MyWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 判断滑动方向
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The press point is stored and the parent is told not to intercept, so the rest of
			// the gesture comes here.
			downX = event.getX();
			downY = event.getY();
			webView.getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float upX = event.getX();// 向右滑动时
			// Lifting more than 50 px right of the press closes the screen: a press at 100 and a
			// lift at 160 give -60.
			if (downX - upX < -50) {
				activity.finish();
				activity.overridePendingTransition(2130968580, 2130968586);
			}
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Past 100 px of vertical travel, the parent may intercept again and the event is not
			// consumed.
			float moveY = Math.abs(downY - event.getY());
			if (moveY > 100) {
				webView.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			} else {
				webView.getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			float cancelY = Math.abs(downY - event.getY());
			if (cancelY > 100) {
				webView.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			} else {
				webView.getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		}
		return false;
	}

}
