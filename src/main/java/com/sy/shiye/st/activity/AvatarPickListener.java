/*
 * Click handler that swaps the picker helper's root view into the slide panel, clearing earlier
 * children first so only it remains, then shows the panel.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AvatarPickListener implements View.OnClickListener {
    final CompleteUserInfoActivity activity;

    AvatarPickListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.slidePanel.removeAllViews();
        activity.slidePanel.addView(activity.pickerHelper.getRootView());
        CompleteUserInfoActivity.showSlidePanel(activity);
    }
}
