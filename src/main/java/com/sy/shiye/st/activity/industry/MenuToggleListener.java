/*
 * Each click toggles the sliding menu: if the secondary menu is showing, the content is shown;
 * otherwise the secondary menu opens.
 */
package com.sy.shiye.st.activity.industry;

import android.view.View;

final class MenuToggleListener implements View.OnClickListener {
    final IMainActivity activity;

    MenuToggleListener(IMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.slidingMenu.isSecondaryMenuShowing()) {
            activity.slidingMenu.showContent();
        } else {
            activity.slidingMenu.showSecondaryMenu();
        }
    }
}
