/*
 * Keeps the activity's three tab labels and page data in step with its pager. When a page is
 * selected, the tab that was current gets the plain background and colour, and the new tab gets
 * the skin's selected background and colour. That page's list is then reloaded, unless a load is
 * already running. The activity's currentTab field is the shared state: it still names the old tab
 * while the restyling runs, and it is updated last.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.support.v4.view.ViewPager.OnPageChangeListener;


/**
 * 监听viewpager滑动改变标签状态
 */
public class BigDataMainActivity$MyOnPageChangeListener implements OnPageChangeListener {
    final BigDataMainActivity activity;

    public BigDataMainActivity$MyOnPageChangeListener(BigDataMainActivity bigdatamainactivity) {
        activity = bigdatamainactivity;
    }

    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentTab].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
                activity.tabButtons[activity.currentTab].setTextColor(activity.getResources().getColor(0x7f0b0194));
                activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                // Skipped while a load is already running, so no second overlapping request
                // starts; resetPageNum runs before loadData so the reload starts from the reset
                // page number.
                if (!activity.buyChangeView.isLoading()) {
                    activity.buyChangeView.resetPageNum();
                    activity.buyChangeView.loadData(false, true);
                }
                break;
            case 1:
                activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentTab].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
                activity.tabButtons[activity.currentTab].setTextColor(activity.getResources().getColor(0x7f0b0194));
                activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                if (!activity.saleChangeView.isLoading()) {
                    activity.saleChangeView.resetPageNum();
                    activity.saleChangeView.loadData(false, true);
                }
                break;
            case 2:
                activity.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentTab].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
                activity.tabButtons[activity.currentTab].setTextColor(activity.getResources().getColor(0x7f0b0194));
                activity.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                // The third page is checked with isLoadingMore and reloaded through requestData,
                // with no page reset.
                if (!activity.onwChangeView.isLoadingMore()) {
                    activity.onwChangeView.requestData(false, true);
                }
                break;
            default:
                break;
        }
        // Assigned only after the switch, so the lines above still restyle the tab that was
        // current before this selection.
        activity.currentTab = index;
    }

    /**
     * Scroll progress and scroll state are not used; only the final selection matters here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
