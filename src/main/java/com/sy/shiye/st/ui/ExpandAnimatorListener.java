/*
 * Animator listener that ExpandMenu attaches to the set built by createHideAnimation. At start it
 * disables the main button and all items, sends what value 256 plus one (257) to the menu's
 * handler, and shows the overlay. It also makes every item VISIBLE. At end or on cancel it
 * re-enables the main button and items.
 */
package com.sy.shiye.st.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

final class ExpandAnimatorListener
	implements android.animation.Animator.AnimatorListener {

	final ExpandMenu menu;

	ExpandAnimatorListener(ExpandMenu menu)	{
		this.menu = menu;
	}

	@Override
	public final void onAnimationCancel(Animator animator)
	{
		// Unlike the paired collapse listener, this toggles setEnabled on the main button rather
		// than setClickable.
		menu.mainButton.setEnabled(true);
		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(true);

	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		menu.mainButton.setEnabled(true);
		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(true);

	}

	@Override
	public final void onAnimationRepeat(Animator animator) {

	}

	@Override
	public final void onAnimationStart(Animator animator) 	{
		menu.mainButton.setEnabled(false);
		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(false);

		menu.handler.sendEmptyMessage(257);
		menu.overlay.setVisibility(View.VISIBLE);
		// Items become VISIBLE at the start, so they are drawn for the whole slide.
		ExpandMenu expandmenu = menu;
		for(int j = 0; j < expandmenu.items.size(); j++)
			((TextView)expandmenu.items.get(j)).setVisibility(View.VISIBLE);
	}

}
