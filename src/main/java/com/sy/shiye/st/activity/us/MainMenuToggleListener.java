/*
 * Toggles the sliding menu's secondary panel: a click returns to the content if that panel is open
 * and opens it otherwise.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class MainMenuToggleListener implements View.OnClickListener {
    final USMainActivity activity;

    MainMenuToggleListener(USMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // Rapid repeat taps, as judged by CommonUtils.isFastClick, are dropped so the menu does
        // not flip twice.
        if (!CommonUtils.isFastClick()) {
            if (activity.slidingMenu.isSecondaryMenuShowing()) {
                activity.slidingMenu.showContent();
            } else {
                activity.slidingMenu.showSecondaryMenu();
            }
        }
    }
}
