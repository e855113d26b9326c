/*
 * A fragment that shows a market ranking list built from a server response. initView inflates the
 * list layout and finds its views, and initData wires the refresh button and swipe gesture and
 * creates a MarketTimer driven by this fragment's handler. loadData posts the request with the
 * stored user id, parseRankingList turns a response object into typed rows, and refreshList
 * installs those rows into the shared items list. The start, stop and pause methods only touch the
 * timer, and each checks for null because they may run before initData has created it.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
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
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class AShareIndexRankingView extends BaseFragment {
	/**
	 * Stays null until the first bind, and refreshList uses that null to choose between binding a
	 * new adapter and refilling in place. After the first bind it is the very list handed to the
	 * adapter, so clear and addAll change what the adapter shows.
	 */
	List items = null;
	MyListViewAdapter adapter;
	ListView listView;
	RelativeLayout progressLayout;
	ImageButton refreshButton;
	/**
	 * Set only by markLoaded and never reset in this class.
	 */
	private boolean loaded = false;
	SwipeRefreshLayout swipeRefreshLayout;
	private Handler handler = new RankingHandler(this);
	MarketTimer updater;

	public static AShareIndexRankingView newInstance() {
		return new AShareIndexRankingView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.allchart_view04, null);  
		swipeRefreshLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		listView = (ListView) view.findViewById(R.id.listView1);
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.chart_list_linebg));
		// The divider height scales 20 by the screen factor and truncates to int, so a factor of
		// 1.5 gives 30 and a factor of 0.33 gives 6.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
		progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
		refreshButton = (ImageButton) view.findViewById(R.id.refreshButton1);
		SwipeRefreshHelper.showColorScheme(swipeRefreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		refreshButton.setOnClickListener(new RankingClickListener(this));

		swipeRefreshLayout.setOnRefreshListener(new RankingRefreshListener(this));

		this.updater = new MarketTimer(this.handler);
	}

	final void bindAdapter(List list, String currentDate) {
		this.items = list;
		// The adapter keeps the same list object stored in items, which lets refreshList edit the
		// rows without rebinding.
		this.adapter = new MyListViewAdapter(this.mContext, list, 23, this.mContext.baseHandler, currentDate, "", 4);
		this.listView.setAdapter(this.adapter);
	}

	// Replaces the list contents; binds a new adapter when nothing was loaded before.
	static void refreshList(AShareIndexRankingView view, List list, String currentDate) {
		// Worked cases: with items set and a null list, the rows are cleared and the adapter is
		// notified, so an empty list shows. With items null and a null list, nothing is bound and
		// only the spinner stops.
		if (view.items != null) {
			view.items.clear();
		}
		if (view.items != null && list != null) {
			view.items.addAll(list);
		} else if (view.items == null && list != null) {
			view.bindAdapter(list, currentDate);
			view.swipeRefreshLayout.setRefreshing(false);
			return;
		}
		// This rebuild is needed because the rows were changed in place rather than through a new
		// adapter.
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.swipeRefreshLayout.setRefreshing(false);
	}

	public final void loadData(boolean scroll, boolean show, boolean refresh) {
		// The userId comes from the USER_INFO preferences under USER_ID, and zipFlag is always
		// "1".
		HashMap params = RequestParamUtil.toMap(new String[]{"userId", "zipFlag"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"});
        // The callback receives the refresh and scroll flags, and show is passed through to the
        // task.
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.rankingIndexUrl, new RankingResponseCallback(this, refresh, scroll), new RankingJsonParser(this), show).execute(new HashMap[]{params});
        // The progress overlay shows only for a plain load, when neither the scroll flag nor the
        // refresh flag is set.
        if(!scroll && !refresh) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }

        if(this.updater != null) {
            // The timer is deactivated while a request is in flight.
            this.updater.setActive(false);
        }

    }

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}

	/**
	 * Rows come out in a fixed order. Types "1" to "7" come from arrays and types "8" and "9" from
	 * objects that also carry iconFlag and moduleKey. A section that is absent or empty is
	 * skipped, and each section has its own try block, so one bad section leaves the others
	 * intact. For example, a response with only hList and rzrqList yields two rows, of type "2"
	 * and then "9".
	 */
	static List parseRankingList(JSONObject data) {
		List result = new ArrayList();

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "riseDataList");
			if(dataArray != null && dataArray.length() != 0) {
				Map map = new HashMap();
				map.put("type", "1");
				// The section is stored as its serialized JSON text, not as the array object.
				map.put("data", dataArray.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "hList");
			if(dataArray != null && dataArray.length() != 0) {
			Map map = new HashMap();
			map.put("type", "2");
			map.put("data", dataArray.toString());
			result.add(map);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "fallDataList");
			if(dataArray != null && dataArray.length() != 0) {
				Map map = new HashMap();
				map.put("type", "3");
				map.put("data", dataArray.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "lList");
			if(dataArray != null && dataArray.length() != 0) {
				Map map = new HashMap();
				map.put("type", "4");
				map.put("data", dataArray.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "highPriceList");
			if(dataArray != null && dataArray.length() != 0) {
				Map map = new HashMap();
				map.put("type", "5");
				map.put("data", dataArray.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "lowPriceList");
			if(dataArray != null && dataArray.length() != 0) {
			Map map = new HashMap();
			map.put("type", "6");
			map.put("data", dataArray.toString());
			result.add(map);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray dataArray = JsonHelper.getJsonArray(data, "changeRateList");
			if(dataArray != null && dataArray.length() != 0) {
				Map map = new HashMap();
				map.put("type", "7");
				map.put("data", dataArray.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataObject = JsonHelper.getJsonObject(data, "dzjyList");
			if(dataObject != null && dataObject.length() != 0) {
				Map map = new HashMap();
				map.put("type", "8");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(dataObject, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(dataObject, "moduleKey"));
				map.put("data", dataObject.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataObject = JsonHelper.getJsonObject(data, "rzrqList");
			if(dataObject != null && dataObject.length() != 0) {
				Map map = new HashMap();
				map.put("type", "9");
				map.put("iconFlag", JsonHelper.getStringOrEmpty(dataObject, "iconFlag"));
				map.put("moduleKey", JsonHelper.getStringOrEmpty(dataObject, "moduleKey"));
				map.put("data", dataObject.toString());
				result.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public final void updateList(List items) {
		if (items != null && this.adapter != null) {
			// The adapter change is posted to the UI thread. It is skipped before the first bind,
			// while no adapter exists.
			this.mContext.runOnUiThread(new RankingAdapterUpdater(this, items));
		}
	}
	public final void startUpdates() {
		if(this.updater != null) {
			this.updater.enable();
			// The session timer is seeded with the current HttpUtil request count.
			this.updater.startSessionTimer(HttpUtil.getRequestCount());
		}

	}

	public final void stopUpdates() {
		if(this.updater != null) {
			this.updater.stop();
		}

	}

	public final void pauseUpdates() {
		if(this.updater != null) {
			this.updater.enable();
		}

	}
}
