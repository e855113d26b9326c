/*
 * Selects the first of two tabs on the money detail screen. If userAddFlag is not already "0", it
 * styles addButton as pressed and removeButton as normal, sets the flag to "0" and reloads the
 * detail. Tapping the tab that is already selected does nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class MoneyDetailFirstTabListener implements View.OnClickListener
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailFirstTabListener(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (!"0".equals(this.activity.userAddFlag)) {
            this.activity.addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn_p"));
            this.activity.addButton.setTextColor(this.activity.getResources().getColor(2131427330));
            this.activity.removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn"));
            this.activity.removeButton.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
            // Padding is set after the backgrounds because setting a background resource can
            // replace a view's padding with the drawable's.
            this.activity.addButton.setPadding(0, 10, 0, 10);
            this.activity.removeButton.setPadding(0, 10, 0, 10);
            // The flag is updated before reloadDetail runs.
            this.activity.userAddFlag = "0";
            BigDataMoneyDetailActivity.reloadDetail(this.activity);
        }
    }
}
