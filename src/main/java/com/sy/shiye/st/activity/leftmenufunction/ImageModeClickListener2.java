package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

/**
 * 图片模式选择
 */
final class ImageModeClickListener2 implements View.OnClickListener {
    private final CheckBox imageCheck;
    private final CheckBox textCheck;

    ImageModeClickListener2(MyNewsDetailActivity activity, CheckBox imageCheck, CheckBox textCheck) {
        this.activity = activity;
        this.imageCheck = imageCheck;
        this.textCheck = textCheck;
    }

    final MyNewsDetailActivity activity;

    @Override
    public void onClick(View v) {
        // Always selects image mode. The two boxes are kept exclusive here by hand, and content is
        // cleared before showContent, as with font size.
        imageCheck.setChecked(true);
        textCheck.setChecked(false);
        activity.imageTag = "img";
        activity.contentContainer.removeAllViews();
        activity.showContent();
    }
}
