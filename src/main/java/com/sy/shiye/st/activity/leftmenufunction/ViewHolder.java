/*
 * Caches the views of one list row so that StockListAdapter can rebind text, scroll position and
 * click handling without looking the views up again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.DZJYScrollView;

final class ViewHolder {
    /**
     * itemContainer holds the per-column TextViews in column order.
     */
    LinearLayout itemContainer;
    RelativeLayout rowLayout;
    DZJYScrollView scrollView;
    TextView subtitleView;
    TextView titleView;
    final DZJYMoreActivity activity;

    ViewHolder(DZJYMoreActivity dzjyMoreActivity) {
        this.activity = dzjyMoreActivity;
    }
}
