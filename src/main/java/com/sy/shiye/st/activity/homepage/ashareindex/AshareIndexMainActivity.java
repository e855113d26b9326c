/*
 * Hosts four market pages in a ViewPager driven by four tab labels, and keeps periodic updates
 * running only for the page being shown. A tab click jumps straight to its page.
 * MyOnPageChangeListener then swaps the tab highlight, loads the page's data the first time it is
 * shown, stops the other pages' updaters and posts a delayed task to the shared handler.
 * currentIndex holds the last selected page. The listener reads it before updating it, and onPause
 * and onResume use it to stop every updater and later restart only the current page's one.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.view.leftactionview.AShareIndexGlobalView;
import com.sy.shiye.st.view.leftactionview.AShareIndexMarketView;
import com.sy.shiye.st.view.leftactionview.AShareIndexRankingView;
import com.sy.shiye.st.view.leftactionview.AshareIndexChinaEconomyChartView;

import java.util.ArrayList;

/**
 * 大盘
 */

public class AshareIndexMainActivity extends BaseActivity {

    /**
     * Tab i selects page i of the pager, so the tab order must match the order in which fragments
     * are added.
     */
    TextView[] tabButtons;
    MyViewPager2 viewPager;
    private ImageButton backButton;

    public AShareIndexMarketView marketView;
    public AShareIndexRankingView rankingView;
    public AShareIndexGlobalView globalView;
    public AshareIndexChinaEconomyChartView chinaEconomyChartView;

    /**
     * Index of the last selected page; onCreate highlights this tab directly, since no page change
     * has happened yet.
     */
    int currentIndex = 0;
    private ArrayList fragments;

    /**
     * False until the first onResume, so the restart logic there runs only when the user returns
     * to the screen, not on first display.
     */
    private boolean resumed = false;

    /**
     * Shared by the delayed tasks posted in onPageSelected, and handed to the China economy chart
     * page.
     */
    Handler handler = new AshareIndexMainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ashare_index_main);

        initComponets();
        addListener();

        // Sets the first highlight after initComponets has created the tabs; later highlights come
        // from the page change listener.
        tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_maintab_topbg_p"));
        tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

    }

    @Override
    protected void initComponets() {
        viewPager = (MyViewPager2) findViewById(R.id.view_pager);
        viewPager.disableTouch();
        currentIndex = 0;

        //返回按钮
        backButton = (ImageButton) findViewById(R.id.btn_close);

        TextView titleView = (TextView) findViewById(R.id.ivTitleName);
        titleView.setText("大盘");

        RelativeLayout title = (RelativeLayout) findViewById(R.id.title_layout);
        title.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

        //初始化4个tab按钮
        tabButtons = new TextView[4];
        for (int i = 0; i < tabButtons.length; i++) {
            // The layout must contain views named middle_btn00 to middle_btn03, because each tab's
            // id is built from i and looked up by name.
            tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0" + i, "id", getPackageName()));
            tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
        }


        fragments = new ArrayList();
        //初始化viewpager
        marketView = AShareIndexMarketView.newInstance();
        rankingView = AShareIndexRankingView.newInstance();
        globalView = AShareIndexGlobalView.newInstance();
        // Only this page receives the activity's handler.
        chinaEconomyChartView = AshareIndexChinaEconomyChartView.newInstance(handler);

        // Page order is market, ranking, China economy, global. The case numbers in onPageSelected
        // and onResume rely on this order, so case 3 is the global page.
        fragments.add(marketView);
        fragments.add(rankingView);
        fragments.add(chinaEconomyChartView);
        fragments.add(globalView);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 控制实体内存中缓存的页数
        viewPager.setOffscreenPageLimit(4);

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new AshareIndexMainCloseListener(this));
    }

    //监听返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the data screen, any back-key event, down or up, closes this screen with the
        // slide-out animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_no_move, R.anim.slide_out_right);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every page updater shown here is stopped while the screen is paused; the China economy
        // page has none to stop.
        if (marketView != null) {
            marketView.stopTimer();
        }
        if (rankingView != null) {
            rankingView.stopUpdates();
        }
        if (globalView != null) {
            globalView.stopTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a return to the screen, only the current page's updater restarts, and each is stopped
        // first so it starts again from a stopped state. Page 2 has nothing to restart. The market
        // timer gets HttpUtil.getRequestCount(), while the global timer is re-enabled and gets
        // HttpUtil.getErrorCount().
        if (resumed) {
            switch (currentIndex) {
                case 0:
                    if (marketView != null) {
                        marketView.stopTimer();
                        marketView.startTimer(HttpUtil.getRequestCount());
                    }
                    break;
                case 1:
                    if (rankingView != null) {
                        rankingView.stopUpdates();
                        rankingView.startUpdates();
                    }
                    break;
                case 3:
                    if (globalView != null) {
                        globalView.stopTimer();
                        globalView.enableTimer();
                        globalView.startTimer(HttpUtil.getErrorCount());
                    }
                    break;
                default:
                    break;
            }
        }
        resumed = true;
    }

    //tab标签单击事件监听
    public static class MyOnClickListener implements View.OnClickListener {
        final  AshareIndexMainActivity activity;
        private int index = 0;

        public MyOnClickListener(AshareIndexMainActivity activity, int i) {
        	this.activity = activity;
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Passing false jumps without the scroll animation; onPageSelected then does the tab
            // and updater switching.
            activity.viewPager.setCurrentItem(index, false);
        }
    }

    //viewpager换页事件监听
    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    	final  AshareIndexMainActivity activity;

        public MyOnPageChangeListener(AshareIndexMainActivity activity) {
        	this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Each case highlights the new tab and resets the tab at currentIndex, which still
            // holds the old page. It loads the page if not yet loaded and stops the other pages'
            // updaters. For pages 0, 1 and 3 it also posts a task that runs on the handler 1000 ms
            // later. For example, going from page 3 to page 1 highlights tab 1, resets tab 3,
            // loads ranking data if needed and stops the market and global timers.
            switch (position) {

                case 0:
                    activity.tabButtons[0]
    				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
                    activity.tabButtons[activity.currentIndex].setBackgroundResource(R.drawable.main_tab_top_bg);
                    activity.tabButtons[activity.currentIndex].setTextColor(activity.getResources().getColor(R.color.text_normal_3_));

                    activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

                    //请求大盘数据
                    if (activity.marketView != null && !activity.marketView.isLoaded()) {
                        // Requested only until the page reports itself loaded, so revisiting the
                        // tab does not fetch again.
                        activity.marketView.requestMarketData(false, true);
                    }

                    if (activity.rankingView != null) {
                        activity.rankingView.stopUpdates();
                    }
                    if (activity.globalView != null) {
                        activity.globalView.stopTimer();
                    }

                    // The task receives this listener and runs on the activity's handler after one
                    // second.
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

                    // Ranking's updater is only re-enabled here (the PageIndicatorTask posted below
                    // starts its timer); on the other pages it is stopped.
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

                    // Page 2 loads once, posts no delayed task and only stops the other pages'
                    // updaters.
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

                    // The global page requests news only if it has not started. globalView is not
                    // stopped in this case; only the market and ranking updaters are.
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
            // Updated last, so every case above can still reset the previously selected tab.
            activity.currentIndex = position;
        }

    }
}
