/*
 * On touch-up, unless CommonUtils.isFastClick() returns true, it hides the owner's back button and
 * opens a ShareDialog3. The dialog gets the chart title, extra info, the anchor view (or the
 * detail layout when there is none), the value text, the stock parameters, the zoom button and a
 * ChartVisibilityCallback. Touch-down is consumed so that the up event arrives.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class UsValuationClickListener implements View.OnTouchListener {
	final USValuetionChartOne owner;

	UsValuationClickListener(USValuetionChartOne owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!CommonUtils.isFastClick()) {
				owner.backButton.setVisibility(View.INVISIBLE);
				new ShareDialog3(owner.activity, owner.priceTitle.getText()
						.toString(), owner.extraInfo,
						owner.anchorView != null ? owner.anchorView
								: owner.detailLayout, owner.valueText,
						owner.stockParams, owner.zoomButton,
						new ChartVisibilityCallback(this));
				return true;
			}
			// A touch-up rejected by isFastClick is left unconsumed and opens no dialog.
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			return false;
		}
		return false;

	}
}
