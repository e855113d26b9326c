/*
 * Switches the report detail to no-image mode: it clears the image box, checks the no-image box,
 * sets imageTag to "mmg" and rebuilds the content. ImageModeClickListener5 does the reverse.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

/**
 * 无图模式
 */
final class MmgModeClickListener4 implements View.OnClickListener
{
    final StudyReportDetailActivity activity;
    private final CheckBox imgCheckBox;
    private final CheckBox mmgCheckBox;

    MmgModeClickListener4(final StudyReportDetailActivity activity, CheckBox imgCheckBox, CheckBox mmgCheckBox)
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
        imgCheckBox.setChecked(false);
        mmgCheckBox.setChecked(true);

        activity.imageTag = "mmg";
        // Rendered content is cleared before showContent runs again with imageTag "mmg".
        activity.contentContainer.removeAllViews();
        StudyReportDetailActivity.showContent(activity);
    }
}
