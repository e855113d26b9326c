package com.sy.shiye.st.view.myattentionview;

/**
 * Sliding menu listener.
 * When the secondary menu is not showing, closes the expanded list after a delay.
 */
final class MenuSecondaryListener implements com.jeremyfeinstein.slidingmenu.lib.l {

	final MyViewMenuView menuView;

	MenuSecondaryListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	/**
	 * Acts only while the secondary menu is hidden; closeExpand runs 500 ms later through the menu
	 * handler.
	 */
	@Override
	public final void a() {
		// Delay closing the expand layout
		if (!menuView.slidingMenu.isSecondaryMenuShowing()) {
			menuView.handler.postDelayed(new CloseExpandTask(this), 500L);
		}
	}
}
