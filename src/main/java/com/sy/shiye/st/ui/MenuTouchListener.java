package com.sy.shiye.st.ui;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

final class MenuTouchListener
	implements android.view.View.OnTouchListener {

	final ExpandMenu menu;

	MenuTouchListener (ExpandMenu menu) {
		this.menu = menu;
	
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN runs the collapsing animation and clears expanded, and every
		// touch is consumed.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			AnimatorSet animatorset = menu.createShowAnimation();
			animatorset.start();
			menu.expanded = false;
		}
		return true;
	}

}
