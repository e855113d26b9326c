/*
 * Handles touches on the summary's share button. It takes the press, and on release, unless
 * CommonUtils.isFastClick() reports a repeat, it hides the back button and builds a ShareDialog3
 * from the owner view's fields.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class PopupTouchListener implements View.OnTouchListener {
	final StockSummaryView owner;

	PopupTouchListener(StockSummaryView theView) {
		this.owner = theView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Returning true on ACTION_DOWN is what keeps later events of the gesture, including
		// ACTION_UP, coming to this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!CommonUtils.isFastClick()) {
				owner.backButton.setVisibility(View.INVISIBLE);
				new ShareDialog3(owner.activity,
						owner.stockNameView.getText().toString(),
						owner.dataParam,
						owner.anchorView == null ? owner.tabContainer
								: owner.anchorView, owner.titleView,
						owner.codeList, owner.shareButton, new ShowCallback(this));
				return true;
			}
		}
		return false;
	}
}
