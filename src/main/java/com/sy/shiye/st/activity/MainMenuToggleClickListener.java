/*
 * Toggles the sliding menu's secondary side on each click that is not a fast repeat.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 切换右侧菜单
 */
final class MainMenuToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // When the secondary menu is open, the tap returns to the content; otherwise it opens that
        // menu.
        if (activity.slidingMenu.isSecondaryMenuShowing()) {
            activity.slidingMenu.showContent();
        } else {
            activity.slidingMenu.showSecondaryMenu();
        }
    }
}
