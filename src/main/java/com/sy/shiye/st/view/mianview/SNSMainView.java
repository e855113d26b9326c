/*
 * Fragment hosting a two-page pager, a group-room page and a special page, switched by two tab
 * buttons. newInstance stores the caller's Handler in a static field shared by every instance and
 * passed to the group-room page, so it must be called before the view is built. Tab clicks move
 * the pager, the page-change listener restyles tabs, starts first loads and sends 2048 to the
 * handler, and currentIndex records the selected tab for refreshTabState.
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.sns.SNSGroupRoomView;
import com.sy.shiye.st.view.sns.SNSSpecialView;

import java.util.ArrayList;
import android.support.v4.view.ViewPager;

@SuppressLint("HandlerLeak")
public class SNSMainView extends BaseFragment {

	/**
	 * Static, so the handler from the latest newInstance call is the one every instance and the
	 * page listener use.
	 */
	static Handler handler;
	public static SNSMainView newInstance(Handler h) {
		handler = h;
		return new SNSMainView();
	}

    /**
     * Pages in tab order: index 0 is groupRoomView, index 1 is specialView.
     */
    private ArrayList pages;
	public SNSGroupRoomView groupRoomView;
    public SNSSpecialView specialView;
	
	MyViewPager2 viewPager;
	TextView[] tabButtons;
	/**
	 * Index of the highlighted tab; starts at 0 and is changed only by the page-change listener.
	 */
	int currentIndex = 0;

	/**
	 * Builds tabs, pages and pager, then highlights tab currentIndex; initData re-applies the same
	 * highlight.
	 */
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sns_mainview, null);
        viewPager = (MyViewPager2) v.findViewById(2131165495);
        viewPager.disableTouch();
        tabButtons = new TextView[2];
        for (int i = 0; i < tabButtons.length; i++) {
            // Tab ids are looked up by name: i = 0 gives middle_btn00, i = 1 gives middle_btn01.
            tabButtons[i] = (TextView) v.findViewById(mContext.getResources()
                    .getIdentifier("middle_btn0" + i, "id", mContext.getPackageName()));
            tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
        }

        pages = new ArrayList();
    	groupRoomView = SNSGroupRoomView.newInstance(handler);
        specialView = SNSSpecialView.newInstance();
    	pages.add(groupRoomView);
        pages.add(specialView);

        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages));
        // A limit of 2 with only two pages keeps both page fragments retained while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
        
		tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));

		return v;
	}
	
	@Override
	protected void initData() {
		tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
	}
	
    public final int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Re-applies the skin highlight to the current tab. On tab 1 the special list adapter is
     * refreshed; on tab 0 setHasMore(false) is called, which makes the next switch to tab 1 start
     * loadPageByUser, because the listener loads only when getHasMore() is false.
     */
    public final void refreshTabState() {
        tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
        tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
        if (currentIndex == 1) {
            if (specialView.adapter != null)
                specialView.adapter.notifyDataSetChangedAndClearCachedViews();
        } else {
            specialView.setHasMore(false);
        }
    }

	/**
	 * Moves the pager to a fixed tab index without smooth scrolling; restyling is left to the
	 * page-change listener.
	 */
	public static class MyOnClickListener implements View.OnClickListener {

		final SNSMainView outerView;
		private int tabIndex;

		public MyOnClickListener(SNSMainView mainView, int tabIndex) {
			outerView = mainView;
			this.tabIndex = 0;
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View v) {
			outerView.viewPager.setCurrentItem(tabIndex, false);
		}

	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final SNSMainView outerView;

		public MyOnPageChangeListener(SNSMainView mainView) {
			outerView = mainView;
		}

		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		/**
		 * Each page loads only when its view reports no data yet, then message 2048 goes to the
		 * static handler; other positions only update currentIndex.
		 */
		@Override
		public void onPageSelected(int position) {
			switch(position) {
			case 0:
				outerView.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
				outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
				outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
				outerView.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
				// load
				if (outerView.groupRoomView != null && !outerView.groupRoomView.isDataLoaded())
					outerView.groupRoomView.loadRooms(false, true);
				SNSMainView.handler.sendEmptyMessage(2048);
				break;
			case 1:
	            outerView.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
	            outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
	            outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
	            outerView.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
	            // load
	            if (outerView.specialView != null && !outerView.specialView.getHasMore())
	                outerView.specialView.loadPageByUser(false, true, true);
	            SNSMainView.handler.sendEmptyMessage(2048);
	            break;
			}
			// Written after the switch, which needs the old index to reset the tab being left.
			outerView.currentIndex = position;
		}

	}
}
