/*
 * Switches the detail view to "img" mode. It checks imgBox, unchecks mmgBox, stores the tag,
 * clears webContainer and calls showContent. Both boxes are set by hand so only one stays checked,
 * which mirrors MmgModeClickListener3.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class ImageModeClickListener4 implements View.OnClickListener {
    final SpecialDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    ImageModeClickListener4(SpecialDetailActivity activity, CheckBox imgBox, CheckBox mmgBox) {
        this.activity = activity;
        this.imgBox = imgBox;
        this.mmgBox = mmgBox;
    }

    @Override
    public final void onClick(View view) {
        imgBox.setChecked(true);
        mmgBox.setChecked(false);
        activity.imageTag = "img";
        activity.webContainer.removeAllViews();
        SpecialDetailActivity.showContent(activity);
    }
}
