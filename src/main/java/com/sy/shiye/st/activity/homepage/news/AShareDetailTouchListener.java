/*
 * Splits gestures on the article web view between the view and its parent. A down event records
 * the start point and blocks parent interception. A move or cancel hands the gesture back to the
 * parent once vertical travel exceeds 100 px. An up event after more than 50 px of rightward
 * travel closes the activity.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.ui.MyWebView;

final class AShareDetailTouchListener implements View.OnTouchListener {

	final AShareIndexNewsDetailActivity activity;
	private final MyWebView webView;
	/**
	 * Start point of the current gesture, overwritten on each ACTION_DOWN and compared with later
	 * events.
	 */
	float startX;
	float startY;
	
	AShareDetailTouchListener(AShareIndexNewsDetailActivity activity, MyWebView webView) {
		this.activity = activity;
		this.webView = webView;
		startX = 0.0f;
		startY = 0.0f;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		boolean result = true;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = event.getX();
			startY = event.getY();

			webView.getParent().requestDisallowInterceptTouchEvent(true);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// 向右滑动超过50像素时返回
			if (startX - event.getX() < -50) {
				// Example: down at x=100 and up at x=180 gives -80, which is below -50, so the
				// page closes; up at x=130 gives -30 and nothing happens.
				activity.finish();
				activity.overridePendingTransition(2130968580,2130968586);
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (Math.abs(startY - event.getY()) > 100) {
				result =false;
				webView.getParent().requestDisallowInterceptTouchEvent(false);
			} else
			{
				result =true;
				webView.getParent().requestDisallowInterceptTouchEvent(true);
			}
				
		}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (Math.abs(startY - event.getY()) > 100){
				result =false;
				webView.getParent().requestDisallowInterceptTouchEvent(false);
			}
			else
			{
				result =true;
				webView.getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else {
			// Any other action returns false.
			result = false;
		}
		
		return result;
	}

}
