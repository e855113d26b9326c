/*
 * Builds a four-page chart panel. initView inflates the layout, finds four tab TextViews, wraps
 * four DualChartView pages in a ViewPager through MyPagerAdapter, and loads only the first chart
 * straight away, using the flag passed in. When a page is selected, MyOnPageChangeListener
 * restyles the tabs, moves the highlight text color from the previous tab to the new one, and
 * calls loadData with "1" to "4" if that page's chart reports it is not loaded. loadData starts an
 * asynchronous request whose result goes to TwoIndexCallback. The listener reads and writes this
 * object's package-visible fields, so currentPage, tabButtons and the chart fields are state
 * shared between the two classes.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart.DualChartView;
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
public final class AshareIndexMarketItemTwoView {

	/**
	 * Context for inflating, resource lookups, skin drawables and the request task; the nested
	 * listener reads it directly.
	 */
	BaseActivity activity;

	private View contentView;

	MyViewPager2 viewPager;

	/**
	 * Raw list of the four chart root views in page order; the adapter holds this same list, so
	 * index i here is ViewPager page i.
	 */
	private List pageViews;
	
	DualChartView chart1;
	DualChartView chart2;
	DualChartView chart3;
	DualChartView chart4;
	
	/**
	 * Four tabs, where index i matches page i; initView fills them from the ids middle_btn00 to
	 * middle_btn03.
	 */
	TextView[] tabButtons;
	
	/**
	 * Index of the page selected last; onPageSelected uses it to gray the old tab's text before
	 * overwriting it with the new index.
	 */
	int currentPage = 0;

	private Handler handler;

	/**
	 * All setup happens in the constructor, so getContentView returns a fully built view as soon
	 * as the object exists.
	 */
	public AshareIndexMarketItemTwoView(BaseActivity mContext, String flag, Handler mHandler) {
		this.activity = mContext;
		this.handler = mHandler;
		initView(flag);
	}

	public final View getContentView() {
		return contentView;
	}

	private void initView(String flag) {
		
		// The layout is inflated with a null parent, so the caller must add getContentView() to a
		// container itself.
		contentView = LayoutInflater.from(activity).inflate(R.layout.activity_index_item_ashare_two, null);
		
		viewPager = (MyViewPager2) contentView.findViewById(R.id.vp_contains);		
		viewPager.disableTouch();
		
		currentPage = 0;
		
		tabButtons = new TextView[4];
		
		for (int i = 0; i < tabButtons.length; i++) {
			
			// getIdentifier returns 0 when an id name is missing, and findViewById then gives
			// null, so the layout must define all four middle_btn0i ids or the next line throws.
			tabButtons[i] = (TextView) contentView.findViewById(activity.getResources().getIdentifier("middle_btn0" + i, "id", activity.getPackageName()));
			
			// Each listener gets this view and the tab index i.
			tabButtons[i].setOnTouchListener(new TwoTabTouchListener(this, i));
		}
		
		pageViews = new ArrayList();

		chart1 = new DualChartView(activity);
		chart2 = new DualChartView(activity);
		chart3 = new DualChartView(activity);
		chart4 = new DualChartView(activity);
		
		pageViews.add(chart1.getView());
		pageViews.add(chart2.getView());
		pageViews.add(chart3.getView());
		pageViews.add(chart4.getView());
		
		// Only the first chart is loaded here; charts 2 to 4 wait until their page is first
		// selected.
		chart1.load(activity,flag);
		
		MyPagerAdapter adapter = new MyPagerAdapter(this, pageViews);
		
		viewPager.setAdapter(adapter);
		
		// The limit equals the page count of four, so ViewPager keeps every page attached instead
		// of destroying far-off ones.
		viewPager.setOffscreenPageLimit(pageViews.size());
		
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		
		// The starting skin state matches onPageSelected(0): the first tab uses its pressed "_p"
		// drawable and the others use their normal drawables.
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn1_p"));
		tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn2"));
		tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn4"));
		tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn3"));
	}
	
	/**
	 * Sends changeFlag as the only request parameter, and the callback is built with the same
	 * flag.
	 */
	public final void loadData(String changeFlag) {
		
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				activity,
				UrlConstants.changeIndexUrl,
				new TwoIndexCallback(this, changeFlag), true);
		
		// Runs asynchronously, so this method returns before any data arrives.
		task.execute(RequestParamUtil.toMap(new String[] { "changeFlag" }, new String[] { changeFlag }));
	}

	/**
	 * Keeps the tab styling and lazy loading in step with the selected page; the class is static
	 * and receives the outer view as owner.
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	    final AshareIndexMarketItemTwoView owner;

	    public MyOnPageChangeListener(final AshareIndexMarketItemTwoView owner) {
	        super();
	        this.owner = owner;
	    }

	    @Override
	    public void onPageScrollStateChanged(int state) {
	    }

	    @Override
	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	    }

	    /**
	     * Each case gives the selected tab its pressed drawable and the other tabs their normal
	     * ones, then fixes the text colors, then requests data for that page's chart if needed.
	     */
	    @Override
	    public void onPageSelected(int index) {
	        switch (index) {
	            case 0: {
	                this.owner.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn1_p"));
	                this.owner.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn2"));
	                this.owner.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn4"));
	                this.owner.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_as_market_btn3"));
	                this.owner.tabButtons[0].setTextColor(this.owner.activity.getResources().getColor(R.color.title));
	                // currentPage still holds the previous index at this point, so this call grays
	                // the tab that was selected before.
	                this.owner.tabButtons[this.owner.currentPage].setTextColor(this.owner.activity.getResources().getColor(R.color.textgray));
	                // Page index 0 requests flag "1". Each case sends index + 1, and only while
	                // that chart's isLoaded() is false.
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
	        // Updated last, after every branch, so the next selection knows which tab to gray; an
	        // index outside 0 to 3 matches no case but is still stored.
	        this.owner.currentPage = index;
	    }
	}

	/**
	 * Serves the fixed list of prebuilt views, and the page object returned for a position is the
	 * view itself.
	 */
	public static class MyPagerAdapter extends PagerAdapter {
	    final AshareIndexMarketItemTwoView owner;
	    public List pageViews;

	    public MyPagerAdapter(final AshareIndexMarketItemTwoView owner, List pageViews) {
	        super();
	        this.owner = owner;
	        this.pageViews = pageViews;
	    }

	    /**
	     * Removes the view by position from the list rather than using object; both refer to the
	     * same view because instantiateItem returns the list entry.
	     */
	    @Override
	    public void destroyItem(View view, int position, Object object) {
	        ((ViewPager) view).removeView((View) this.pageViews.get(position));
	    }

	    @Override
	    public void finishUpdate(View view) {
	    }

	    @Override
	    public int getCount() {
	        return this.pageViews.size();
	    }

	    /**
	     * Adds the view at child index 0 of the pager and returns it as the page key that
	     * isViewFromObject compares.
	     */
	    @Override
	    public Object instantiateItem(View view, int position) {
	        ((ViewPager) view).addView((View) this.pageViews.get(position), 0);
	        return this.pageViews.get(position);
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // An identity comparison works because the key object is the page view.
	        return view == object;
	    }

	    @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }

	    @Override
	    public Parcelable saveState() {
	        // No state is saved, so restoreState has nothing to read and pages come from pageViews
	        // again.
	        return null;
	    }

	    @Override
	    public void startUpdate(View view) {
	    }
	}
}
