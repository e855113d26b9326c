/*
 * Touch handler for the office news web view. It closes the screen on a rightward swipe and
 * decides when the parent may take over the gesture. downX and downY are recorded on ACTION_DOWN
 * and compared against later events of the same gesture.
 */
package com.sy.shiye.st.activity.notifer;

import android.view.MotionEvent;
import android.view.View;

final class NotificationOfficeNewsSwipeListener
		implements View.OnTouchListener
{
	float downX = 0.0F;
	float downY = 0.0F;
	final NotificationOfficeNewsActivity activity;
	NotificationOfficeNewsSwipeListener(NotificationOfficeNewsActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean result;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.downX = event.getX();
			this.downY = event.getY();
			// Blocking parent interception from the start keeps the gesture with the web view.
			activity.webView.getParent().requestDisallowInterceptTouchEvent(true);
			result=true;
		}else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A swipe to the right closes the screen
			if (this.downX - event.getX() < -80F) {
				activity.finish();
				activity.overridePendingTransition(2130968580, 2130968586);
			}
			result=true;
		}else if (event.getAction() == MotionEvent.ACTION_MOVE)
			if (Math.abs(this.downY - event.getY()) <= 80F) {
				activity.webView.getParent().requestDisallowInterceptTouchEvent(true);
				result=true;
			}
			else {
				activity.webView.getParent().requestDisallowInterceptTouchEvent(false);
				result=false;
			}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (Math.abs(this.downY - event.getY()) <= 80F) {
				activity.webView.getParent().requestDisallowInterceptTouchEvent(true);
				result=true;
			}
			else {
				activity.webView.getParent().requestDisallowInterceptTouchEvent(false);
				result=false;
			}
		}
		else
			result=false;
		return result;
	}
}
