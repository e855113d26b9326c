/*
 * Treats a row as a tap target that opens ProfessionDataDetailCpIndexActivity, but cancels the tap
 * if the finger drags vertically. ACTION_DOWN records the start Y and shows a pressed background,
 * and ACTION_MOVE compares against that Y. ACTION_UP launches the activity only when no drag or
 * cancel was seen.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailCpIndexActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.KeyBoardUtil;

import java.util.HashMap;

final class ProfessionDetailTouchListener implements View.OnTouchListener {
	private final View rowView;
	private final BaseActivity activity;
	private final HashMap itemData;
	private final String fileCode;
	/**
	 * dragState is 0 while the touch still counts as a tap and -1 once a drag or ACTION_CANCEL has
	 * cancelled it. It is reset on every ACTION_DOWN.
	 */
	int dragState;
	/**
	 * downY is the Y of the last ACTION_DOWN in the view's coordinates, used as the drag baseline.
	 */
	float downY;
	
	ProfessionDetailTouchListener(final View rowView, final BaseActivity activity, 
			final HashMap itemData, 
			final String fileCode) {
		this.rowView = rowView;
		this.activity = activity;
		this.itemData = itemData;
		this.fileCode = fileCode;
		this.dragState = 0;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean ret = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			KeyBoardUtil.dismissKeyboard();
			rowView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ipo_search_itembg_p"));
			downY = event.getY();
			dragState = 0;
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			rowView.setBackgroundResource(R.drawable.scan_item_selector);
			if (dragState != -1) {
				// The extras arrays are matched by position, so typeFlag is always "0", logoId is
				// empty, and company takes the row's shortName.
				ActivityNav.startActivityWithExtras(activity, 
						new Intent(activity,ProfessionDataDetailCpIndexActivity.class), 
							new String[] { "code", "orgid", "typeFlag", "fileCode", "company", "logoId", "stockType" }, 
							new String[] { (String)itemData.get("code"), (String)itemData.get("orgid"), "0", fileCode, (String)itemData.get("shortName"), "", (String)itemData.get("stockType") }, false);
			}
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// The threshold is 50 pixels in either direction. A down at 100 followed by a move to
			// 160 cancels the tap, while a move to 140 does not.
			if (Math.abs(event.getY() - downY) > 50) {
				rowView.setBackgroundResource(R.drawable.scan_item_selector);
				dragState = -1;
				return false;
			}
			ret = true;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			rowView.setBackgroundResource(R.drawable.scan_item_selector);
			dragState = -1;
			return false;
		}
		return ret;
	}
}
