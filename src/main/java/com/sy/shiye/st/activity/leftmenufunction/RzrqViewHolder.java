/*
 * Holds the views of one RzrqStockAdapter row; it is stored as the row view's tag so recycled rows
 * skip the findViewById lookups.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.RZRQScrollView;

final class RzrqViewHolder {
    LinearLayout cellContainer;
    TextView hiddenText;
    TextView nameText;
    RelativeLayout rowLayout;
    RZRQScrollView scrollView;
    final RZRQMoreActivity activity;

    RzrqViewHolder(RZRQMoreActivity rZRQMoreActivity) {
        this.activity = rZRQMoreActivity;
    }
}
