/*
 * A fragment that lists economic chart sections fetched from an index-list endpoint. Its handler
 * is static and set by newInstance, so every instance's adapter gets whichever handler was passed
 * most recently before that instance binds. initData does nothing here, and the refresh button and
 * swipe listener are attached in onActivityCreated instead. loadData requests the data,
 * parseEconomicList turns the response into typed rows, and refreshList installs them in the same
 * way as the ranking view, either filling a fresh adapter or refilling the existing list.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AshareIndexChinaEconomyChartView extends BaseFragment {
	/**
	 * Shared by all instances and overwritten on each newInstance call. bindAdapter reads it at
	 * bind time, not at creation time.
	 */
	private static Handler handler;
	List items = null;
	MyListViewAdapter adapter;
	ListView listView;
	RelativeLayout progressLayout;
	ImageButton refreshButton;
	/**
	 * Defaults to false, and markLoaded only ever sets it to true.
	 */
	public boolean loaded;
	SwipeRefreshLayout swipeRefreshLayout;
	

	public static AshareIndexChinaEconomyChartView newInstance(Handler handler) {
		// The assignment happens before construction, so the new instance sees this handler, as
		// does every earlier instance that has not bound yet.
		AshareIndexChinaEconomyChartView.handler = handler;
		return new AshareIndexChinaEconomyChartView();

	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.allchart_view04, null); 
		
		swipeRefreshLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		listView = (ListView) view.findViewById(R.id.listView1);
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.chart_list_linebg));
        // The divider height is 20 times the screen factor, truncated: a factor of 1.5 gives 30.
        listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
        progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
        refreshButton = (ImageButton) view.findViewById(R.id.refreshButton1);
		SwipeRefreshHelper.showColorScheme(swipeRefreshLayout);
		return view;
	}
	@Override
	protected void initData() {
		
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// refreshButton and swipeRefreshLayout must already have been found by initView when this
		// runs, or the next calls throw NullPointerException.
		super.onActivityCreated(savedInstanceState);
		refreshButton.setOnClickListener(new ChinaEconomyClickListener(this));

		swipeRefreshLayout.setOnRefreshListener(new ChinaEconomyRefreshListener(this));
		
	}
	void bindAdapter(List items, String currentDate) {
        this.items = items;
        // The adapter keeps this list, so later clear and addAll in refreshList show through it.
        // The handler is the static one as it stands at this moment.
        adapter = new MyListViewAdapter(this.mContext, items, 72, handler, currentDate, "",1);
        listView.setAdapter(adapter);
    }

	// Replaces the list contents; binds a new adapter when nothing was loaded before.
	static void refreshList(AshareIndexChinaEconomyChartView view, List list, String currentDate) {
		// With items already set and a null list, the rows are cleared and the adapter is
		// notified, which leaves the list empty.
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
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// The spinner stops on every path, including the one where both lists are null and nothing
		// else happens.
		view.swipeRefreshLayout.setRefreshing(false);
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}

	

	public final void loadData(final boolean fromScrolling,  boolean show) {
        // Unlike the ranking request, this one sends only zipFlag "1" and no user id.
        HashMap params = RequestParamUtil.toMap(new String[]{"zipFlag"}, new String[]{"1"});
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.indexListAllUrl, new ChinaEconomyResponseCallback(this, fromScrolling), new ChinaEconomyJsonParser(this), show).execute(new HashMap[]{params});
        // The progress overlay shows only for non-scroll loads, and the callback receives the same
        // flag.
        if(!fromScrolling) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Produces up to seven rows with "type" "1" to "7" in fixed order; a section whose object is
	 * absent or empty is skipped. Each row carries the section's iconFlag and moduleKey, plus the
	 * whole object serialized under "data". Each section has its own try block, so a section that
	 * fails to parse is left out and the rest still appear.
	 */
	static List parseEconomicList(JSONObject data) {
        ArrayList result = new ArrayList();

        // Example: a response holding only gdpListInfo and amountListInfo yields two rows, of type
        // "2" and then "7". The list position is therefore not the type.
        try {
            JSONObject info = JsonHelper.getJsonObject(data, "keqiangIndexListInfo");
            // An object with no keys is treated as absent, just like a missing one.
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "1");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "gdpListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "2");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "priceAndTradeListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "3");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "financeCurrencyListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "4");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "financialReservesListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "5");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "economicIndexListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "6");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject info = JsonHelper.getJsonObject(data, "amountListInfo");
            if(info != null && info.length() != 0) {
                HashMap map = new HashMap();
                map.put("type", "7");
                map.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
                map.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
                map.put("data", info.toString());
                result.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is never null but may be empty when no section is present.
        return result;
    }

}
