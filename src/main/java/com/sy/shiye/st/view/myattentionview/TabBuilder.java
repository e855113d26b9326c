/*
 * Runnable that adds one clickable TextView per tab title to the view's header container. It then
 * applies the skin background to the header container and the sort header, and makes the sort
 * header visible. Each tab gets a TabClickListener holding its index and the shared row lists, so
 * a click sorts by that column.
 */
package com.sy.shiye.st.view.myattentionview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

final class TabBuilder implements Runnable {
    final MyViewCompanyView view;
    private final List tabTitles;
    private final List dataLists;
    private final List firstItems;

    TabBuilder(MyViewCompanyView myViewCompanyView, List list, List list2, List list3) {
        this.view = myViewCompanyView;
        this.tabTitles = list;
        this.dataLists = list2;
        this.firstItems = list3;
    }

    @Override
    public final void run() {
        int i = 0;
        // The last seven titles get no tab; ten titles make tabs 0 to 2, and seven or fewer make
        // none.
        int size = this.tabTitles.size() - 7;
        while (i < size) {
            TextView textView = new TextView(this.view.mContext, null);
            textView.setTextColor(this.view.mContext.getResources().getColor(2131427454));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(this.view.headerParams);
            // The titles must be CharSequences, such as the Strings CompanyListParser3 collects.
            textView.setText((CharSequence) this.tabTitles.get(i));
            // Each tab starts with the default icon, and TabSwitchTask swaps it for the
            // sort-direction icon.
            textView.setCompoundDrawables(null, null, this.view.defaultIcon, null);
            this.view.headerContainer.addView(textView);
            // Index i is the column; TabRowComparator reads row cell i + 1 because cell 0 holds
            // the row's first name.
            textView.setOnClickListener(new TabClickListener(this, i, this.dataLists, this.firstItems, textView));
            i++;
        }
        this.view.headerContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.mContext, "_myatteniontab_topbg"));
        this.view.sortHeaderView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.mContext, "_myatteniontab_topbg"));
        this.view.sortHeaderView.setVisibility(View.VISIBLE);
    }
}
