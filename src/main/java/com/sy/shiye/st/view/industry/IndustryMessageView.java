/*
 * Fragment with two list sections, one for industry news and one for industry research reports.
 * initView inflates the layout and stores the widgets. initData reads the tradeName argument and
 * attaches the tab and refresh listeners, so it depends on those widgets being set first. loadNews
 * sends tradeName as the "content" parameter to the information URL, with IndustryMessageParser
 * and IndustryMessageResultCallback handling the response. showNewsList and showReportList each
 * hide their section when given null or an empty list.
 */
package com.sy.shiye.st.view.industry;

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

/** 行业新闻、行业研报页面
 */
public class IndustryMessageView extends BaseFragment{
	private ImageButton newsTab;
	private ImageButton reportTab;
	private TextView newsText;
	private TextView reportText;
	MyScrollListView newsList;
	MyScrollListView reportList;
	RelativeLayout newsLayout;
	RelativeLayout reportLayout;
	String tradeName;
	SwipeRefreshLayout refreshLayout;
	
	public static IndustryMessageView newInstance() {
		return new IndustryMessageView();
	} 
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the root's XML layout params are not
		// resolved against container.
		View view = inflater.inflate(R.layout.industry_view_point, null);
		newsList=(MyScrollListView)view.findViewById(R.id.itemlist);
		reportList=(MyScrollListView)view.findViewById(R.id.itemlist1);
		newsTab = (ImageButton)view.findViewById(R.id.newsMore);
		reportTab = (ImageButton)view.findViewById(R.id.reportMore);
		newsLayout = (RelativeLayout)view.findViewById(R.id.newsLayout);
		reportLayout = (RelativeLayout)view.findViewById(R.id.reportLayout);
		newsText = (TextView)view.findViewById(R.id.newsTab);
		reportText = (TextView)view.findViewById(R.id.reportTab);

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		newsList.setFocusable(false);
		newsList.setFocusableInTouchMode(false);
		reportList.setFocusable(false);
		reportList.setFocusableInTouchMode(false);
		return view;
	}
	
	@Override
	protected void initData() {
		// getArguments() returns null if no arguments were set, so this line requires a Bundle to
		// have been supplied before initData runs.
		tradeName = getArguments().getString("tradeName");
		newsText.setText("行业新闻");
		reportText.setText("行业研报");
		
		newsTab.setOnClickListener(new IndustryNewsMoreClickListener(IndustryMessageView.this));
		reportTab.setOnClickListener(new IndustryCpStudyReportClickListener(IndustryMessageView.this));
		refreshLayout.setOnRefreshListener(new IndustryMessageRefreshListener(this));
	}
	
	//显示行业新闻列表，无数据时隐藏该区域
	void showNewsList(List list) {
		if (list != null && list.size() != 0) {
			// A new adapter replaces any earlier one on each call, so loading again swaps the rows
			// rather than adding to them.
			MyViewAdapter adapter = new MyViewAdapter(mContext, list, 14, mContext.baseHandler, "", "");
			adapter.isShowListNoContent(false);
			newsList.setAdapter(adapter);
			newsLayout.setVisibility(View.VISIBLE);
		} else {
			// Rows left from an earlier non-empty load are cleared before the section is hidden.
			if (newsList.getChildCount() != 0) {
				newsList.removeAllViewsInLayout();
			}
			newsLayout.setVisibility(View.GONE);
		}
	}
	
	//显示行业研报列表，无数据时隐藏该区域
	void showReportList(List list) {
		// Same rule as the news section: a null or empty list hides the report section, and
		// anything else installs a fresh adapter.
		if (list != null && list.size() != 0) {
			MyViewAdapter adapter = new MyViewAdapter(mContext, list, 80, mContext.baseHandler, "", "", 1);
			adapter.isShowListNoContent(false);
			reportList.setAdapter(adapter);
			reportLayout.setVisibility(View.VISIBLE);
		} else {
			if (reportList.getChildCount() != 0) {
				reportList.removeAllViewsInLayout();
			}
			reportLayout.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Starts false and changes only through setLoaded.
	 */
	private boolean loaded = false;
	public final boolean isLoaded() {
		return loaded;
	}

	public final void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	
	public final void loadNews(){
		// The task runs asynchronously with this fragment passed to both the parser and the result
		// callback, so the lists are filled only after the response arrives.
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(mContext, UrlConstants.informationUrl,new IndustryMessageResultCallback(this),new IndustryMessageParser(IndustryMessageView.this),true,(byte) 0);
		String[] names = new String[] { "content" };
		String[] values = new String[] {tradeName};

		HashMap<String, String> map = RequestParamUtil.toMap(names, values);
		// The request starts before the tab backgrounds are set, so the backgrounds change at once
		// rather than after the response.
		task.execute(map);
		// Both tabs get the same drawable, looked up by the name "_news_tvbg01" through ChartUtils
		// for the current skin.
		int id = ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01");
		newsText.setBackgroundResource(id);//设置tab背景图片
		int id1 = ChartUtils.getSkinDrawableId(mContext, "_news_tvbg01");
		reportText.setBackgroundResource(id1);//设置tab背景图片
	}
}
