/*
 * Selects the second of two tabs on the money detail screen. If userAddFlag is not already "1", it
 * styles removeButton as pressed and addButton as normal, sets the flag to "1" and reloads.
 * Tapping the tab that is already selected does nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class MoneyDetailSecondTabListener implements View.OnClickListener
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailSecondTabListener(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (!"1".equals(this.activity.userAddFlag)) {
            this.activity.removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn_p"));
            this.activity.removeButton.setTextColor(this.activity.getResources().getColor(2131427330));
            this.activity.addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn"));
            this.activity.addButton.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
            // Padding is reapplied after both background changes, which can replace it.
            this.activity.addButton.setPadding(0, 10, 0, 10);
            this.activity.removeButton.setPadding(0, 10, 0, 10);
            // Mirrors MoneyDetailFirstTabListener with the buttons swapped. The flag is updated
            // before reloadDetail runs.
            this.activity.userAddFlag = "1";
            BigDataMoneyDetailActivity.reloadDetail(this.activity);
        }
    }
}
