/*
 * Switches the detail view to "mmg" mode. It unchecks imgBox, checks mmgBox, stores the tag,
 * clears webContainer and calls showContent. Both boxes are set by hand so only one stays checked,
 * which mirrors ImageModeClickListener4.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class MmgModeClickListener3 implements View.OnClickListener {
    final SpecialDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    MmgModeClickListener3(SpecialDetailActivity activity, CheckBox imgBox, CheckBox mmgBox) {
        this.activity = activity;
        this.imgBox = imgBox;
        this.mmgBox = mmgBox;
    }

    @Override
    public final void onClick(View view) {
        imgBox.setChecked(false);
        mmgBox.setChecked(true);
        activity.imageTag = "mmg";
        activity.webContainer.removeAllViews();
        SpecialDetailActivity.showContent(activity);
    }
}
