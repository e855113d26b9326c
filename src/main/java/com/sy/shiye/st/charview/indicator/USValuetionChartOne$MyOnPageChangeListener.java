package com.sy.shiye.st.charview.indicator;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class USValuetionChartOne$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    USValuetionChartOne owner;

    /**
     * arg0 indexes tabViews, so only pages 0 to 3 are valid. The newly selected tab is highlighted
     * first, then the previous one is reset, and then the index is recorded.
     */
    @Override
    public void onPageSelected(int arg0) {
        owner.tabViews[arg0].setBackgroundResource(ChartUtils.getSkinDrawableId(
                owner.activity, "_val_chart_tabtvbg_p"));
        owner.tabViews[arg0].setTextColor(ChartUtils.getSkinColorId(
                owner.activity, "_ipo_ps_toptc"));
        owner.tabViews[owner.currentTabIndex].setTextColor(owner.activity.getResources()
                .getColor(R.color.top_txt));
        owner.tabViews[owner.currentTabIndex].setBackgroundResource(R.drawable.bt_stock_detail_nav_v2);
        owner.currentTabIndex = arg0;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
