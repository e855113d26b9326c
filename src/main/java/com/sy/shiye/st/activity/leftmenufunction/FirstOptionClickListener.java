/*
 * Selects the first of two check boxes, sets the activity's imageTag to "img" and rebuilds the web
 * content so it is drawn again under the new tag.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class FirstOptionClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    FirstOptionClickListener(HostItemDetailActivity activity, CheckBox imgBox, CheckBox mmgBox) {
        this.activity = activity;
        this.imgBox = imgBox;
        this.mmgBox = mmgBox;
    }

    @Override
    public final void onClick(View v) {
        imgBox.setChecked(true);
        mmgBox.setChecked(false);
        activity.imageTag = "img";
        // The container is emptied before showContent, so the new rendering replaces the old views
        // instead of being added after them.
        activity.webContainer.removeAllViews();
        HostItemDetailActivity.showContent(activity);
    }
}
