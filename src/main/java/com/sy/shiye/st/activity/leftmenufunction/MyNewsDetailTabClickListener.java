package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class MyNewsDetailTabClickListener implements View.OnClickListener {

    final MyNewsDetailActivity activity;
    private final CheckBox firstBox;
    private final CheckBox secondBox;

    MyNewsDetailTabClickListener(MyNewsDetailActivity activity, CheckBox firstBox, CheckBox secondBox) {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public void onClick(View v) {
        // Swaps the checked box, then clears old views before showContent so new content does not
        // stack on them.
        firstBox.setChecked(false);
        secondBox.setChecked(true);
        activity.imageTag = "mmg";
        activity.contentContainer.removeAllViews();
        activity.showContent();
    }
}
