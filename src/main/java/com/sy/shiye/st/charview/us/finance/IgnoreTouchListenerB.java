/*
 * Returns true for every touch event, so the attached view never runs its own touch handling.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListenerB implements View.OnTouchListener{
	final BalanceSheetView owner;
	IgnoreTouchListenerB(BalanceSheetView owner){
		this.owner = owner;
	}
						
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
