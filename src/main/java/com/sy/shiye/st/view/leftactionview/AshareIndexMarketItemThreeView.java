/*
 * A plain view holder, not a fragment, that builds a four-page pager of CapitalFlowPanel charts
 * with four tab buttons above it. The constructor inflates the layout, finds the tabs and their
 * labels by resource name, creates the four panels, loads data into the first panel with the given
 * flag, and installs the pager adapter and page listener. When a page is selected,
 * MyOnPageChangeListener restyles the tabs and calls loadChangeData with the flags "1" to "4" for
 * pages 0 to 3. The selectedIndex field is shared between the constructor and the listener, and it
 * records the page that was current before each change.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart.CapitalFlowPanel;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.support.v4.view.ViewPager;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;

@SuppressLint("HandlerLeak")
public final class AshareIndexMarketItemThreeView {
	/**
	 * There are four buttons, and each button's index matches its pager page position.
	 */
	TextView[] tabButtons;
	private View rootView;
	private List pageViews;
	CapitalFlowPanel firstChart;
	CapitalFlowPanel secondChart;
	CapitalFlowPanel thirdChart;
	CapitalFlowPanel fourthChart;
	/**
	 * In onPageSelected this still holds the previous page until the end of that method.
	 */
	int selectedIndex = 0;
	MyViewPager2 viewPager;

	private Handler handler;
	BaseActivity activity;

	public final View getRootView() {
		return this.rootView;
	}

	

	public AshareIndexMarketItemThreeView(final BaseActivity activity, String initialChangeFlag, final Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.setupViews(initialChangeFlag);
	}

	private void setupViews(final String initialChangeFlag) {

		this.rootView = LayoutInflater.from(activity).inflate(R.layout.ashareindex_twoview, null);
		this.viewPager = (MyViewPager2) this.rootView.findViewById(R.id.vPager);
		// MyViewPager2 is told to disable touch, and each tab gets a touch listener built with its
		// index.
		this.viewPager.disableTouch();
		this.selectedIndex = 0;
		tabButtons = new TextView[4];

		for (int i = 0; i < 4; ++i) {
			// The ids are resolved by name at runtime, so i = 2 looks up "middle_btn02" in this
			// package.
			this.tabButtons[i] = (TextView) this.rootView.findViewById(this.activity.getResources().getIdentifier("middle_btn0" + i, "id", this.activity.getPackageName()));
			this.tabButtons[i].setOnTouchListener(new ThreeTabTouchListener(this, i));
			this.tabButtons[i]
					.setText(this.activity.getResources().getIdentifier("as_marketbtn2_tv" + (i + 1), "string", this.activity.getPackageName()));
		}
		this.pageViews = new ArrayList();
		this.firstChart = new CapitalFlowPanel(activity);
		this.secondChart = new CapitalFlowPanel(activity);
		this.thirdChart = new CapitalFlowPanel(activity);
		this.fourthChart = new CapitalFlowPanel(activity);
		this.pageViews.add(this.firstChart.getRootView());
		this.pageViews.add(this.secondChart.getRootView());
		this.pageViews.add(this.thirdChart.getRootView());
		this.pageViews.add(this.fourthChart.getRootView());
		// Only the first panel is loaded here. Later pages trigger loadChangeData when they are
		// selected.
		this.firstChart.loadData(this.activity, initialChangeFlag);

		this.viewPager.setAdapter(new MyPagerAdapter(this, this.pageViews));
		// A limit equal to the page count (4) keeps every page attached, so destroyItem is not
		// reached through ordinary paging.
		this.viewPager.setOffscreenPageLimit(this.pageViews.size());
		this.viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// These backgrounds reproduce the page-0 case of onPageSelected, which the pager does not
		// fire for the initial page.
		this.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_as_market_btn1_p"));
		this.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_as_market_btn2"));
		this.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_as_market_btn4"));
		this.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_as_market_btn3"));
	}

	public final void loadChangeData(final String changeFlag) {
		// The callback receives this view and the flag, the task is told to show its indicator,
		// and the changeFlag is the only request parameter.
		new JSONObjectAsyncTasker(this.activity, UrlConstants.changeFundFlowUrl, new ThreeFundCallback(this, changeFlag),true).execute(new HashMap<?,?>[] { RequestParamUtil.toMap(new String[] { "changeFlag" }, new String[] { changeFlag }) });
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	   final AshareIndexMarketItemThreeView view;

	   public MyOnPageChangeListener(AshareIndexMarketItemThreeView view) {
	      this.view = view;
	   }

	   public void onPageScrollStateChanged(int state) {
	   }

	   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	   }

	   /**
	    * Each case gives the new page's tab a "_p" background and the other three their plain
	    * ones. It colors the new tab with one color resource and the previously selected tab with
	    * another, then requests data with the flag position + 1.
	    */
	   public void onPageSelected(int position) {
	      switch(position) {
	      case 0:
	         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1_p"));
	         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
	         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
	         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
	         this.view.tabButtons[0].setTextColor(this.view.activity.getResources().getColor(2131427330));
	         // selectedIndex still names the old page here, so this recolors the tab being left.
	         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
	         this.view.loadChangeData("1");
	         break;
	      case 1:
	         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2_p"));
	         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
	         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
	         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
	         this.view.tabButtons[1].setTextColor(this.view.activity.getResources().getColor(2131427330));
	         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
	         this.view.loadChangeData("2");
	         break;
	      case 2:
	         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2_p"));
	         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
	         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
	         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
	         this.view.tabButtons[2].setTextColor(this.view.activity.getResources().getColor(2131427330));
	         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
	         this.view.loadChangeData("3");
	         break;
	      case 3:
	         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3_p"));
	         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
	         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
	         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
	         this.view.tabButtons[3].setTextColor(this.view.activity.getResources().getColor(2131427330));
	         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
	         this.view.loadChangeData("4");
	      }

	      // Updated last, so the color calls above see the earlier page.
	      this.view.selectedIndex = position;
	   }
	}

	public static class MyPagerAdapter extends PagerAdapter {
	   public List views;
	   final AshareIndexMarketItemThreeView owner;

	   public MyPagerAdapter(AshareIndexMarketItemThreeView owner, List views) {
	      super();
	      this.owner = owner;
	      this.views = views;
	   }

	   /**
	    * The view is removed by its list position, which matches the position instantiateItem used
	    * to add it.
	    */
	   public void destroyItem(View container, int position, Object object) {
	      ((ViewPager)container).removeView((View)this.views.get(position));
	   }

	   public void finishUpdate(View container) {
	   }

	   public int getCount() {
	      return this.views.size();
	   }

	   public Object instantiateItem(View container, int position) {
	      ((ViewPager)container).addView((View)this.views.get(position), 0);
	      // The page view itself is returned as the key, which is why isViewFromObject compares by
	      // identity.
	      return this.views.get(position);
	   }

	   public boolean isViewFromObject(View view, Object object) {
	      return view == object;
	   }

	   public void restoreState(Parcelable state, ClassLoader loader) {
	   }

	   public Parcelable saveState() {
	      // Returning null means no pager state is saved across recreation.
	      return null;
	   }

	   public void startUpdate(View container) {
	   }
	}
}
