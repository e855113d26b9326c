/*
 * Fragment that lists news for a stock, with pull-to-refresh and load-more paging. initData reads
 * the stock code and attaches USNewsRefreshListener and NewsLoadMoreListener. loadData posts the
 * user id, stock code and current cookie value to the news URL, with NewsParser and
 * NewsDataCallback handling the response. refreshData replaces the shown items and appendData adds
 * a page, and both pass the received batch size to RefreshLayout.isCanLoad. Nothing loads at
 * creation, and loaded starts false until markLoaded sets it.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class USNewsView extends BaseFragment {
	ListView listView;
	RefreshLayout refreshLayout;
	MyViewAdapter adapter;
	private String stockCode;
	private RelativeLayout emptyLayout;
	boolean loaded = false;
	List data = null;
	int page = 1;
	/**
	 * Sent as the cookie parameter on every load, and starts empty.
	 */
	String cookie = "";

	static void markLoaded(USNewsView view) {
		view.loaded = true;
	}

	public static USNewsView newInstance() {
		return new USNewsView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.comm_pulldownlistview, null);
		this.listView = (ListView)view.findViewById(R.id.comm_listview_content);
		this.refreshLayout = (RefreshLayout)view.findViewById(R.id.comm_listview_store);
		this.emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
		// The empty layout starts hidden, and nothing in this class shows it.
		this.emptyLayout.setVisibility(View.GONE);
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		this.stockCode = getArguments().getString("stockCode");
		this.refreshLayout.setOnRefreshListener(new USNewsRefreshListener(this));
		this.refreshLayout.setOnLoadListener(new NewsLoadMoreListener(this));
	}

	public final void loadData(boolean isFirstLoad, boolean showProgress) {
		String[] params = new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), this.stockCode, this.cookie};
		HashMap requestParams = RequestParamUtil.toMap(new String[]{"userId", "code", "cookie"}, params);
		(new JSONObjectAsyncTaskerForNews(this.mContext, UrlConstants.usStockNewsListUrl, new NewsDataCallback(this, isFirstLoad), new NewsParser(this), showProgress, (byte) 0)).execute(new HashMap[]{requestParams});
	}

	final void setData(List data) {
		this.data = data;
		this.adapter = new MyViewAdapter(this.mContext, data, 3, this.mContext.baseHandler, "", "未检索到数据", 6);
		this.listView.setAdapter(this.adapter);

		int size;
		if (data == null) {
			size = 0;
		} else {
			size = data.size();
		}

		// isCanLoad gets this batch's size, or 0 for a null list, and then the footer is removed.
		this.refreshLayout.isCanLoad(size);
		this.refreshLayout.removeFooterView();
	}

	// Replaces the shown items, or builds the adapter when nothing was shown yet
	static void refreshData(USNewsView view, List list) {
		if (view.data != null) {
			view.data.clear();
		}
		// The first list, when nothing is held yet, goes through setData, which also calls
		// isCanLoad and removes the footer.
		if (view.data != null && list != null) {
			view.data.addAll(list);
		} else if (view.data == null && list != null) {
			view.setData(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// The old items were already cleared, so a null list leaves the view empty and passes 0.
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setRefreshing(false);
	}

	// Appends the next page of items
	static void appendData(USNewsView view, List list) {
		// setData must have run first, because data and the adapter are used without a null check
		// when a list arrives.
		if (list != null) {
			view.data.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		// A null list adds nothing but still passes 0 to isCanLoad, and the loading state ends
		// either way.
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}

	public final boolean isLoaded() {
		return this.loaded;
	}
}
