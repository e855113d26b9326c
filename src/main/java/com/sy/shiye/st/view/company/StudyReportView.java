/*
 * Fragment showing two research-report lists for one stock, with pull-to-refresh. initView
 * inflates the layout and finds the views; initData reads "stockCode" from the arguments and
 * attaches the two button listeners and the refresh listener. loadReport posts the stock code as
 * "content" to the company reports URL; StudyReportDataCallback and StudyReportDataFilter handle
 * the reply. The two static fill methods put a list into each list view or clear it. dataLoaded
 * records whether a load has been marked done.
 */
package com.sy.shiye.st.view.company;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class StudyReportView extends BaseFragment{

	MyScrollListView reportListOne;
	MyScrollListView reportListTwo;
	SwipeRefreshLayout refreshLayout;
	
	RelativeLayout emptyLayoutOne;
	RelativeLayout emptyLayoutTwo;
	
	private TextView titleViewOne;
	private TextView titleViewTwo;
	
	private ImageButton prevButton;
	private ImageButton nextButton;
	/**
	 * Only ever changes from false to true, through markDataLoaded.
	 */
	private boolean dataLoaded = false;
	
	String stockCode;
	String label;
	
	public static StudyReportView newInstance() {
		return new StudyReportView();
	}
    
	@Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.study_report, null);
        reportListOne=(MyScrollListView) layout.findViewById(R.id.reportListOne);
        reportListTwo=(MyScrollListView) layout.findViewById(R.id.reportListTwo);
        prevButton=(ImageButton) layout.findViewById(R.id.content01);
        nextButton=(ImageButton) layout.findViewById(R.id.content02);
        emptyLayoutOne=(RelativeLayout) layout.findViewById(R.id.emptyLayoutOne);
        emptyLayoutTwo=(RelativeLayout) layout.findViewById(R.id.emptyLayoutTwo);
        titleViewOne=(TextView) layout.findViewById(R.id.typeName01);
        titleViewTwo=(TextView) layout.findViewById(R.id.typeName02);
        
        //添加下拉刷新
        refreshLayout = (SwipeRefreshLayout)layout.findViewById(R.id.swipeRefresh);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		reportListOne.setFocusable(false);
		reportListOne.setFocusableInTouchMode(false);
		
		reportListTwo.setFocusable(false);
		reportListTwo.setFocusableInTouchMode(false);
        return layout;
    }
    
	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		// Needs a Bundle holding "stockCode"; newInstance sets no arguments, so the caller must
		// supply them before initData runs.
		stockCode=bundle.getString("stockCode");
		
		prevButton.setOnClickListener(new StudyReportTypeTwoClickListener(this));
        nextButton.setOnClickListener(new StudyReportTypeThreeClickListener(this));
        
        refreshLayout.setOnRefreshListener(new StudyReportRefreshListener(this));
	}

	// 填充第一个研报列表，无数据时隐藏该区域
	static void fillFirstReportList(StudyReportView view, List list) {
		if (list != null && list.size() != 0) {
			MyViewAdapter adapter = new MyViewAdapter(view.mContext, list, 80, view.mContext.baseHandler, "", "", 1);
			adapter.isShowListNoContent(false);
			view.reportListOne.setAdapter(adapter);
		} else {
			if (view.reportListOne.getChildCount() != 0) {
				view.reportListOne.removeAllViewsInLayout();
			}
			view.emptyLayoutOne.setVisibility(View.GONE);
		}
	}

	// 填充第二个研报列表，无数据时隐藏该区域
	static void fillSecondReportList(StudyReportView view, List list) {
		if (list != null && list.size() != 0) {
			MyViewAdapter adapter = new MyViewAdapter(view.mContext, list, 80, view.mContext.baseHandler, "", "", 1);
			adapter.isShowListNoContent(false);
			view.reportListTwo.setAdapter(adapter);
		} else {
			if (view.reportListTwo.getChildCount() != 0) {
				view.reportListTwo.removeAllViewsInLayout();
			}
			view.emptyLayoutTwo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * pullToRefresh is passed on to the callback; each call also re-applies the current skin's
	 * background to both titles.
	 */
	public final void loadReport(final boolean pullToRefresh, final boolean showLoading) {
		String url=UrlConstants.companyReportsListUrl;
		HashMap params=RequestParamUtil.toMap(new String[]{"content"}, new String[]{stockCode});
		
		new JSONObjectAsyncTaskerForNews(mContext,url,
				new StudyReportDataCallback(this,pullToRefresh),new StudyReportDataFilter(this),showLoading,(byte) 0).execute(new HashMap[]{params});
		titleViewOne.setBackgroundResource(
				ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01"));

		titleViewTwo.setBackgroundResource(
				ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01"));

	}

	public final boolean isDataLoaded() {
		return dataLoaded;
	}

	public final void markDataLoaded() {
		dataLoaded = true;
	}
}
