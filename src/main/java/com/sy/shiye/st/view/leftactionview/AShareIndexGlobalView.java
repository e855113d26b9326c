/*
 * Fragment listing global index quotes in a swipe-refreshable ListView, fetched from
 * worldIndexInfoUrl with an icon flag picked from the saved skin. requestNews and
 * requestNewsDefault differ in their callback and parser classes and in whether a progress dialog
 * may show. initData attaches the swipe listener and posts one GlobalRefreshTask after 30 seconds.
 * startTimer can add a repeating GlobalRefreshTimerTask. The static applyListData and
 * updateListData let helper classes install or refill dataList and the adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AShareIndexGlobalView extends BaseFragment {

	SwipeRefreshLayout swipeRefresh;
	ListView listView;
	MyListViewAdapter adapter;

	private boolean started = false;
	List dataList = null;
	boolean pending;
	private TimerTask timerTask;
	private Timer timer;
	/**
	 * Cleared by stopTimer and set by enableTimer. While false, startTimer schedules nothing.
	 */
	private boolean timerEnabled = true;
	
	public static AShareIndexGlobalView newInstance() {
        return new AShareIndexGlobalView();
    }
	
	Handler handler = new GlobalViewHandler(this);

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout parameters of the XML root are not applied.
		View rootView = inflater.inflate(R.layout.ashareindex_listview, (ViewGroup)null);
		rootView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_bg));
		this.swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh);
		this.listView = (ListView)rootView.findViewById(R.id.listView);
		this.listView.setDivider(this.mContext.getResources().getDrawable(R.drawable.line_bg));
		// Example: a getThirdScreenWidth value of 0.5 gives a divider of (int)(20 * 0.5) = 10
		// pixels. The cast truncates any fraction.
		this.listView.setDividerHeight((int)(20.0F * AppConfig.getThirdScreenWidth()));
		RelativeLayout loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loading_layout);
		SwipeRefreshHelper.showColorScheme(this.swipeRefresh);
		loadingLayout.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	protected void initData() {
		this.swipeRefresh.setOnRefreshListener(new GlobalRefreshListener(this));
		// postDelayed runs GlobalRefreshTask once, 30 000 ms after initData, and does not repeat
		// it by itself.
		this.handler.postDelayed(new GlobalRefreshTask(this), 30000L);
	}

	static void applyListData(AShareIndexGlobalView view, List list) {
		view.setListData(list);
	}
	
	private void setListData(List list) {
		this.dataList = list;
		// dataList keeps the same list reference given to the adapter, so updateListData can
		// refill it in place and notify.
		this.adapter = new MyListViewAdapter(this.mContext, list, 10, this.mContext.baseHandler, "", "", 5);
		this.listView.setAdapter(this.adapter);
	}

	// Replaces the shown items with the new list, or builds the adapter if there is no list yet.
	static void updateListData(AShareIndexGlobalView view, List list) {
		// Example: a dataList of 3 items and a list of 5 leave dataList holding those 5 and notify
		// the adapter. A null list just empties dataList. list must be a different object from
		// dataList, since dataList is cleared before copying.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
		} else if (view.dataList == null && list != null) {
			view.setListData(list);
			// The spinner is stopped on this early return as on the normal path.
			view.swipeRefresh.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.swipeRefresh.setRefreshing(false);
	}

	public final void requestNews(boolean refresh, boolean showProgress) {
		String skinFlag;
		// Skin to icon flag: skin2 gives "3", skin3 gives "2", and any other or missing value
		// gives "1".
		if ("skin2".equals(SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
			skinFlag = "3";
		} else {
			if ("skin3".equals(SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
				skinFlag = "2";
			} else {
				skinFlag = "1";
			}
		}

		HashMap params = RequestParamUtil.toMap(new String[]{"iconFlag", "zipFlag"}, new String[]{skinFlag, "1"});
		(new JSONObjectAsyncTaskerForNews(this.mContext, UrlConstants.worldIndexInfoUrl, new GlobalDataCallback(this, refresh), new GlobalDataParser(this), showProgress)).execute(new HashMap[]{params});
	}
	
	/**
	 * Same request and skin mapping as requestNews, but handled by GlobalListCallback and
	 * GlobalListParser, with showProgress fixed to false.
	 */
	public final void requestNewsDefault() {
		String skinFlag;
		if ("skin2".equals(SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
			skinFlag = "3";
		} else {
			if ("skin3".equals(SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
				skinFlag = "2";
			} else {
				skinFlag = "1";
			}
		}
		
		HashMap params = RequestParamUtil.toMap(new String[]{"iconFlag", "zipFlag"}, new String[]{skinFlag, "1"});
		(new JSONObjectAsyncTaskerForNews(this.mContext, UrlConstants.worldIndexInfoUrl, new GlobalListCallback(this), new GlobalListParser(this), false)).execute(new HashMap[]{params});
	}

	public final boolean isStarted() {
		return this.started;
	}

	public final void markStarted() {
		this.started = true;
	}

	/**
	 * Runs GlobalRefreshTimerTask every period ms after a 100 ms delay. It does so only when no
	 * task is scheduled, period is not 0 and timerEnabled is true. A negative period makes
	 * Timer.schedule throw IllegalArgumentException.
	 */
	public final void startTimer(int period) {
		if (this.timerTask == null && period != 0 && this.timerEnabled) {
			this.timerTask = new GlobalRefreshTimerTask(this);
			this.timer = new Timer();
			this.timer.schedule(this.timerTask, 100L, (long)period);
		}
	}

	/**
	 * Clearing timerEnabled first means any later startTimer call does nothing until enableTimer
	 * runs. Both references are dropped so a new task can then be created.
	 */
	public final void stopTimer() {
		this.timerEnabled = false;
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}

		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	public final void enableTimer() {
		this.timerEnabled = true;
	}
}
