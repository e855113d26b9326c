/*
 * Shows a fund's income tab as a pull-to-refresh list. newInstance records a handler in a static
 * field, initView finds the widgets, and initData reads name, code and orgid, wires the refresh
 * button and swipe gesture, and starts the first request itself. The request's result goes to
 * callback and parser objects built around this fragment. parseSections splits the JSON into up to
 * five typed sections, and showData or updateData bind or refill the list. dataList is the very
 * object given to the adapter, so updates change it in place.
 */
package com.sy.shiye.st.view.money;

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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 基金--收入
 */
@SuppressLint("HandlerLeak")
public class MoneyIncomeView extends BaseFragment {

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	RelativeLayout loadingLayout;
	ImageButton refreshButton;
	/**
	 * False until markLoaded runs; no code here clears it.
	 */
	private boolean loaded = false; // 数据是否加载过
	List dataList = null;
	String name, code, orgId;
	/**
	 * Static, so every instance shares it, and each newInstance call replaces the previous value.
	 */
	static Handler handler;

	public static MoneyIncomeView newInstance(Handler handler) {
		MoneyIncomeView.handler = handler;
		return new MoneyIncomeView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.allchart_view04, null);

		listView = (ListView) view
				.findViewById(R.id.money_details_listview);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.money_details_swiperefresh);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		loadingLayout = (RelativeLayout) view
				.findViewById(R.id.header_loading);
		refreshButton = (ImageButton) view
				.findViewById(R.id.header_loading_refresh);

		listView.setDivider(mContext.getResources().getDrawable(
				R.drawable.chart_list_linebg));
		// Truncated by the cast: a factor of 0.07 gives 1.4, so the divider is 1 px.
		listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));
		return view;
	}

	@Override
	protected void initData() {
		// A null arguments bundle throws here. The listener calls below need the widgets that
		// initView found.
		Bundle bundle = getArguments();
		name = bundle.getString("name");
		code = bundle.getString("code");
		orgId = bundle.getString("orgid");

		refreshButton.setOnClickListener(new IncomeClickListener(this));
		refreshLayout.setOnRefreshListener(new IncomeRefreshListener(this));
		// The first load starts as soon as the listeners are set, with the progress dialog and the
		// loading header.
		loadData(false, true);
	}

	static void showData(MoneyIncomeView view, List list, String name) {
		view.bindAdapter(list, name);
	}

	private void bindAdapter(List dataList, String name) {
		this.dataList = dataList;
		// Keeps the same list object the adapter reads, so later clear and addAll calls show
		// through after a notify.
		adapter = new MyListViewAdapter(mContext, dataList,
				11, mContext.baseHandler, name, "", 5);
		listView.setAdapter(adapter);
	}

	// 用新数据替换列表内容,列表尚未创建时直接绑定适配器
	static void updateData(MoneyIncomeView view, List list, String name) {
		// An existing list is cleared and then refilled only if new data is non-null, so null data
		// empties the screen. With no list yet, non-null data binds a new adapter and returns
		// early.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
		} else if (view.dataList == null && list != null) {
			view.bindAdapter(list, name);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
	}

	@SuppressWarnings("unchecked")
	public final void loadData(boolean isRefresh, boolean showProgressDlg) {
		// Parameters pair keys with values by position: code, orgid, the stored user id and
		// zipFlag "1".
		new JSONObjectAsyncTasker(mContext, UrlConstants.fundIncomeUrl,
				new IncomeListCallback(this, isRefresh), new IncomeDataParser(this),
				showProgressDlg, (byte) 0).execute(RequestParamUtil.toMap(new String[] {
				"code", "orgid", "userId", "zipFlag" }, new String[] { code,
				orgId, SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" }));
		// Only non-refresh loads show the loading header; a swipe refresh relies on its spinner.
		if (!isRefresh) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}

	/**
	 * Adds up to five sections in a fixed order, typed "1" to "5", each carrying its JSON text
	 * under "data". A missing or empty key is skipped, so if only the fourth and fifth are present
	 * the list is types "4" and "5". Each block has its own try, so one failure costs only that
	 * section.
	 */
	static List parseSections(JSONObject result) {
		List sectionList = new ArrayList();
		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "fundMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "incomeRateMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "navListMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "rankingListMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				// These three fields are read from the top-level result, not from the section
				// object. The same values also go into the type "5" map.
				map.put("typeName", JsonHelper.getStringOrEmpty(result, "typeName"));
				map.put("ranking", JsonHelper.getStringOrEmpty(result, "ranking"));
				map.put("investType", JsonHelper.getStringOrEmpty(result, "investType"));
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "pastThreeYearsIncomeMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("typeName", JsonHelper.getStringOrEmpty(result, "typeName"));
				map.put("ranking", JsonHelper.getStringOrEmpty(result, "ranking"));
				map.put("investType", JsonHelper.getStringOrEmpty(result, "investType"));
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sectionList;
	}

}
