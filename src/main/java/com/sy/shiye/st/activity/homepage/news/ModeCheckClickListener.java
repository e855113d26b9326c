package com.sy.shiye.st.activity.homepage.news;

import android.view.View;
import android.widget.CheckBox;

/**
 * 模式选择点击
 */
final class ModeCheckClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;
    private final CheckBox firstBox;
    private final CheckBox secondBox;

    ModeCheckClickListener(AShareIndexNewsDetailActivity activity, CheckBox box1, CheckBox box2) {
        this.activity = activity;
        this.firstBox = box1;
        this.secondBox = box2;
    }

    /**
     * Clears the first box and checks the second, then sets imageTag to "mmg". The layout is
     * emptied before showWebContent runs, with the new mode already set.
     */
    @Override
    public final void onClick(View view) {
        firstBox.setChecked(false);
        secondBox.setChecked(true);
        activity.imageTag = "mmg";
        activity.webContainer.removeAllViews();
        AShareIndexNewsDetailActivity.showWebContent(activity);
    }
}
