/*
 * Switches the report detail to image mode: it checks the image box, clears the no-image box, sets
 * imageTag to "img" and rebuilds the content. MmgModeClickListener4 does the reverse.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

/**
 * 有图模式
 */
final class ImageModeClickListener5 implements View.OnClickListener
{
    final StudyReportDetailActivity activity;
    private final CheckBox imgCheckBox;
    private final CheckBox mmgCheckBox;

    ImageModeClickListener5(final StudyReportDetailActivity activity, CheckBox imgCheckBox, CheckBox mmgCheckBox)
    {
        this.activity = activity;
        this.imgCheckBox = imgCheckBox;
        this.mmgCheckBox = mmgCheckBox;
    }

    @Override
    public void onClick(View v)
    {
        // Both boxes are set by hand because two separate CheckBoxes do not turn each other off.
        // This keeps exactly one of them on.
        imgCheckBox.setChecked(true);
        mmgCheckBox.setChecked(false);

        activity.imageTag = "img";
        // Rendered content is cleared before showContent runs again with imageTag "img".
        activity.contentContainer.removeAllViews();
        StudyReportDetailActivity.showContent(activity);
    }
}
