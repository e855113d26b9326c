/*
 * DOWN is consumed so that the UP arrives. The UP either navigates through
 * ActivityNav.startActivityWithExtras or, on a tap CommonUtils.isFastClick() flags, returns false.
 * MOVE, CANCEL and other actions return false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * Opens StockHelpBookActivity with the "helpUrl" extra as its url.
 */
final class HelpBookTouchListener implements View.OnTouchListener {
	/**
	 * The "helpUrl" value is cast to String when read, so it must be a String or absent; when
	 * absent, the array element handed over for "url" is null.
	 */
	private final HashMap extras;
	private final BaseActivity mActivity;

	HelpBookTouchListener(final BaseActivity activity, final HashMap extras) {
		this.mActivity = activity;
		this.extras = extras;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean result = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// No navigation happens on a tap flagged as too fast, and returning false leaves the
			// UP unconsumed.
			if ( CommonUtils.isFastClick()) {
				result = false;
			} else {
				// 处理事件
				ActivityNav.startActivityWithExtras(mActivity,new Intent(mActivity,StockHelpBookActivity.class),new String[]{"url"},
						new String[]{(String) extras.get("helpUrl")},false);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			result = false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

			result = false;
		} else {
			result = false;
		}
		return result;
	}

}
