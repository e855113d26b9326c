package com.sy.shiye.st.view.company;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * PageChange监听器
 */
public class CompanyIndexTwoView$MyOnPageChangeListener implements
        ViewPager.OnPageChangeListener {

    /**
     * This field is never assigned in this class. It must be set before the first page change, or
     * onPageSelected throws on null.
     */
    CompanyIndexTwoView parent;

    @Override
    public void onPageSelected(int index) {
        // The page position is used as the tab position, so the pages must be ordered like the six
        // tabs. Only tab styling and data loading happen here; the container's chart is not
        // swapped.
        switch (index) {
            case 0:
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1_p"));
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2"));
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3"));
                parent.tabButtons[0].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                // selectedIndex still names the previous tab here, so its text color is reset
                // before the update at the end.
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                break;
            case 1:
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1"));
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3"));
                parent.tabButtons[1].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                // Only a chart already created by a tab tap is loaded here. Selecting this page
                // before that tab was ever tapped loads nothing.
                if (parent.bollView != null && !parent.bollView.isLoaded()) {
                        parent.bollView.loadData(parent.stockCode, "2");
                }
                break;
            case 2:
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1"));
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2"));
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3"));
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[2].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                // This follows the same rule as page 1 and passes the same argument the KDJ tab
                // uses.
                if (parent.kdjView != null && !parent.kdjView.isLoaded()) {
                    parent.kdjView.loadData(parent.stockCode, "1");
                }
                break;
            case 3:
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1"));
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2"));
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3"));
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[3].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                // Pages 3, 4 and 5, like page 0, only restyle the tabs and never trigger a load.
                break;
            case 4:
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1"));
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2"));
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3"));
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[4].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                break;
            case 5:
                parent.tabButtons[5].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn3_p"));
                parent.tabButtons[0].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn1"));
                parent.tabButtons[2].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[1].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn2"));
                parent.tabButtons[3].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[4].setBackgroundResource(ChartUtils
                        .getSkinDrawableId(parent.activity, "_as_market_btn4"));
                parent.tabButtons[5].setTextColor(parent.activity
                        .getResources().getColor(2131427330));
                parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
                        .getResources().getColor(2131427754));
                break;
            default:
                break;
        }
        // This is updated last so that the color reset above targets the previous tab.
        parent.selectedIndex = index;
    }

    /**
     * Scroll state and offsets are ignored; only the final selection matters.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, final float arg1, int arg2) {
    }

}
