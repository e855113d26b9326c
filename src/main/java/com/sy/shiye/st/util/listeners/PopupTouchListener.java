/*
 * When a touch is released, opens a ShareDialog3 unless CommonUtils.isFastClick rejects the tap.
 * The dialog receives the title text and a comma-joined string of the stock info's first "@"
 * segment, the map's "moduleKey" and its "iconFlag". It also gets the anchor and status views, the
 * info's second segment, the first button, and the second button only if it is visible.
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

final class PopupTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final TextView titleView;
	private final String stockInfo;
	private final HashMap dataMap;
	private final View anchorView;
	private final TextView statusView;
	private final ImageButton firstButton;
	private final ImageButton secondButton;

	PopupTouchListener(final BaseActivity activity, final TextView titleView, final String stockInfo, final HashMap dataMap, final View anchorView, final TextView statusView, final ImageButton firstButton, final ImageButton secondButton) {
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
		// Returning true on ACTION_DOWN keeps the gesture with this view, so ACTION_UP is
		// delivered here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A too-fast tap returns false and no dialog is created.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			
			// For "600000@Name" with moduleKey "m1" and iconFlag "0", the joined argument is
			// "600000,m1,0" and the name argument is "Name". A missing key is concatenated as
			// "null", and info without "@" throws ArrayIndexOutOfBoundsException.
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
