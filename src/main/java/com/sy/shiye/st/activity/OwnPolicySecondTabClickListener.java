/*
 * Selects the second tab. It sets pageIndex to 1 and restyles every tab text so that only index 1
 * gets the skin's pressed background and top text color.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class OwnPolicySecondTabClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicySecondTabClickListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pageIndex = 1;
        for (int i = 0; i < activity.tabTexts.length; i++) {
            if (i == 1) {
                activity.tabTexts[i].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_bigdata_ownpolicy_top_bg_p"));
                activity.tabTexts[i].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            } else {
                // The other tabs lose their background, since resource 0 clears it, and get the
                // common text color back, so only one tab stays highlighted.
                activity.tabTexts[i].setBackgroundResource(0);
                activity.tabTexts[i].setTextColor(activity.getResources().getColor(R.color.common_text_color));
            }
        }
    }
}
