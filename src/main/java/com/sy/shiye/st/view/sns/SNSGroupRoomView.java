/*
 * Shows chat rooms in a two-column grid with pull-to-refresh, fetching the room list for the user
 * whose stored e-mail forms the request's JIDs. initView builds and sizes the views, then initData
 * attaches the refresh and item-click listeners and starts the first load. loadRooms hands its
 * response to callback objects built with this fragment, while setRoomList, refreshRoomList and
 * the count updaters change roomItems and redraw the adapter. The Handler given to newInstance is
 * static, so every instance uses the one from the latest call.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSGroupRoomView extends BaseFragment {

	private static Handler handler;
	GridView gridView;
	MyViewAdapter adapter;
	SwipeRefreshLayout refreshLayout;

	/**
	 * Null until the first list arrives; after that, refreshRoomList clears and refills this same
	 * list object in place.
	 */
	List roomItems = null;

	private boolean dataLoaded = false;

	public static SNSGroupRoomView newInstance(Handler h) {
		handler = h;
		return new SNSGroupRoomView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sns_group_room_view, null);
		this.gridView = (GridView) rootView.findViewById(R.id.list);
		gridView.setNumColumns(2);
		// Spacings and padding are design sizes multiplied by AppConfig.getThirdScreenWidth() and
		// truncated to int; with a factor of 1.5, vertical spacing becomes 15 and horizontal
		// spacing 22 (from 22.5).
		gridView.setVerticalSpacing((int) (10 * AppConfig
				.getThirdScreenWidth()));
		gridView.setHorizontalSpacing((int) (15 * AppConfig
				.getThirdScreenWidth()));
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.refresh_layout);
		refreshLayout.setPadding((int) (10 * AppConfig.getThirdScreenWidth()),
				(int) (20 * AppConfig.getThirdScreenWidth()),
				(int) (10 * AppConfig.getThirdScreenWidth()), 0);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return rootView;
	}

	@Override
	protected void initData() {
		refreshLayout.setOnRefreshListener(new GroupRoomRefreshListener(this));
		gridView.setOnItemClickListener(new GroupRoomItemClickListener(this));

		// The listeners are attached before the first load, which is a non-refresh request that
		// shows progress.
		loadRooms(false, true);
	}

	public final boolean isDataLoaded() {
		return dataLoaded;
	}

	public final void markDataLoaded() {
		this.dataLoaded = true;
	}

	/**
	 * isRefresh goes to GroupRoomDataCallback and hasProgress to the tasker; with a stored address
	 * x@y, jid is x*y and userJid is x*y@ followed by UrlConstants.imHost.
	 */
	public final void loadRooms(boolean isRefresh, boolean hasProgress) {
		// the user's JID is built from the e-mail with '@' replaced by '*'
		new JSONObjectAsyncTasker(mContext,
				UrlConstants.getAllMucRoomUrl, new GroupRoomDataCallback(this,
						isRefresh), new ForumListParser2(this),
				hasProgress).execute(RequestParamUtil
				.toMap(new String[] { "jid", "userJid" }, new String[] {
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_EMAIL").replace("@", "*"),
						SharedPrefsUtil.getString2(
								mContext.getApplicationContext(), "USER_INFO",
								"USER_EMAIL").replace("@", "*") + "@" + UrlConstants.imHost }));
	}

	void setRoomList(List items) {
		this.roomItems = items;
		adapter = new MyViewAdapter(mContext, roomItems, 18, handler, "",
				"未检索到数据", 4);
		gridView.setAdapter(adapter);
	}

	/**
	 * An existing list with new items is refilled in place; with no list yet, setRoomList builds
	 * the adapter; an existing list with null items is left empty and redrawn; if both are null,
	 * only the spinner stops.
	 */
	void refreshRoomList(List items) {
		if (roomItems != null) {
			roomItems.clear();
		}
		if (roomItems != null && items != null) {
			roomItems.addAll(items);
		} else if (roomItems == null && items != null) {
			setRoomList(items);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && gridView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.setRefreshing(false);
	}

	void updateRoomCounts(List counts) {
		if (counts != null && counts.size() != 0) {
			int size = counts.size();
			for (int i = 0; i < size; i++) {
				// Count entry i updates adapter item i + 1, so the first entry (i = 0) goes to
				// item 1; the adapter must already exist.
				HashMap mapItem = adapter.getMapItem(i + 1);
				mapItem.put("mucRooMCount",
						(String) ((HashMap) counts.get(i)).get("mucRooMCount"));
				mapItem.put("notifyCount",
						(String) ((HashMap) counts.get(i)).get("notifyCount"));
			}
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}

	public final void updateNotifyCount(String index) {
		try {
			if (roomItems != null && roomItems.size() != 0) {
				// A non-numeric or out-of-range index throws, and the exception is caught, which
				// leaves the list untouched.
				HashMap one = (HashMap) roomItems.get(Integer.parseInt(index));
				one.put("notifyCount", "0");
				adapter.notifyDataSetChangedAndClearCachedViews();
			}
		} catch (Exception e) {
		}
	}

}
