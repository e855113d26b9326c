/*
 * Hosts five A-share index sub-pages in a pager that is switched by five tab labels. initView
 * finds the tabs by generated resource names and wires each one to select its page without
 * animation. initData creates the fragments, fills the pager and highlights tab 0. On each page
 * change, MyOnPageChangeListener restyles the new and previous tabs and starts the new page's
 * first load if it has none. It also calls stop or pause methods on the market, ranking and global
 * pages as each case lists, and for three of the pages posts a runnable one second later on the
 * static handler.
 */
package com.sy.shiye.st.view.mianview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.leftactionview.AShareIndexGlobalView;
import com.sy.shiye.st.view.leftactionview.AShareIndexMarketView;
import com.sy.shiye.st.view.leftactionview.AShareIndexRankingView;
import com.sy.shiye.st.view.leftactionview.AshareIndexChinaEconomyChartView;
import com.sy.shiye.st.view.leftactionview.AshareIndexMessageView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import android.support.v4.view.ViewPager;

/**
 * A股指数页面
 */
@SuppressLint("HandlerLeak")
public class AshareIndexView extends BaseFragment {
	TextView[] tabButtons;
	/**
	 * Index of the highlighted tab; onPageSelected reads it as the previous tab before overwriting
	 * it.
	 */
	int currentIndex = 0;
	MyViewPager2 viewPager;
	public AShareIndexMarketView marketView;// 大盘指数
	public AShareIndexRankingView rankingView;
	public AShareIndexGlobalView globalView;
	public AshareIndexChinaEconomyChartView chinaEconomyView;
	public AshareIndexMessageView messageView;
	
	private ArrayList fragments;
	/**
	 * Static, so all instances and every listener case share one handler; it is passed to the
	 * China economy page and used to post the delayed runnables.
	 */
	static Handler handler;
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.ashare_index, null);
	    viewPager = (MyViewPager2) view.findViewById(R.id.viewpager);  
	    viewPager.disableTouch();
		currentIndex = 0;
		// Five tabs, matching the five fragments that initData adds to the pager.
		tabButtons = new TextView[5];
		for(int i=0; i<tabButtons.length; i++){
			// Ids are looked up by name: i from 0 to 4 gives middle_btn00 through middle_btn04. A
			// name that does not exist yields id 0, and no view is found for it.
			tabButtons[i] = (TextView) view.findViewById(mContext.getResources().getIdentifier("middle_btn0"+i, "id", mContext.getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
	    return view;
	}
	
	@Override
	protected void initData() {
		fragments = new ArrayList();
		marketView = AShareIndexMarketView.newInstance();
		rankingView = AShareIndexRankingView.newInstance();
		globalView = AShareIndexGlobalView.newInstance();
		chinaEconomyView = AshareIndexChinaEconomyChartView.newInstance(handler);
		messageView = AshareIndexMessageView.newInstance();
		// The add order fixes the page indices: 0 market, 1 ranking, 2 China economy, 3 global, 4
		// messages. The tab ids and the switch in onPageSelected rely on this order.
		fragments.add(marketView); 
		fragments.add(rankingView);
		fragments.add(chinaEconomyView);
		fragments.add(globalView);
		fragments.add(messageView);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
		// A limit of 5 covers the other four pages from any position, so the pager keeps every
		// fragment alive, and their views and loaded flags persist between tab switches.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// Only the starting tab is styled here; every later highlight change happens in
		// onPageSelected.
		tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Holds the tab index given at construction; a click jumps the pager to that page with smooth
	 * scrolling off, and onPageSelected then runs when the page actually changes.
	 */
	public static class MyOnClickListener implements android.view.View.OnClickListener{
		final AshareIndexView indexView;
		  private int index;

		public MyOnClickListener(AshareIndexView view,
				int i) {
			indexView = view;

			index = 0;

			index = i;
		}

		public void onClick(View v)
		{
			indexView.viewPager.setCurrentItem(index, false);
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final AshareIndexView indexView;

		public MyOnPageChangeListener(AshareIndexView view) {
			indexView = view;
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * Each case paints tab index with the selected skin background and colour, and resets
		 * tabButtons[currentIndex] to the plain shape and main text colour; at this point
		 * currentIndex still names the previous tab.
		 */
		public void onPageSelected(int index)
		{
			switch (index){
			case 0://大盘指数
				indexView.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
				indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
				indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
				indexView.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
				// The market page requests its data with the dialog shown only while it reports
				// not loaded, so returning to this tab later does not refetch.
				if ((indexView.marketView != null) && (!indexView.marketView.isLoaded()))
				{
					indexView.marketView.requestMarketData(false, true);
				}
				if (indexView.rankingView != null)
				{
					indexView.rankingView.stopUpdates();
				}
				if (indexView.globalView != null)
				{
					indexView.globalView.stopTimer();
				}
				// Posted with a 1000 ms delay; MarketTabRunnable receives this listener, and the
				// handler is the static field shared with the other cases.
				AshareIndexView.handler.postDelayed(new MarketTabRunnable(this),1000);

				break;
			case 1:
				indexView.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
				indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);
				indexView.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
				indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
				// The ranking page makes its first load with loadData(false, true, false); its own
				// updates are then paused rather than stopped, while the market and global timers
				// are stopped.
				if (!indexView.rankingView.isLoaded())
				{
					indexView.rankingView.loadData(false, true, false);
				}
				indexView.marketView.stopTimer();
				indexView.rankingView.pauseUpdates();
				if(indexView.globalView!=null){
					indexView.globalView.stopTimer();
				}
				AshareIndexView.handler.postDelayed(new RankingTabRunnable(this),1000);
				break;
			case 2://中国经济
				indexView.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
				indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);

				indexView.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
				indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
				// No runnable is posted for this page; it loads once, and the market, ranking and
				// global pages are halted.
				if (!indexView.chinaEconomyView.isLoaded()){
					indexView.chinaEconomyView.loadData(false, true);
				}
				indexView.marketView.stopTimer();
				if(indexView.rankingView!=null){
					indexView.rankingView.stopUpdates();
				}
				if(indexView.globalView!=null){
					indexView.globalView.stopTimer();
				}

				break;
			case 3://环球市场	
				indexView.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
				indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);

				indexView.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
				indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
				// The global page uses isStarted rather than isLoaded as its first-load test, and
				// its timer is left running while the market and ranking pages stop.
				if (!indexView.globalView.isStarted()){
					indexView.globalView.requestNews(false, true);
				}

				AshareIndexView.handler.postDelayed(new GlobalTabRunnable(this),1000);

				indexView.marketView.stopTimer();
				if(indexView.rankingView!=null){
					indexView.rankingView.stopUpdates();
				}
				break;
			case 4://消息页面		
				indexView.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(indexView.mContext, "_maintab_topbg_p"));
				indexView.tabButtons[indexView.currentIndex].setBackgroundResource(R.drawable.shape_middle_tab);		
				indexView.tabButtons[4].setTextColor(ChartUtils.getSkinColorId(indexView.mContext, "_ipo_ps_toptc"));
				indexView.tabButtons[indexView.currentIndex].setTextColor(indexView.mContext.getResources().getColor(R.color.ihoma_txt_main));
				// The first visit calls AshareIndexMessageView.loadData(false, true), which shows
				// the progress dialog and uses whatever filters that page holds, initially
				// showType "1" and an empty helpInfo.
				if (!indexView.messageView.isLoaded()){
					indexView.messageView.loadData(false, true);
				}
				indexView.marketView.stopTimer();
				if(indexView.rankingView!=null){
					indexView.rankingView.stopUpdates();
				}
				if(indexView.globalView!=null){
					indexView.globalView.stopTimer();
				}
				break;
			}

			// Stored only after the switch so that each case can reset the previous tab; an index
			// outside 0 to 4 matches no case but is still stored.
			indexView.currentIndex = index;
		}
	}
}
