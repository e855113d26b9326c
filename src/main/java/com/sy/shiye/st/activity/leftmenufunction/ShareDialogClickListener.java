/*
 * Opens FileGroupPicker with pageTitle and the value 2 once DetailDataParser has filled pageTitle.
 * While pageTitle is empty, the click does nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class ShareDialogClickListener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    ShareDialogClickListener(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(activity.pageTitle)) {
            new FileGroupPicker(activity, activity.pageTitle, 2);
        }
    }
}
