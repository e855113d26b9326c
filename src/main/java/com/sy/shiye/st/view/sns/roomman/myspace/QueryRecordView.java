/*
 * Hosts four query tabs in a pager: day transactions, day entrusts, history transactions and
 * history entrusts. Swiping is turned off, so only the four tab buttons change pages. Each child
 * gets this fragment's arguments, and the two history children also get handler. On each page
 * change the new tab's data may load, and the highlight moves from the previous tab to the new
 * one, with selectedTab tracking which tab is lit.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.sns.roomman.myspace.query.QueryDayEntrustView;
import com.sy.shiye.st.view.sns.roomman.myspace.query.QueryDayTransactionView;
import com.sy.shiye.st.view.sns.roomman.myspace.query.QueryHistoryEntrustView;
import com.sy.shiye.st.view.sns.roomman.myspace.query.QueryHistoryTransactionView;

import java.util.ArrayList;

/**
 * 查询记录：当日成交、当日委托、历史成交、历史委托
 */
public class QueryRecordView extends BaseFragment {

    /**
     * Index of the lit tab, from 0 to 3. onPageSelected reads the old value to unlight that tab
     * before storing the new one.
     */
    public int selectedTab = 0;

    MyViewPager2 viewPager;
    TextView[] tabButtons;

    private ArrayList fragments;
    public QueryDayTransactionView dayTransactionView;
    public QueryDayEntrustView dayEntrustView;
    public QueryHistoryTransactionView historyTransactionView;
    public QueryHistoryEntrustView historyEntrustView;

    public static QueryRecordView newInstance() {
        return new QueryRecordView();
    }

    private Handler handler = new QueryRecordHandler(this);

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ml_mytransaction_query, null);
        viewPager = (MyViewPager2) rootView.findViewById(R.id.fragment_middle_vp);
        // Touch paging is disabled, so tab clicks are the only way to change pages.
        viewPager.disableTouch();

        tabButtons = new TextView[4];
        for (int i = 0; i < tabButtons.length; i++) {
            // Buttons are found by name, middle_btn00 to middle_btn03, matching pager positions 0
            // to 3.
            tabButtons[i] = (TextView) rootView.findViewById(getResources().getIdentifier("middle_btn0" + i, "id", mContext.getPackageName()));
            tabButtons[i].setOnClickListener(new MyOnClickListener(i));
        }

        fragments = new ArrayList();
        dayTransactionView = QueryDayTransactionView.newInstance();
        dayEntrustView = QueryDayEntrustView.newInstance();
        // Only the history views receive handler, which is built from QueryRecordHandler for this
        // fragment.
        historyTransactionView = QueryHistoryTransactionView.newInstance(handler);
        historyEntrustView = QueryHistoryEntrustView.newInstance(handler);
        dayTransactionView.setArguments(getArguments());
        dayEntrustView.setArguments(getArguments());
        historyTransactionView.setArguments(getArguments());
        historyEntrustView.setArguments(getArguments());
        fragments.add(dayTransactionView);
        fragments.add(dayEntrustView);
        fragments.add(historyTransactionView);
        fragments.add(historyEntrustView);

        // Tab 0 is lit here directly because the page listener is attached afterwards and only
        // reports later page changes.
        tabButtons[selectedTab].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,"_maintab_topbg_p"));
        tabButtons[selectedTab].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));

        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 4 covers all four pages, so paging never destroys a tab fragment.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        return rootView;
    }

    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Jumps to the page without animation; the resulting page change then runs
            // onPageSelected.
            viewPager.setCurrentItem(index, false);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // For the day tabs, when hasMore is false it loads with (false, true).
                    // Otherwise it first resets pageIndex to 1 and cookie to "" and loads with
                    // (false, false), which starts again from page one.
                    if (dayTransactionView.hasMore == false) {
                        dayTransactionView.loadData(false, true);
                    } else {
                        dayTransactionView.pageIndex = 1;
                        dayTransactionView.cookie = "";
                        dayTransactionView.loadData(false, false);
                    }
                    break;
                case 1:
                    if (dayEntrustView.hasMore == false) {
                        dayEntrustView.loadData(false, true);
                    } else {
                        dayEntrustView.pageIndex = 1;
                        dayEntrustView.cookie = "";
                        dayEntrustView.loadData(false, false);
                    }
                    break;
                case 2:
                    // History transactions load only while loaded is false. History entrusts load
                    // only while hasMore is false; otherwise nothing is requested.
                    if (!historyTransactionView.loaded) {
                        historyTransactionView.loadData(false, true);
                    }
                    break;
                case 3:
                    if (!historyEntrustView.hasMore) {
                        historyEntrustView.loadData(false, true);
                    }
                    break;
                default:
                    break;
            }
            // The new tab gets the skin highlight, and the previous tab goes back to the plain
            // selector and text color.
            tabButtons[position].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
            tabButtons[position].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
            tabButtons[selectedTab].setBackgroundResource(R.drawable.combo_f5_btn_selector_right);
            tabButtons[selectedTab].setTextColor(mContext.getResources().getColor(R.color.white_highlight2));
            selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    protected void initData() {
    }
}
