/*
 * A fragment that lists an industry's financial data. It is built like the data fragment: the
 * arguments supply stockCode, orgid, tradeCode and tradeName, and a non-empty "skipIndex" loads at
 * once. loadData posts tradeCode, the user id and zipFlag "1" to financialUrl, with
 * FinancenDataCallback and FinancenDataParser handling the reply. setupAdapter also uses
 * failLayout as an empty-state panel.
 */
package com.sy.shiye.st.view.industry;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class IndustryFinancenView extends BaseFragment {

	private ListView listView;
	MyListViewAdapter adapter;
	String orgid;
	String tradeCode;
	String tradeName;
	String stockCode;

	ImageButton failBtn;
	RelativeLayout failLayout;
	SwipeRefreshLayout freshView;
	private boolean refreshing = false;
	/**
	 * Static, so the latest newInstance call sets it for every instance.
	 */
	static Handler mainHandler;

	public static IndustryFinancenView newInstance(Handler handler) {
		mainHandler = handler;
		return new IndustryFinancenView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.company_data, null);
		freshView = (SwipeRefreshLayout) view.findViewById(R.id.SwipeRefresh1);
		listView = (ListView) view.findViewById(R.id.listView1);
		listView.setFocusable(false);
		failLayout = (RelativeLayout) view.findViewById(R.id.failLayout);
		failBtn = (ImageButton) view.findViewById(R.id.failBtn);
		failBtn.setOnClickListener(new FinancenRetryClickListener(this));
		freshView.setOnRefreshListener(new FinancenRefreshListener(this));
		SwipeRefreshHelper.showColorScheme(freshView);
		return view;
	}

	@Override
	protected void initData() {
		Bundle args = this.getArguments();
		stockCode = args.getString("stockCode");
		orgid = args.getString("orgid");
		tradeCode = args.getString("tradeCode");
		tradeName = args.getString("tradeName");

		String skipIndex = args.getString("skipIndex");
		// With no "skipIndex", loading waits for some other call to loadData.
		if (!CommonUtils.isEmpty(skipIndex)) {
			loadData(false, true);
		}
	}

	static void initAdapter(IndustryFinancenView view, List list, String maxTime) {
		view.setupAdapter(list, maxTime);
	}

	private void setupAdapter(List list, String maxTime) {
		// An empty list shows failLayout with a different image, and non-empty data hides it. list
		// must not be null.
		if (list.size() == 0){
			failLayout.setVisibility(View.VISIBLE);
			failBtn.setImageResource(2130838572);
		}else{
			failLayout.setVisibility(View.GONE);
		}
		// Kept so refreshAdapter can refill this same list object later.
		dataList = list;
		// 19, maxTime and the Chinese text for "no data retrieved" go to MyListViewAdapter
		// unchanged.
		adapter = new MyListViewAdapter(mContext, list, 19, handler, maxTime,"未检索到数据");
		listView.setAdapter(adapter);
	}

	/**
	 * Set by a field initializer, so it exists before setupAdapter hands it to the adapter.
	 */
	private Handler handler = new FinancenMessageHandler(this);
	List dataList = null;

	public final void loadData(boolean refresh, boolean skip) {
		JSONObjectAsyncTasker objTask = new JSONObjectAsyncTasker(mContext,
				UrlConstants.financialUrl, new FinancenDataCallback(this, refresh),
				new FinancenDataParser(this), skip, (byte) 0);
		objTask.execute(RequestParamUtil.toMap(new String[] { "logoId",
				"userId", "zipFlag" }, new String[] { tradeCode,
				SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1" }));
		listView.setDivider(mContext.getResources().getDrawable(
				R.drawable.line));
		// The height is 20 times AppConfig.getThirdScreenWidth(), truncated to int, and is
		// reapplied on each load.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	// Replaces the shown rows with the fresh list and ends the pull-to-refresh
	static void refreshAdapter(IndustryFinancenView view, List list, String maxTime) {
		// When an adapter already exists, this path never touches failLayout, so an empty refresh
		// leaves the panel as it was.
		if (view.dataList != null) {
			view.dataList.clear();
			view.dataList.addAll(list);
		}
		if (view.adapter != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			// Only the first data goes through setupAdapter, which also toggles failLayout.
			view.setupAdapter(list, maxTime);
		}
		// Runs on both branches, so the spinner always stops once this is called.
		view.freshView.setRefreshing(false);
	}

	public final boolean getRefreshing() {
		return refreshing;
	}

	public final void setRefreshing(boolean flag) {
		refreshing = flag;
	}

}
