/*
 * Caches the views of one inflated table row so recycled rows skip the findViewById calls.
 * columnsLayout holds the column TextViews that UsStockAdapter builds, one per column index.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.UsStockScrollView;

final class UsStockViewHolder {

    LinearLayout columnsLayout;
    TextView nameView;
    TextView codeView;
    UsStockScrollView scrollView;
    RelativeLayout rowLayout;
    final  UsStockThreeTypeActivity activity;

    UsStockViewHolder(UsStockThreeTypeActivity activity) {
    	this.activity = activity;
    }
}
