package com.sy.shiye.st.activity.homepage.ashareindex;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

//viewpager换页事件监听
public class AshareIndexMainActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final  AshareIndexMainActivity activity;

    public AshareIndexMainActivity$MyOnPageChangeListener(AshareIndexMainActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * currentIndex still holds the previous page until the end of this method. Each case
     * highlights the new tab and resets the previous one. Updating it earlier would reset the new
     * tab instead.
     */
    @Override
    public void onPageSelected(int arg0) {

        // All four views are created before this listener is attached, so the unchecked calls
        // below cannot hit null.
        switch (arg0) {

            case 0:
                activity.tabButtons[0]
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentIndex].setBackgroundResource(R.drawable.main_tab_top_bg);
                activity.tabButtons[activity.currentIndex].setTextColor(activity.getResources().getColor(R.color.text_normal_3_));
                
                activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

                //请求大盘数据
                if (activity.marketView != null && !activity.marketView.isLoaded()) {
                    activity.marketView.requestMarketData(false, true);
                }

                // On leaving the other pages, their timers and updates stop.
                if (activity.rankingView != null) {
                    activity.rankingView.stopUpdates();
                }
                if (activity.globalView != null) {
                    activity.globalView.stopTimer();
                }

                // Runs after 1000 ms. The task gets this listener, not the activity.
                activity.handler.postDelayed(new PageAutoScrollTask( this), 1000);
                break;
            case 1:
                activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentIndex].setBackgroundResource(R.drawable.main_tab_top_bg);
                activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                activity.tabButtons[activity.currentIndex].setTextColor(activity.getResources().getColor(R.color.text_normal_3_));

                //请求涨跌排行数据
                if (!activity.rankingView.isLoaded()) {
                    activity.rankingView.loadData(false, true, false);
                }

                activity.marketView.stopTimer();

                // Ranking is paused here; on the other pages it is stopped.
                activity.rankingView.pauseUpdates();

                if (activity.globalView != null) {
                    activity.globalView.stopTimer();
                }

                activity.handler.postDelayed(new PageIndicatorTask(this), 1000);
                break;

            case 2:
                activity.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentIndex].setBackgroundResource(R.drawable.main_tab_top_bg);
                activity.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                activity.tabButtons[activity.currentIndex].setTextColor(activity.getResources().getColor(R.color.text_normal_3_));

                // This page restarts no timer and posts no delayed task.
                if (!activity.chinaEconomyChartView.isLoaded()) {
                    activity.chinaEconomyChartView.loadData(false, true);
                }
                
                activity.marketView.stopTimer();
                if (activity.rankingView != null) {
                    activity.rankingView.stopUpdates();
                }
                if (activity.globalView != null) {
                    activity.globalView.stopTimer();
                }
                break;

            case 3:
                activity.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                activity.tabButtons[activity.currentIndex].setBackgroundResource(R.drawable.main_tab_top_bg);
                activity.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                activity.tabButtons[activity.currentIndex].setTextColor(activity.getResources().getColor(R.color.text_normal_3_));

                // The request runs only if the global page has not started. DataRefreshTask
                // follows 1000 ms later either way.
                if (!activity.globalView.isStarted()) {
                    activity.globalView.requestNews(false, true);
                }

                activity.handler.postDelayed(new DataRefreshTask(this), 1000);

                activity.marketView.stopTimer();
                if (activity.rankingView != null) {
                    activity.rankingView.stopUpdates();
                }
                break;
            default:
                break;
        }
        // Must stay last, because every case above reads the previous index.
        activity.currentIndex = arg0;
    }

}
