/*
 * Fragment that shows a stock's overview as a list. initData reads the stock from its arguments
 * and wires the retry button and pull-to-refresh, and it loads at once only when a skipIndex
 * argument is present. loadData posts the stock code and stored user id to the overview URL, with
 * EquityDataParser and EquityResultCallback handling the response. showData and refreshData are
 * the static entry points that put a list on screen, through an adapter that shares the data list.
 */
package com.sy.shiye.st.view.usnews;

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

import java.util.HashMap;
import java.util.List;

public class USEquityView extends BaseFragment {
	/**
	 * Records that a load was started, either from initData or through setLoaded, and is read
	 * through isLoaded.
	 */
	private boolean loaded = false;
	List data = null;
	SwipeRefreshLayout refreshLayout;
	MyListViewAdapter adapter;
	private ListView listView;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;
	String stockName;
	String stockCode;
	String stockOrgId;
	/**
	 * Static, so each newInstance call replaces the handler for every instance.
	 */
	private static Handler parentHandler;

	public static USEquityView newInstance(Handler handler) {
		parentHandler = handler;
		return new USEquityView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.comm_listview, null);
		this.refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.comm_listview_store);
		this.listView = (ListView)view.findViewById(R.id.comm_listview_content);
		this.emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
		this.emptyImage = (ImageButton)view.findViewById(R.id.empty_image);
		this.listView.setFocusable(true);
		this.listView.setFocusableInTouchMode(true);
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		// Arguments must be set before this runs; a null bundle throws here.
		Bundle bundle = this.getArguments();
		this.stockName = bundle.getString("stockName");
		this.stockCode = bundle.getString("stockCode");
		this.stockOrgId = bundle.getString("stockOrgid");
		this.emptyImage.setOnClickListener(new EquityRetryListener(this));
		this.refreshLayout.setOnRefreshListener(new EquityRefreshListener(this));
		String skipIndex = bundle.getString("skipIndex");
		// Without skipIndex, nothing loads until another caller invokes loadData.
		if (!CommonUtils.isEmpty(skipIndex)) {
			this.loaded = true;
			this.loadData(false, true);
		}
	}

	public final void loadData(boolean isFirstLoad, boolean showProgress) {
		String[] keys1 = new String[]{"code", "userId", "zipFlag"};
		// The user id comes from the USER_INFO preferences, and zipFlag "1" goes with every
		// request.
		String[] params = new String[]{this.stockCode, SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"};
		HashMap requestMap = RequestParamUtil.toMap(keys1, params);
		new JSONObjectAsyncTasker(this.mContext, UrlConstants.usStockOverviewUrl, new EquityResultCallback(this, isFirstLoad), new EquityDataParser(this), showProgress, (byte) 0).execute(new HashMap[]{requestMap});
		// The divider is set again on each load. Its height is 20 times
		// AppConfig.getThirdScreenWidth, truncated by the int cast, so a factor of 1.52 gives 30
		// pixels.
		this.listView.setDivider(this.mContext.getResources().getDrawable(R.drawable.comm_listview_divider));
		this.listView.setDividerHeight((int)(20.0f * AppConfig.getThirdScreenWidth()));
	}

	static void showData(USEquityView view, List list, String errorMsg) {
		view.setData(list, errorMsg);
	}

	private void setData(List list, String errorMsg) {
		this.data = list;
		// The adapter wraps this same list object, so the in-place clear and addAll in refreshData
		// change what it shows.
		this.adapter = new MyListViewAdapter(this.mContext, list, 5, this.mContext.baseHandler, errorMsg, "", 6);
		this.listView.setAdapter(this.adapter);
	}

	// Replaces the shown items, or builds the adapter when nothing was shown yet
	static void refreshData(USEquityView view, List list, String errorMsg) {
		// Cleared in place rather than replaced, because the adapter holds this exact list.
		if (view.data != null) {
			view.data.clear();
		}
		if (view.data != null && list != null) {
			view.data.addAll(list);
		}
		// An existing adapter is only notified, so a null list leaves it showing nothing after the
		// clear. With no adapter, setData builds one from the new list.
		if (view.adapter != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			view.setData(list, errorMsg);
		}
		// The refresh spinner stops in every branch.
		view.refreshLayout.setRefreshing(false);
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void setLoaded() {
		this.loaded = true;
	}
}
