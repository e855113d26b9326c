/*
 * Opens ShareDialog2 with the '@'-joined share string that DetailDataParser builds. While shareUrl
 * is still empty, for instance before the detail is parsed, the click does nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class ShareClickListener2 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    ShareClickListener2(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(activity.shareUrl)) {
            new ShareDialog2(activity, activity.shareUrl);
        }
    }
}
