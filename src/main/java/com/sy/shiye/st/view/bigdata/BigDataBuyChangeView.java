/*
 * Pull-to-refresh list fragment showing trade records requested with tradeFlag "0", ten per page,
 * for the stored user id. initView wires the refresh, load-more and item-click listeners, each
 * holding this fragment, and initData starts the first load with a progress indicator. Results
 * arrive through static entry points: onDataLoaded installs a new adapter, onRefreshData refills
 * dataList in place, onLoadMoreData appends to it, and addHeaderGrid puts a non-selectable grid
 * above the rows. pageNum, loading and dataList are state shared with those listener and callback
 * classes, which read and change it through package fields and the public accessors.
 */
package com.sy.shiye.st.view.bigdata;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.MyScrollGridView;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

public class BigDataBuyChangeView extends BaseFragment{
	RefreshLayout refreshLayout;
	MyViewAdapter adapter;
	private boolean loading;	
	List dataList = null;	
	int pageNum = 1;
	ListView listView;	
	private Handler itemHandler = new BuyChangeHandler(this);
	/**
	 * Static, so the handler from the most recent newInstance call is the one every instance's
	 * header grid uses.
	 */
	static Handler callbackHandler;
	
	public static BigDataBuyChangeView newInstance( Handler handler) {
		callbackHandler = handler;
		return new BigDataBuyChangeView();
	}	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_listview_pull, null);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.list_pull_refreshlayout);
		listView = (ListView) view.findViewById(R.id.list_pull_list);
		SwipeRefreshHelper.showColorScheme(refreshLayout);	
		listView.setDivider(mContext.getResources().getDrawable(R.color.push_msg_line));
		// Divider height is 20 scaled by the screen factor, truncated to whole pixels.
		listView.setDividerHeight((int) (20* AppConfig.getThirdScreenWidth()));
		refreshLayout.setOnRefreshListener(new BuyRefreshListener(this));
		refreshLayout.setOnLoadListener(new BuyLoadListener(this));
		listView.setOnItemClickListener(new BuyItemClickListener(this));
		return view;
	}

	@Override
	protected void initData() {
		loadData(false, true);
	}	  
	/**
	 * The request sends the current pageNum, so callers must advance it or call resetPageNum
	 * before loading. isLoadMore goes to the data callback, and isHasLoading goes to the task.
	 */
	public final void loadData(boolean isLoadMore, boolean isHasLoading) {
		new JSONObjectAsyncTaskerForNews(mContext, UrlConstants.bigDataTradeUrl,
		new BuyDataCallback(this, isLoadMore), new BuyErrorCallback(this), isHasLoading).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "pageNum", "numPerPage", "tradeFlag" }, new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"), pageNum+"", "10", "0" }) });
	}

	static void onDataLoaded(BigDataBuyChangeView view, List list) {
		view.showData(list);
	}

	private void showData(List list) { 
		dataList=list;
		// A fresh adapter is built on every call with item type 14 and flag "0"; the sale view
		// uses the same type with flag "1".
		adapter = new MyViewAdapter(mContext, list,14,itemHandler,"0","",4);		
		listView.setAdapter(adapter);
		int size =0;
		if (list !=null) {
			size =list.size();
		}
		// The page size decides whether load-more stays available; a null list counts as 0.
		refreshLayout.isCanLoad(size);
		refreshLayout.removeFooterView();
	}

	// 在列表顶部添加网格
	static void addHeaderGrid(BigDataBuyChangeView view, List list) {
		if (list != null) {
			View headerView = LayoutInflater.from(view.getActivity()).inflate(R.layout.layout_bigdata_header_grid, null);
			((MyScrollGridView) headerView.findViewById(R.id.bigdata_header_grid))
					.setAdapter(new MyViewAdapter(view.mContext, list, 28, callbackHandler, "0@0", "", 4));
			view.listView.addHeaderView(headerView, null, false);
		}
	}

	// 下拉刷新：替换列表数据
	static void onRefreshData(BigDataBuyChangeView view, List list) {
		// A refresh clears and refills the existing dataList rather than replacing it, then
		// notifies the adapter. If no list exists yet, the result goes through showData instead. A
		// null result leaves an existing list empty and disables load-more.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
		} else if (view.dataList == null && list != null) {
			view.showData(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setRefreshing(false);
	}

	// 加载更多：追加列表数据
	static void onLoadMoreData(BigDataBuyChangeView view, List list) {
		// Assumes showData has already run, since dataList and adapter are dereferenced whenever a
		// page arrives.
		if (list != null) {
			view.dataList.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		// Load-more is disabled when the result is null; otherwise the page size is passed on, and
		// the footer spinner is stopped either way.
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}

	public final void loadBuyInfo() {
		final String openUrl=UrlConstants.bigDataBuyInfoUrl;
		// Posts only the user id, with the task's loading flag set to false, and hands the result
		// to BuyInfoCallback.
		new JSONObjectAsyncTasker(mContext, openUrl, new BuyInfoCallback(this), false).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId" }, new String[] {  SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}	  
	public final boolean isLoading() {
		return loading;
	}
	public final void setLoading(boolean loading) {
		this.loading = loading;
	}
	public final void resetPageNum() {
		// Page 1 is the first page, which is the value the field starts with.
		this.pageNum = 1;
	}  
	
}
