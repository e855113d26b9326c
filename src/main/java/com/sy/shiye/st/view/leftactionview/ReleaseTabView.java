package com.sy.shiye.st.view.leftactionview;

import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

/**
 * One page of a user's releases: the list that url gives for userId, 10 rows a page, with the
 * next page loaded when the list is scrolled to its end.
 */
class ReleaseTabView {

	final BaseActivity activity;
	private final String userId;
	private final String url;
	final String[] keys;
	private final int type;
	private final ListView listView;
	List dataList;
	MyListViewAdapter adapter;
	int pageNum = 1;
	boolean loading;
	boolean lastPage;
	private boolean loaded;
	boolean changed;

	ReleaseTabView(BaseActivity activity, String userId, String url, String[] keys, int type) {
		this.activity = activity;
		this.userId = userId;
		this.url = url;
		this.keys = keys;
		this.type = type;
		listView = new ListView(activity);
		listView.setOnScrollListener(new ReleaseScrollListener(this));
	}

	public View getView() {
		return listView;
	}

	/** Reloads from the first page, or with loadMore appends the next one. */
	public void loadData(boolean loadMore, boolean showProgress) {
		pageNum = loadMore ? pageNum + 1 : 1;
		loading = true;
		new JSONObjectAsyncTasker(activity, url, new ReleaseListCallback(this, loadMore), showProgress)
				.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "pageNum", "numPerPage" },
						new String[] { userId, pageNum + "", "10" }) });
	}

	final void showList(List list, boolean append) {
		loading = false;
		loaded = true;
		lastPage = list == null || list.size() < 10;
		if (append && dataList != null) {
			if (list != null) {
				dataList.addAll(list);
			}
			adapter.notifyDataSetChanged();
			return;
		}
		dataList = list;
		adapter = new MyListViewAdapter(activity, dataList, type, activity.baseHandler, "", "未检索到数据");
		listView.setAdapter(adapter);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean hasChanged() {
		return changed;
	}

	/** The row at position, or null when position is not a row of the list. */
	final HashMap rowAt(String position) {
		try {
			int i = Integer.parseInt(position);
			if (dataList != null && i >= 0 && i < dataList.size()) {
				return (HashMap) dataList.get(i);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** A row's comment and like counts as the detail screen returned them. */
	final void updateCounts(HashMap row, String rpCount, String readCount) {
		if (!CommonUtils.isEmpty(readCount)) {
			row.put("goodFlag", "1");
			row.put("goodTotal", readCount);
		}
		if (!CommonUtils.isEmpty(rpCount)) {
			row.put("commentCount", rpCount);
		}
	}
}
