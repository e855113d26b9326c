/*
 * Touch handler that claims each gesture on its down event, and consumes the up only when
 * CommonUtils.isFastClick returns false.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class BlankTouchListener implements View.OnTouchListener {
	final StockSummaryView owner;

	BlankTouchListener(StockSummaryView owner) {
		this.owner = owner;
	}

	@Override  
	public boolean onTouch(View view, MotionEvent e) {
		// Returning true on down keeps the later events of the gesture coming to this listener.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			if ((!CommonUtils.isFastClick())) {
				return true;
			}
		}
		return false;
	}		
}
