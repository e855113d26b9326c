/*
 * Fragment showing the market overview as a ListView with one item per section of the
 * marketInfoUrl reply, each tagged by parseMarketList with a type from "1" to "8". initData
 * attaches the swipe and refresh-button listeners and starts a Timer with LockCheckTask. It then
 * makes the first request with a progress dialog and the loading layout. requestShareIndexList and
 * requestWorldIndexList fetch smaller updates and clear timerActive. updateIndexGrid finds the
 * world_index item by its type and replaces its grid quotes. Static helpers let other classes set
 * or refill dataList and the adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketISOAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Silences Android lint's HandlerLeak check for the Handler kept in the handler field.
 */
@SuppressLint("HandlerLeak")
public class AShareIndexMarketView extends BaseFragment{
	SwipeRefreshLayout swipeRefresh;
	ListView listView;
	RelativeLayout loadingLayout;
	ImageButton refreshButton;
	MyListViewAdapter adapter;
	private TimerTask timerTask;
	private Timer timer;
	/**
	 * Set true when startTimer schedules a task. Set false right after requestShareIndexList or
	 * requestWorldIndexList queues its request.
	 */
	boolean timerActive;
	/**
	 * Starts false and is set only through markLoaded. Nothing here resets it.
	 */
	private boolean loaded = false;
	List dataList = null;
	/**
	 * Given to the adapter in setListData. The global view's adapter gets mContext.baseHandler
	 * instead.
	 */
	Handler handler = new MarketViewHandler(this);
	
	public static AShareIndexMarketView newInstance() {
        return new AShareIndexMarketView();
    }
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ashareindex_listview, (ViewGroup)null);
		this.swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh);
		this.listView = (ListView)rootView.findViewById(R.id.listView);
		this.listView.setDivider(this.mContext.getResources().getDrawable(R.drawable.line_bg));
		// The divider height scales with AppConfig.getThirdScreenWidth and the int cast truncates:
		// a value of 0.5 gives 10 pixels.
		this.listView.setDividerHeight((int)(20.0F * AppConfig.getThirdScreenWidth()));
		this.loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loading_layout);
		this.refreshButton = (ImageButton)rootView.findViewById(R.id.btn_fresh);
		SwipeRefreshHelper.showColorScheme(this.swipeRefresh);
		return rootView;
	}

	@Override
	protected void initData() {
		this.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
		this.refreshButton.setOnClickListener(new RefreshClickListener(this));
		// The timer starts before the first request, with HttpUtil.getRequestCount as its period
		// in milliseconds. A count of 0 schedules nothing.
		this.startTimer(HttpUtil.getRequestCount());
		this.requestMarketData(false, true);
	}
	
	/**
	 * refresh is handed to MarketResultCallback and showProgress to the tasker, which also gets
	 * MarketDataParser.
	 */
	public final void requestMarketData(boolean refresh, boolean showProgress) {
        HashMap params = RequestParamUtil.toMap(new String[]{"userId", "zipFlag"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"});
        (new JSONObjectAsyncTasker(this.mContext, UrlConstants.marketInfoUrl, new MarketResultCallback(this, refresh), new MarketDataParser(this), showProgress)).execute(new HashMap[]{params});
        // Only a non-refresh load shows the loading layout. A swipe refresh has the refresh
        // spinner instead.
        if (!refresh) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        }

    }

	/**
	 * Adds one map per present, non-empty section in a fixed order: shareList "1", world_index
	 * "2", futures "3", topTrade "4", topConcept "5", indexListInfo "6", fundListInfo "7",
	 * scListInfo "8". Each section has its own try, so an error drops only that item. Example: a
	 * reply holding only futures and world_index gives two items, world_index at position 0 and
	 * futures at 1, whatever their order in the JSON.
	 */
	static List parseMarketList(JSONObject object) {
		List list = new ArrayList();
        try {
            JSONObject section = JsonHelper.getJsonObject(object, "shareList");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "1");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                // The whole section is stored as its JSON text, beside its iconFlag and moduleKey.
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "world_index");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "2");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "futures");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "3");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "topTrade");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "4");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "topConcept");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "5");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "indexListInfo");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "6");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "fundListInfo");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "7");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject section = JsonHelper.getJsonObject(object, "scListInfo");
            if(section != null && section.length() != 0) {
                HashMap item = new HashMap();
                item.put("type", "8");
                item.put("iconFlag", JsonHelper.getStringOrEmpty(section, "iconFlag"));
                item.put("moduleKey", JsonHelper.getStringOrEmpty(section, "moduleKey"));
                item.put("data", section.toString());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

	static void applyListData(AShareIndexMarketView view, List list, String extra) {
		view.setListData(list, extra);
	}
	
	private void setListData(List list, String extra) {
        this.dataList = list;
        // The adapter is built with this fragment's handler and extra. dataList keeps the same
        // list reference, so updateListData can refill it in place.
        this.adapter = new MyListViewAdapter(this.mContext, list, 6, this.handler, extra, "", 3);
        this.listView.setAdapter(this.adapter);
    }

	// Replaces the shown items with the new list, or builds the adapter if there is no list yet.
	static void updateListData(AShareIndexMarketView view, List list, String extra) {
		// Example: a dataList of 4 items and a new list of 6 leave dataList holding those 6 and
		// notify the adapter. A null list leaves dataList empty. extra is used only when no
		// dataList exists yet and a new adapter is built. list must be a different object from
		// dataList, since dataList is cleared before copying.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
		} else if (view.dataList == null && list != null) {
			view.setListData(list, extra);
			view.swipeRefresh.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.swipeRefresh.setRefreshing(false);
	}

	public final boolean isLoaded() {
        return this.loaded;
    }

    public final void markLoaded() {
        this.loaded = true;
    }
	
    public final void requestShareIndexList() {
		// Requests refreshMarketInfoUrl with only zipFlag "1" and no progress dialog.
		// RankingResultCallback and RankingDataParser handle the reply.
		HashMap params = RequestParamUtil.toMap(new String[] { "zipFlag" }, new String[] { "1" });
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext, UrlConstants.refreshMarketInfoUrl, new RankingResultCallback(this), new RankingDataParser(this), false);
		HashMap[] taskParams = new HashMap[] { params };
		task.execute(taskParams);
		// timerActive drops to false once the request is queued, not when its reply arrives.
		this.timerActive = false;
	}
		
    public final void requestWorldIndexList() {
        JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this.mContext, UrlConstants.refreshWorldIndexUrl, new WorldIndexResultCallback(this), new WorldIndexDataParser(this), false);
        // A single null map is passed, so unlike the other requests no fields such as zipFlag are
        // sent from here.
        HashMap[] taskParams = new HashMap[]{null};
        task.execute(taskParams);
        this.timerActive = false;
    }

    static void postIndexUpdate(AShareIndexMarketView view, JSONArray array, JSONArray array1, JSONArray array2,
            JSONArray array3, JSONArray array4) {
        // runOnUiThread hands the five arrays to ShareIndexRefreshRunnable, so the list views are
        // updated on the UI thread.
        view.mContext.runOnUiThread(new ShareIndexRefreshRunnable(view, array, array1, array2, array3, array4));
    }

    // Refreshes the grid inside the world_index list item with the new quotes.
    static void updateIndexGrid(AShareIndexMarketView view, JSONArray array) {
        // view.adapter must already be set. The world_index item must hold a RelativeLayout with
        // a GridView as its first child; its position depends on which sections were present.
        int position = itemPosition(view.dataList, "2");
        // Example: sections shareList, world_index and futures put world_index at position 1.
        // Without shareList it is 0. Without world_index the position is -1 and nothing changes. A
        // null or empty array, or no cached item view, also leaves the grid as it was.
        if (array != null && array.length() != 0 && position >= 0 && view.adapter.getItemView(position) != null) {
            // These casts run outside the try below, so a layout mismatch throws out of this
            // method instead of being logged.
            AshareIndexMarketISOAdapter gridAdapter = (AshareIndexMarketISOAdapter) ((GridView) ((RelativeLayout) view.adapter.getItemView(position)
                    .findViewById(2131166400)).getChildAt(0)).getAdapter();
            if (gridAdapter != null) {
                try {
                    // Each quote object becomes a map with the same six keys, replacing the grid's
                    // whole data set.
                    gridAdapter.setArray(JsonListMapper.toMapList(new String[]{"name", "currentPrice", "code", "zd", "fd", "reportTime"},
                            new String[]{"name", "currentPrice", "code", "zd", "fd", "reportTime"}, array));
                    gridAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    // Position of the item of the given section type, or -1 when that section was absent.
    static int itemPosition(List list, String type) {
        // A null list gives -1, entries that are not HashMaps are skipped, and the first match
        // wins. Example: types "1", "2", "3" and type "2" give 1.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                // Calling equals on type means a map whose type is missing or null simply does not
                // match. type itself must not be null.
                if (item instanceof HashMap && type.equals(((HashMap) item).get("type"))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Schedules LockCheckTask, which is also given period, every period ms after a 100 ms delay.
     * It does so only when no task is scheduled and period is not 0. A negative period makes
     * Timer.schedule throw IllegalArgumentException. There is no enable flag, so startTimer works
     * again after stopTimer.
     */
    public final void startTimer(int period) {
        if(this.timerTask == null && period != 0) {
            this.timerActive = true;
            this.timerTask = new LockCheckTask(this, period);
            this.timer = new Timer();
            this.timer.schedule(this.timerTask, 100L, (long)period);
        }
    }
	
	/**
	 * Cancels and drops both task and timer so a later startTimer can schedule anew. timerActive
	 * is left unchanged.
	 */
	public final void stopTimer() {
        if(this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }

        if(this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }
}
