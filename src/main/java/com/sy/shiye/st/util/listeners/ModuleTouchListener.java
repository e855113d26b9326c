/*
 * When a touch is released, opens a ShareDialog3 unless the tap is rejected as too fast. The
 * stored stock info is split on "@". Its first segment is joined with the map's "moduleKey" and
 * "iconFlag" by commas into one argument. Its second segment is passed separately, together with
 * the title text, the anchor and status views, and the buttons.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

final class ModuleTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final TextView titleView;
	private final String stockInfo;
	private final HashMap dataMap;
	private final View anchorView;
	private final TextView statusView;
	private final ImageButton firstButton;
	private final ImageButton secondButton;

	ModuleTouchListener(final BaseActivity activity, final TextView titleView, final String stockInfo, final HashMap dataMap, final View anchorView, final TextView statusView, final ImageButton firstButton, final ImageButton secondButton) {
		this.activity = activity;
		this.titleView = titleView;
		this.stockInfo = stockInfo;
		this.dataMap = dataMap;
		this.anchorView = anchorView;
		this.statusView = statusView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Consuming ACTION_DOWN lets the matching ACTION_UP reach this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A rejected fast tap returns false and opens no dialog.
			if (CommonUtils.isFastClick()) {
				return false;
			}

			// For "600000@Name", moduleKey "m1" and iconFlag "0", the joined argument is
			// "600000,m1,0" and the separate argument is "Name". A missing map key appears as
			// "null" in the joined text, and info without "@" throws
			// ArrayIndexOutOfBoundsException. The second button is passed only while it is
			// VISIBLE; otherwise null is passed.
			new ShareDialog3(activity, 2, titleView.getText().toString(),
					stockInfo.split("@")[0] + "," + dataMap.get("moduleKey")
							+ "," + dataMap.get("iconFlag"), anchorView, statusView, stockInfo.split("@")[1], firstButton, secondButton.getVisibility() == View.VISIBLE ? secondButton : null);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
		}
		return false;
	}
}
