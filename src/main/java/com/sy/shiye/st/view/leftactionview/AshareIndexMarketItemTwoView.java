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

/**
 * Four tabbed pages, each a DualChartView, where tab i shows page i. Only the first chart loads in
 * the constructor. The page-change listener loads each other chart the first time its page is
 * selected.
 */
@SuppressLint("HandlerLeak")
public final class AshareIndexMarketItemTwoView {

	BaseActivity activity;

	private View contentView;

	MyViewPager2 viewPager;

	private List pageViews;
	
	DualChartView chart1;
	DualChartView chart2;
	DualChartView chart3;
	DualChartView chart4;
	
	TextView[] tabButtons;
	
	int currentPage = 0;

	private Handler handler;

	public AshareIndexMarketItemTwoView(BaseActivity mContext, String flag, Handler mHandler) {
		this.activity = mContext;
		this.handler = mHandler;
		initView(flag);
	}

	public final View getContentView() {
		return contentView;
	}

	private void initView(String flag) {
		
		contentView = LayoutInflater.from(activity).inflate(R.layout.activity_index_item_ashare_two, null);
		
		viewPager = (MyViewPager2) contentView.findViewById(R.id.vp_contains);		
		// disableTouch() is called on the pager right after it is found, before any adapter or
		// listener is attached.
		viewPager.disableTouch();
		
		currentPage = 0;
		
		tabButtons = new TextView[4];
		
		for (int i = 0; i < tabButtons.length; i++) {
			
			// Tab ids are looked up by name, "middle_btn00" to "middle_btn03". If one is missing,
			// getIdentifier returns 0, findViewById returns null and setOnTouchListener throws.
			tabButtons[i] = (TextView) contentView.findViewById(activity.getResources().getIdentifier("middle_btn0" + i, "id", activity.getPackageName()));
			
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
		
		// Only chart1 is loaded up front; the other three stay unloaded until their page is
		// selected.
		chart1.load(activity,flag);
		
		AshareIndexMarketItemTwoView$MyPagerAdapter adapter = new AshareIndexMarketItemTwoView$MyPagerAdapter(this, pageViews);
		
		viewPager.setAdapter(adapter);
		
		// Setting the offscreen limit to the page count keeps all four pages attached, so
		// switching tabs does not tear pages down and rebuild them.
		viewPager.setOffscreenPageLimit(pageViews.size());
		
		viewPager.setOnPageChangeListener(new AshareIndexMarketItemTwoView$MyOnPageChangeListener(this));
		
		// These starting skins must match case 0 of the page-change listener, because no selection
		// event fires for the first page.
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn1_p"));
		tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn2"));
		tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn4"));
		tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn3"));
	}
	
	/**
	 * The response goes to a TwoIndexCallback that carries the same changeFlag. The page listener
	 * passes "1" to "4" for pages 0 to 3.
	 */
	public final void loadData(String changeFlag) {
		
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				activity,
				UrlConstants.changeIndexUrl,
				new TwoIndexCallback(this, changeFlag), true);
		
		task.execute(RequestParamUtil.toMap(new String[] { "changeFlag" }, new String[] { changeFlag }));
	}
}
