/*
 * Caches a company row's views. CompanyListAdapter.getView fills it once when a row is inflated
 * and reuses it through the row's tag.
 */
package com.sy.shiye.st.view.myattentionview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CHScrollView;

/** 列表项 ViewHolder */
final class ViewHolder {

    TextView nameView;
    TextView priceView;
    TextView rateView;
    RelativeLayout rowLayout;
    LinearLayout columnsLayout;
    CHScrollView scrollView;

}
