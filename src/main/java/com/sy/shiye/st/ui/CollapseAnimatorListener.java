/*
 * Animator listener that ExpandMenu attaches to the set built by createShowAnimation. While that
 * set runs, it blocks clicks on the main button and disables every menu item. At start it sends
 * what value 256 to the menu's handler and hides the overlay. At end or on cancel it re-enables
 * everything, and at end it also sets all items to GONE.
 */
package com.sy.shiye.st.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

final class CollapseAnimatorListener
	implements android.animation.Animator.AnimatorListener
{

	final ExpandMenu menu;

	CollapseAnimatorListener(ExpandMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		// Cancel re-enables input but leaves visibility unchanged, so items interrupted mid-slide
		// stay VISIBLE.
		menu.mainButton.setClickable(true);
		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(true);

	}

	@Override
	public final void onAnimationEnd(Animator animator)	{
		menu.mainButton.setClickable(true);
		// Items become GONE only after the slide finishes, so they stay drawn while they move.
		ExpandMenu expandmenu = menu;
		for(int j = 0; j < expandmenu.items.size(); j++)
			((TextView)expandmenu.items.get(j)).setVisibility(View.GONE);

		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(true);

	}

	@Override
	public final void onAnimationRepeat(Animator animator)
	{

	}

	@Override
	public final void onAnimationStart(Animator animator) {
		// This uses setClickable, not setEnabled, so the main button keeps its enabled look during
		// the animation.
		menu.mainButton.setClickable(false);
		for(int i = 0; i < menu.items.size(); i++)
			((TextView)menu.items.get(i)).setEnabled(false);

		// The message goes to whatever handler init installed, which replaces the default
		// MenuHandler.
		menu.handler.sendEmptyMessage(256);
		menu.overlay.setVisibility(View.GONE);
	}
}
