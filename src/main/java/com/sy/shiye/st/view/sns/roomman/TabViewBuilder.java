/*
 * Builds one clickable header tab per name in tabNames, except the last seven, and adds them to
 * the view's header layout. Each tab gets the shared layout params and a grey 16dp label with the
 * plain arrow. It also gets a TabClickListener holding its index and the shared detail and
 * first-column lists. The header layout and header text then take the skin's tab background, and
 * the header text is shown.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

final class TabViewBuilder implements Runnable {

    final MyOptionalView view;
    private final List tabNames;
    private final List detailLists;
    private final List firstColumnValues;

    TabViewBuilder(MyOptionalView view, List tabNames, List detailLists,
                   List firstColumnValues) {
        this.view = view;
        this.tabNames = tabNames;
        this.detailLists = detailLists;
        this.firstColumnValues = firstColumnValues;
    }

    @Override
    public final void run() {
        // With 12 names this gives 5 tabs, indexes 0 to 4, and with 7 or fewer names the loop adds
        // none; tab i sorts on column i + 1 of each row in RateComparator.
        int tabCount = tabNames.size() - 7;
        for (int i = 0; i < tabCount; ++i) {
            TextView tv = new TextView(view.mContext, null);
            tv.setTextColor(view.mContext.getResources().getColor(R.color.color_777777));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(view.headerParams);
            tv.setText((CharSequence) tabNames.get(i));
            tv.setCompoundDrawables(null, null, view.arrowIcon, null);
            view.headerLayout.addView(tv);
            tv.setOnClickListener(new TabClickListener(this, i, detailLists, firstColumnValues, tv));
        }
        view.headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(view.mContext,
                "_myatteniontab_topbg"));
        view.headerText.setBackgroundResource(ChartUtils.getSkinDrawableId(view.mContext,
                "_myatteniontab_topbg"));
        view.headerText.setVisibility(View.VISIBLE);
    }
}
