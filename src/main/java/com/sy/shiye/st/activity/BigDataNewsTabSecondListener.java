/*
 * Mirror of the first tab listener. When userAddFlag is not already "1", it gives removeButton the
 * pressed skin and white text, resets addButton to the normal skin, and reapplies 10px vertical
 * padding, since a new background can reset padding. It then stores "1" and reloads the detail.
 * Tapping the active tab again does nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class BigDataNewsTabSecondListener implements View.OnClickListener {
    final BigDataCCTVNewsDetailActivity activity;

    BigDataNewsTabSecondListener(BigDataCCTVNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!"1".equals(this.activity.userAddFlag)) {
            this.activity.removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn_p"));
            this.activity.removeButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn"));
            this.activity.addButton.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
            this.activity.addButton.setPadding(0, 10, 0, 10);
            this.activity.removeButton.setPadding(0, 10, 0, 10);
            this.activity.userAddFlag = "1";
            this.activity.loadDetail();
        } 
    }
}
