/*
 * A fragment that lists an industry's data rows. initData reads stockCode, orgid, tradeCode and
 * tradeName from the arguments, and it loads at once only when "skipIndex" is non-empty. loadData
 * posts tradeCode, the user id, a skin-derived colorType and zipFlag "1" to dataListUrl, with
 * IndustryDataLoadCallback receiving the reply. initAdapter builds the adapter, and refreshAdapter
 * refills it in place.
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
import com.sy.shiye.st.adapter.MyListViewAdapterObj;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class IndustryDataView extends BaseFragment {

	ListView listView;
	MyListViewAdapterObj adapter;
	String orgid;
	String tradeCode;
	String tradeName;
	String stockCode;
	ImageButton failBtn;
	RelativeLayout failLayout;
	SwipeRefreshLayout freshView;
	/**
	 * Only stored and returned through setRefreshing and getRefreshing; nothing here sets it
	 * itself.
	 */
	private boolean refreshing = false;
	/**
	 * Static, so the latest newInstance call sets it for every instance.
	 */
	private static Handler mainHandler;

	public static IndustryDataView newInstance(Handler handler) {
		mainHandler = handler;
		return new IndustryDataView();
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
		// Listeners are wired here, not in initData, because they need the views just inflated.
		failBtn.setOnClickListener(new IndustryDataRetryListener(this));
		freshView.setOnRefreshListener(new IndustryDataRefreshListener(this));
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
		// With no "skipIndex", nothing loads until loadData is called from elsewhere.
		if (!CommonUtils.isEmpty(skipIndex)) {
			loadData(false, true);
		}

	}

	static void initAdapter(IndustryDataView view, List list, String maxTime) {
		view.setupAdapter(list, maxTime);
	}

	/**
	 * Keeps list as dataList so refreshAdapter can refill this same list object. 81, maxTime and
	 * "" go to the adapter unchanged.
	 */
	private void setupAdapter(List list, String maxTime) {
		this.dataList = list;
		adapter = new MyListViewAdapterObj(mContext, list, 81, handler,
				maxTime, "");
		listView.setAdapter(adapter);
	}

	// Replaces the shown rows with the fresh list and ends the pull-to-refresh
	static void refreshAdapter(IndustryDataView view, List list, String maxTime) {
		// The list handed to the adapter in setupAdapter is cleared and refilled, then the adapter
		// is notified rather than rebuilt.
		if (view.dataList != null) {
			view.dataList.clear();
			view.dataList.addAll(list);
		}
		// If a refresh arrives before any adapter exists, one is built from the new list.
		if (view.adapter != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			view.setupAdapter(list, maxTime);
		}
		// Reached on both branches, so the pull-to-refresh spinner stops even for an empty list.
		view.freshView.setRefreshing(false);
	}

	Handler handler = new IndustryDataMessageHandler(this);
	List dataList;

	public final void loadData(boolean refresh, boolean skip) {
		// Maps the stored skin index to colorType: "skin2" gives "3", "skin3" gives "2", and
		// anything else, unset included, gives "1".
		String skinStr = "skin2".equals(SharedPrefsUtil.getString2(mContext
				.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX")) ? "3"
				: "skin3".equals(SharedPrefsUtil.getString2(mContext
						.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX")) ? "2"
						: "1";
		JSONObjectAsyncTasker objTask = new JSONObjectAsyncTasker(mContext,
				UrlConstants.dataListUrl, new IndustryDataLoadCallback(this, refresh),
				skip, (byte) 0);
		objTask.execute(RequestParamUtil.toMap(new String[] { "logoId",
				"userId", "colorType", "zipFlag" }, new String[] { tradeCode,
				SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_ID"),
				skinStr, "1" }));
		listView.setDivider(mContext.getResources().getDrawable(
				R.drawable.line));
		// The height is 20 times AppConfig.getThirdScreenWidth(), truncated to int; a factor of
		// 1.5 gives 30 px. It is reapplied on every load.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
	}

	public final boolean getRefreshing() {
		return refreshing;
	}

	public final void setRefreshing(boolean flag) {
		refreshing = flag;
	}
}
