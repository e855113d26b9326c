/*
 * Pull-to-refresh list fragment showing fund-flow records fetched from bigDataMoneyUrl with the
 * stored user id and the cookie field. initData does nothing, so rows appear only after some other
 * code calls loadData. Results arrive through the same static entry points as the trade views:
 * onDataLoaded installs an adapter, onRefreshData refills dataList in place, and onLoadMoreData
 * appends to it. The loading flag can only be raised here, through markLoading, and is read
 * through isLoading.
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
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class BigDataMoneyChangeView  extends BaseFragment {
	RefreshLayout refreshLayout;
	MyViewAdapter adapter;
	private boolean loading;	
	List dataList = null;	
	int pageNum = 1;
	ListView listView;	
	/**
	 * Sent with every request, or as an empty string when it is empty.
	 */
	String cookie;
	static Handler callbackHandler;
	
	public static BigDataMoneyChangeView newInstance( Handler handler) {
		callbackHandler = handler;
		return new BigDataMoneyChangeView();
	}	
	/**
	 * Item handler built per instance with this fragment; it is handed to each adapter that
	 * showData creates.
	 */
	private Handler itemHandler = new MoneyChangeHandler(this);
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_listview_pull, null);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.list_pull_refreshlayout);
		listView = (ListView) view.findViewById(R.id.list_pull_list);
		SwipeRefreshHelper.showColorScheme(refreshLayout);	
		listView.setDivider(mContext.getResources().getDrawable(R.color.push_msg_line));
		listView.setDividerHeight((int) (20* AppConfig.getThirdScreenWidth()));
		refreshLayout.setOnRefreshListener(new MoneyRefreshListener(this));
		refreshLayout.setOnLoadListener(new MoneyLoadListener(this));
		listView.setOnItemClickListener(new MoneyItemClickListener(this));
		return view;
	}

	@Override
	protected void initData() {
	}	  
	/**
	 * The first argument goes to the data callback and the second to the task, the reverse of the
	 * order used by the trade views' loadData. No page number is sent.
	 */
	public final void loadData(boolean isHasLoading,boolean isLoadMore) {
		new JSONObjectAsyncTaskerForNews(mContext, UrlConstants.bigDataMoneyUrl,
		new MoneyDataCallback(this, isHasLoading), new MoneyErrorCallback(this), isLoadMore).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId","cookie" }, new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID") , CommonUtils.isEmpty(cookie)?"":cookie }) });
	}

	static void onDataLoaded(BigDataMoneyChangeView view, List list) {
		view.showData(list);
	}

	private void showData(List list) { 
		dataList=list;
   		// Item type 29 with flag "1"; a new adapter replaces the old one on each call.
   		adapter = new MyViewAdapter(mContext, list,29,itemHandler,"1","",4);		
		listView.setAdapter(adapter);
		int size =0;
		if (list !=null) {
			size =list.size();
		}
		// A null list counts as size 0 here.
		refreshLayout.isCanLoad(size);	
		refreshLayout.removeFooterView();
	}

	// 下拉刷新：替换列表数据
	static void onRefreshData(BigDataMoneyChangeView view, List list) {
		// Refilling the existing list keeps dataList as the same object. It falls back to showData
		// only when no list was shown yet.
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
		// A null result clears any shown rows and disables load-more.
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setRefreshing(false);
	}

	// 加载更多：追加列表数据
	static void onLoadMoreData(BigDataMoneyChangeView view, List list) {
		// Requires an earlier showData, because dataList and adapter are used without null checks.
		if (list != null) {
			view.dataList.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}

	public final boolean isLoading() {
		return loading;
	}
	public final void markLoading() {
		// Only ever sets the flag to true; nothing in this class clears it.
		this.loading = true;
	}	

}
