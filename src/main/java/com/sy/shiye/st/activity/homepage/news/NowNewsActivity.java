/*
 * Shows the instant news headline list with pull-to-refresh and load-more. onCreate builds the
 * views, wires the listeners, then makes the first request. Every request goes through loadNews
 * using the current showType and helpInfo. NowNewsResultCallback then fills or extends newsList
 * through bindList or the adapter. A non-selectable header links to the A-share, international,
 * study report, Mro and policy screens.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 即时资讯
 */
public class NowNewsActivity extends BaseActivity {

	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	
	/**
	 * Same list object handed to the adapter in bindList; the result callback clears, refills or
	 * appends to it in place and then notifies the adapter.
	 */
	List newsList = null;
	private boolean headlineLoaded = false;
	/**
	 * Paging cursor: the JSON text of the last help_info, sent with each request and reset to
	 * empty on refresh.
	 */
	String helpInfo = "";
	String showType = "1";//1.首次加载  3.加载更多
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host_layout);
		
		initComponets();
		
		addListener();
		
		// First load: not a refresh, with isShowProgress true, using showType "1" and an empty
		// helpInfo.
		loadNews(false, true);
	}

	@Override
	protected void initComponets() {

		this.backButton = (ImageButton) findViewById(R.id.title_btn_left);
		refreshLayout = (RefreshLayout) findViewById(R.id.sw_refresh);
		listView = (ListView) findViewById(R.id.lv_news);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		TextView titleText = (TextView) findViewById(R.id.title_title);
		titleText.setText("即时资讯");
		//RelativeLayout换肤
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.title_rl);
		rl.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		listView.setDivider(getResources().getDrawable(2130838575));
		
		//home header view
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ashareindex_news_itemtoplayout, null);
		TextView ashareTextView = (TextView)headerView.findViewById(R.id.tv_home_to_ashare);
		TextView internationTextView = (TextView)headerView.findViewById(R.id.tv_home_to_news_intetnation);
		TextView studyReportTextView = (TextView)headerView.findViewById(R.id.tv_home_to_study_report);
		TextView mroTextView = (TextView)headerView.findViewById(R.id.tv_home_to_mro);
		TextView policyTextView = (TextView)headerView.findViewById(R.id.tv_home_to_policy);
		//今日头条换肤
		TextView todayMainNewsTextView = (TextView)headerView.findViewById(R.id.today_main_news);
		todayMainNewsTextView.setText("今日头条");
		Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_middle_icon29"));
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		todayMainNewsTextView.setCompoundDrawables(drawable,null,null,null);
		todayMainNewsTextView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		studyReportTextView.setOnClickListener(new NowNewsToStudyReportClickListener(this));
		mroTextView.setOnClickListener(new NowNewsToMroClickListener(this));
		ashareTextView.setOnClickListener(new NowNewsToAshareClickListener(this));
		internationTextView.setOnClickListener(new NowNewsToInternationClickListener(this));
		policyTextView.setOnClickListener(new NowNewsToPolicyClickListener(this));
		
		// The header is added with isSelectable false, so it does not act as a list row; its text
		// views carry their own click listeners.
		listView.addHeaderView(headerView, null, false);
		
	}

	@Override
	protected void addListener() {
		this.backButton.setOnClickListener(new NowNewsBackListener(this));
		refreshLayout.setOnRefreshListener(new NowNewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new NowNewsLoadListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes with the same transition pair as the back button; other keys get
		// default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(2130968585, 2130968581);
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@SuppressWarnings("unchecked")
	final void bindList(List listData){
		this.newsList = listData;
		// A new adapter replaces the old one on each bind.
		adapter = new MyListViewAdapter(this, listData,
				30, baseHandler, "", "", 5);
		listView.setAdapter(adapter);
		
		// The row count goes to isCanLoad, and null data counts as 0.
		int listSize = 0;
		if(listData!=null){
			listSize = listData.size();
		}
		refreshLayout.isCanLoad(listSize);
		refreshLayout.removeFooterView();
	}
	
	/**
	 * Starts a JSONObjectAsyncTaskerForNews with showType and helpInfo read at call time, so
	 * callers must set both before calling. isRefresh only travels to the callback, where it picks
	 * how results are merged.
	 */
	public final void loadNews(final boolean isRefresh, boolean isShowProgress) {
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.headLineListUrl,
				new NowNewsResultCallback(this, isRefresh), isShowProgress)
				.execute(RequestParamUtil.toMap(new String[] { 
						"showType",
						"helpInfo" }, 
						new String[] { showType, helpInfo }));
	}
	
	/**
	 * Called by the result callback after a response has been parsed.
	 */
	public final void markHeadlineLoaded(){
		this.headlineLoaded = true;
	}
}
