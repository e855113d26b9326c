/*
 * Opens a ShareDialog3 for the table when the trade button is released. Touch handling matches
 * HelpTouchListener: ACTION_DOWN returns true, while fast repeats and other actions return false.
 * Table type 2 opens mode 1, and any other type opens mode 2.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class TradeTouchListener implements View.OnTouchListener {
	final StockTableView owner;
	private final int index;
	private final String codeSpec;
	private final String argOne;
	private final String argTwo;

	TradeTouchListener(final StockTableView view, final int type, final String codeSpec,
			final String argOne, final String argTwo) {
		this.owner = view;
		this.index = type;
		this.codeSpec = codeSpec;
		this.argOne = argOne;
		this.argTwo = argTwo;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		boolean res = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CommonUtils.isFastClick()) {
				res = false;
			} else {
				ImageButton anchor = null;
				// codeSpec must contain "@". The part before it is joined with argOne and argTwo,
				// so "A@B" with x and y gives "A,x,y", and the part after it, B, is passed
				// separately. The help button is passed only while it is visible, otherwise null.
				if (this.index == 2) {
					ShareDialog3 dialog = new ShareDialog3(
							this.owner.activity, 1,
							this.owner.titleView.getText().toString(),
							String.valueOf(codeSpec.split("@")[0]) + ","
									+ argOne + "," + argTwo,
							this.owner.rootView, this.owner.valueView,
							codeSpec.split("@")[1], this.owner.tradeButton,(this.owner.helpButton.getVisibility() == View.VISIBLE)? this.owner.helpButton : null);
				} else {
					ShareDialog3 dialog1 = new ShareDialog3(
							this.owner.activity, 2,
							this.owner.titleView.getText().toString(),
							String.valueOf(codeSpec.split("@")[0]) + ","
									+ argOne + "," + argTwo,
							this.owner.rootView, this.owner.valueView,
							codeSpec.split("@")[1], this.owner.tradeButton,
							(this.owner.helpButton.getVisibility() == View.VISIBLE)? this.owner.helpButton : anchor);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			res = false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			res = false;
		} else {
			res = false;
		}
		return res;
	}
}
