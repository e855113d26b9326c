/*
 * Click listener for the ExpandMenu toggle button that picks the animation from the expanded flag
 * and flips the flag.
 */
package com.sy.shiye.st.ui;

import android.animation.AnimatorSet;
import android.view.View;

final class MenuClickListener
	implements View.OnClickListener
{
	final ExpandMenu menu;

	MenuClickListener(ExpandMenu expandmenu)
	{
		super();
		menu = expandmenu;
	}

	@Override
	public final void onClick(View view)
	{
		// When expanded, this runs the slide back to 0 and clears the flag.
		if(menu.expanded)
		{
			AnimatorSet animatorset = menu.createShowAnimation();
			animatorset.start();
			menu.expanded = false;
		} else
		{
			// The flag is set before the slide-out starts, so a click during it takes the other
			// branch.
			menu.expanded = true;
			AnimatorSet animatorset1 = menu.createHideAnimation();
			animatorset1.start();
		}
	}
}
