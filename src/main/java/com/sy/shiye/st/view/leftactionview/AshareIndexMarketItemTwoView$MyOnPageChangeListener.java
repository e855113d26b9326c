package com.sy.shiye.st.view.leftactionview;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * Keeps the tab skins and text colors in step with the selected page and starts a load for a page
 * whose chart has not loaded yet.
 */
public class AshareIndexMarketItemTwoView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final AshareIndexMarketItemTwoView owner;

    public AshareIndexMarketItemTwoView$MyOnPageChangeListener(final AshareIndexMarketItemTwoView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
        // Each case gives the selected tab its "_p" drawable and resets the others. The unselected
        // drawables are btn1, btn2, btn4 and btn3 for tabs 0 to 3, the same as in initView.
        switch (index) {
            case 0: {
                this.owner.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn1_p"));
                this.owner.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2"));
                this.owner.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn4"));
                this.owner.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn3"));
                this.owner.tabButtons[0].setTextColor(this.owner.activity.getResources().getColor(R.color.title));
                // currentPage still holds the page being left, so this grays the previous tab. It
                // must run before currentPage is updated at the end of the method.
                this.owner.tabButtons[this.owner.currentPage].setTextColor(this.owner.activity.getResources().getColor(R.color.textgray));
                // Flags are 1-based: page 0 requests "1", page 1 requests "2", and so on. A chart
                // that has already loaded is not requested again.
                if ((this.owner.chart1 != null) && (!this.owner.chart1.isLoaded())) {
                    this.owner.loadData("1");
                }
                break;
            }
            case 1: {
                this.owner.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2_p"));
                this.owner.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn1"));
                this.owner.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn4"));
                this.owner.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn3"));
                this.owner.tabButtons[1].setTextColor(this.owner.activity.getResources().getColor(R.color.title));
                this.owner.tabButtons[this.owner.currentPage].setTextColor(this.owner.activity.getResources().getColor(R.color.textgray));
                if ((this.owner.chart2 != null) && (!this.owner.chart2.isLoaded())) {
                    this.owner.loadData("2");
                }
                break;
            }
            case 2: {
                this.owner.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2_p"));
                this.owner.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn1"));
                this.owner.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2"));
                this.owner.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn3"));
                this.owner.tabButtons[2].setTextColor(this.owner.activity.getResources().getColor(R.color.title));
                this.owner.tabButtons[this.owner.currentPage].setTextColor(this.owner.activity.getResources().getColor(R.color.textgray));
                if ((this.owner.chart3 != null) && (!this.owner.chart3.isLoaded())) {
                    this.owner.loadData("3");
                }
                break;
            }
            case 3: {
                this.owner.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn3_p"));
                this.owner.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn1"));
                this.owner.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn4"));
                this.owner.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2"));
                this.owner.tabButtons[3].setTextColor(this.owner.activity.getResources().getColor(R.color.title));
                this.owner.tabButtons[this.owner.currentPage].setTextColor(this.owner.activity.getResources().getColor(R.color.textgray));
                if ((this.owner.chart4 != null) && (!this.owner.chart4.isLoaded())) {
                    this.owner.loadData("4");
                }
                break;
            }
        }
        // Updated only after the switch, because every case reads the old value first. An index
        // outside 0 to 3 changes nothing but this field.
        this.owner.currentPage = index;
    }
}
