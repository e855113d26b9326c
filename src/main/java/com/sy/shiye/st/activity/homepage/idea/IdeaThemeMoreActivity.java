/*
 * Shows the full rise or fall ranking for one change period. The intent supplies changeFlag, title
 * and type. initComponets derives the title and the request URL, and for the real-time flag 0 only
 * it creates an autoRefresher and posts a delayed first message. loadData posts pageNum and
 * changeFlag through MoreRiseFallParser and MoreLoadCallback. refreshList, updateData, reload and
 * restartTimer are static helpers that take the activity. onPause stops the timer, and onResume
 * restarts it only if onPause stopped it.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 首页--概念题材--涨跌幅排行
 */
public class IdeaThemeMoreActivity extends BaseActivity {
	/**
	 * 页码
	 */
	private int pageNum = 1;

	/**
	 * 变化标志，0 实时， 1 过去一周 2 过去一月
	 */
	private String changeFlag;

	/**
	 * 更多请求url
	 */
	private String requestUrl;

	/**
	 * refreshList clears and refills this list in place, while updateData replaces it.
	 */
	List dataList = null;

	private ImageButton backButton;

	ListView listView;

	MyViewAdapter adapter;

	MarketTimer autoRefresher;

	SwipeRefreshLayout refreshLayout;

	String type;

	private Handler messageHandler = new MoreMessageHandler(this);

	/**
	 * Set only when onPause stops an existing timer, so the first resume after onCreate does not
	 * call restartTimer.
	 */
	private boolean timerPaused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idea_theme_more);
		initComponets();
		addListener();
		// The first load uses autoHide true and isMore false.
		loadData(false, true, false);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.theme_back);
		listView = (ListView) findViewById(R.id.idea_more_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_parent);
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		TextView titlebox = (TextView) findViewById(R.id.theme_title);
		RelativeLayout serachTitle = (RelativeLayout) findViewById(R.id.all_title);
		serachTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		LayoutInflater inflater = LayoutInflater
				.from(this.getApplicationContext());

		View header = inflater.inflate(R.layout.thememoreheader, null);

		// A non-selectable header, added before any adapter is set, as older platform versions
		// require.
		listView.addHeaderView(header, null, false);

		Intent it = getIntent();

		changeFlag = it.getStringExtra("changeFlag");

		try {
			// Example: "0" gives "title(实时)" plus a timer; "1" and "2" only set a suffixed title.
			// Any other number leaves the title as laid out. Null or non-numeric text throws and
			// falls back to the bare title, and no timer is created.
			switch (Integer.parseInt(changeFlag)) {
			case 0:
				titlebox.setText(it.getStringExtra("title") + "(实时)");

				autoRefresher = new MarketTimer(this.messageHandler);

				Message statsMsg = Message.obtain();
				statsMsg.what = 0;
				// Message 0 reaches MoreMessageHandler after HttpUtil.getRequestCount()
				// milliseconds.
				this.messageHandler.sendMessageDelayed(statsMsg,
						HttpUtil.getRequestCount());
				break;
			case 1:
				titlebox.setText(it.getStringExtra("title") + "(过去一周)");
				break;
			case 2:
				titlebox.setText(it.getStringExtra("title") + "(过去一月)");
				break;
			}
		} catch (Exception e) {
			titlebox.setText(it.getStringExtra("title"));
		}

		type = it.getStringExtra("type");

		// Only "1" selects the rise URL; any other value, null included, selects the fall URL.
		if ("1".equals(type)) {
			requestUrl = UrlConstants.moreConceptRiseUrl;
		} else {
			requestUrl = UrlConstants.moreConceptFallUrl;
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new MoreBackClickListener(this));
		refreshLayout.setOnRefreshListener(new MoreRefreshListener(this));
	}

	final void showList(List mapList) {
		this.dataList = mapList;
		adapter = new MyViewAdapter(this, mapList, 20,
				this.baseHandler, "",
				"", 6);
		listView.setAdapter(adapter);
	}

	// 用新数据替换列表内容，列表尚未创建时先创建
	static void refreshList(IdeaThemeMoreActivity activity, List list) {
		// With existing data and a null list, the list is left empty. Every path stops the refresh
		// spinner.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * Reloads always pass autoHide false, unlike the first load in onCreate.
	 */
	static void reload(IdeaThemeMoreActivity activity, boolean isDelayed,
			boolean isMore) {
		activity.loadData(isDelayed, false, isMore);
	}

	final void loadData(final boolean isDelayed, boolean autoHide,
			final boolean isMore) {
		JSONObjectAsyncTasker simpleAsyncTask = new JSONObjectAsyncTasker(this,
				requestUrl, new MoreLoadCallback(this, isDelayed, isMore),
				new MoreRiseFallParser(this), autoHide);
		// Both values are sent as strings, for example "1" and "0".
		simpleAsyncTask.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "pageNum",
						"changeFlag" },
				new String[] { pageNum + "", changeFlag }) });

		// autoRefresher is null unless changeFlag is "0", so only the real-time screen pauses a
		// timer here.
		if (autoRefresher != null) {
			autoRefresher.setActive(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the key-down action finishes with the slide-out animation. Other actions of the
			// back key get the default handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
				overridePendingTransition(R.anim.set, R.anim.out_to_right);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * Does nothing without a timer, so screens for flags other than 0 are never refreshed by it.
	 */
	static void restartTimer(IdeaThemeMoreActivity activity) {
		if (activity.autoRefresher != null) {
			activity.autoRefresher.enable();
			activity.autoRefresher.setActive(true);
			activity.autoRefresher.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (autoRefresher != null) {
			autoRefresher.stop();
			timerPaused = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (timerPaused) {
			timerPaused = false;
			restartTimer(this);
		}
	}

	// 有新数据时更新列表，空数据保持原样
	static void updateData(IdeaThemeMoreActivity activity, List mapList) {
		// The list reference and the adapter data are replaced, not edited in place.
		if (mapList != null && mapList.size() != 0) {
			activity.dataList = mapList;
			if (activity.adapter != null) {
				activity.adapter.setData(mapList);
				activity.adapter.notifyDataSetChangedAndClearCachedViews();
			}
		}
	}
}
