/*
 * Restyles the two tab buttons of the stock selection screen from handler messages. A what of 1
 * shows addButton as pressed, 2 shows removeButton as pressed, and any other code is ignored.
 * Unlike the money detail tab listeners, it changes no flag and reloads nothing.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class SelectStockTabHandler extends Handler
{
    final BigDataSelectStockDetailActivity activity;
    
    SelectStockTabHandler(final BigDataSelectStockDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        // A Handler built with no arguments runs messages on the Looper of the thread that created
        // it.
        switch (msg.what) {
            case 1: {
                this.activity.addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn_p"));
                this.activity.addButton.setTextColor(this.activity.getResources().getColor(2131427330));
                this.activity.removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn"));
                this.activity.removeButton.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                // Padding comes after the background changes, which can replace it.
                this.activity.addButton.setPadding(0, 10, 0, 10);
                this.activity.removeButton.setPadding(0, 10, 0, 10);
                break;
            }
            case 2: {
                this.activity.removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn_p"));
                this.activity.removeButton.setTextColor(this.activity.getResources().getColor(2131427330));
                this.activity.addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_bigdata_d_brbtn"));
                this.activity.addButton.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                // Same restyle as case 1 with the buttons swapped.
                this.activity.addButton.setPadding(0, 10, 0, 10);
                this.activity.removeButton.setPadding(0, 10, 0, 10);
                break;
            }
        }
    }
}
