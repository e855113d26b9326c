/*
 * Fragment showing a paged list in a pull-to-refresh layout that can also load more. Two request
 * methods, one with and one without the user id, send the current pageNum with a page size of 10
 * through JSONObjectAsyncTasker. The static helpers show a first page, replace the shown items or
 * append to them, and each one updates the load-more state from the size of the incoming list.
 */
package com.sy.shiye.st.view.sns;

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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSSpecialView extends BaseFragment {
	/**
	 * Holds the list object first passed to showList. replaceData and appendData clear and extend
	 * that same object in place instead of replacing it.
	 */
	List dataList = null;
	private boolean hasMore;

	public MyViewAdapter adapter;
	
	ListView listView;
	RefreshLayout refreshLayout;

	/**
	 * 1-based page number sent as text with each request. resetPage sets it back to 1, and nothing
	 * in this class advances it.
	 */
	int pageNum = 1;
	/**
	 * Starts at 1 and is only stored and returned here.
	 */
	int tabIndex = 1;
	
	public static SNSSpecialView newInstance() {
		return new SNSSpecialView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View retView = inflater.inflate(R.layout.xlistview, null);
		listView = (ListView) retView.findViewById(R.id.list_view);
		refreshLayout = (RefreshLayout) retView.findViewById(R.id.pulllist);
		RelativeLayout head = (RelativeLayout) retView.findViewById(R.id.rlinfo);
		head.setVisibility(View.GONE);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return retView;
	}

	@Override
	protected void initData() {
		// Refresh and load-more listeners are attached here, after initView has found
		// refreshLayout.
		refreshLayout.setOnRefreshListener(new SpecialRefreshListener(this));
		refreshLayout.setOnLoadListener(new LoadMoreListener(this));
	}

	static void showFirstPage(SNSSpecialView view, List list) {
		view.showList(list);
	}

	/**
	 * Builds a new adapter over the given list and passes its item count to isCanLoad. A null list
	 * counts as 0.
	 */
	private void showList(List list){
		dataList = list;
		refreshLayout.addFooterView();
		this.adapter = new MyViewAdapter(this.mContext, list, 71, mContext.baseHandler, "", "暂无关注机构");
		this.listView.setAdapter(this.adapter);
		int j = list == null ? 0 : list.size();
		refreshLayout.isCanLoad(j);
		this.refreshLayout.removeFooterView();
	}

	/** Replaces the shown items with a freshly loaded first page. */
	static void replaceData(SNSSpecialView view, List list) {
		// With items already shown, dataList is cleared and refilled from list, or left empty when
		// list is null, and the adapter is redrawn. With nothing shown and a non-null list,
		// showList builds everything and the method returns early. With neither, only the spinner
		// is stopped and isCanLoad gets 0.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
		} else if (view.dataList == null && list != null) {
			view.showList(list);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
		view.refreshLayout.isCanLoad(list != null ? list.size() : 0);
	}

	/** Appends a further loaded page to the shown items. */
	static void appendData(SNSSpecialView view, List list) {
		// Expects a first page to be shown already, because it uses dataList and adapter without
		// null checks. A null list adds nothing but still passes 0 to isCanLoad and ends the
		// loading state.
		if (list != null) {
			view.dataList.addAll(list);
			view.adapter.notifyDataSetChanged();
		}
		view.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		view.refreshLayout.setLoading(false);
	}
	
	/**
	 * Requests myColumnListUrl with the stored userId, pageNum and a page size of 10. replace and
	 * forceLoad go to SpecialListCallback, and showLoading goes to the tasker.
	 */
	public final void loadPageByUser(boolean replace, boolean showLoading, boolean forceLoad){
		new JSONObjectAsyncTasker(
				mContext,
				UrlConstants.myColumnListUrl,
				new SpecialListCallback(this, forceLoad, replace),
				new SpecialDataParser(this),
				showLoading
				).execute(new HashMap[]{RequestParamUtil.toMap(
						new String[]{"userId", "pageNum", "numPerPage"},
						new String[]{
								SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"), ""+pageNum, "10"
						})});

	}
	
	/**
	 * Sends the same request without userId to columnSeriesListUrl. ColumnListParser parses the
	 * response and SpecialRefreshCallback handles it.
	 */
	public final void loadPage(boolean replace, boolean showLoading){
		new JSONObjectAsyncTasker(
				mContext, 
				UrlConstants.columnSeriesListUrl,
				new SpecialRefreshCallback(this, replace),
				new ColumnListParser(this),
				showLoading
				).execute(new HashMap[]{RequestParamUtil.toMap(
						new String[]{"pageNum", "numPerPage"},
						new String[]{pageNum+"", "10"})});
	}

	/**
	 * Only stored here; callers outside this class set and read it.
	 */
	public final boolean getHasMore() {
		return hasMore;
	}

	public final void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public final int getTabIndex() {
		return tabIndex;
	}

	public final void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public final void resetPage() {
		pageNum = 1;
	}
	
	
}
