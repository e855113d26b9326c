/*
 * Toggles the fund screen's right-hand sliding menu: a click hides it if it is showing and opens
 * it otherwise, while rapid repeat clicks are ignored through CommonUtils.isFastClick.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class MenuClickListener implements View.OnClickListener {

	MenuClickListener(MoneyCurrencyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.isFastClick())
		{
			return;
		} else {
			if (activity.slidingMenu.isSecondaryMenuShowing())
				activity.slidingMenu.showContent();
			else
				activity.slidingMenu.showSecondaryMenu();
			return;
		}
	}

	final MoneyCurrencyActivity activity;
}
