/*
 * Shows a fund's overview tab as a pull-to-refresh list. initView inflates the layout and finds
 * the widgets. initData reads name, code and orgid from the arguments and wires the refresh button
 * and swipe gesture to loadData. loadData starts a request whose result goes to callback and
 * parser objects built around this fragment. parseSections turns the JSON into typed section maps,
 * and showData or updateData put them on screen. The list handed to bindAdapter is kept as
 * dataList, so later updates change that same object in place.
 */
package com.sy.shiye.st.view.money;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
 * 基金--概况
 */
@SuppressLint("HandlerLeak")
public class MoneyGeneralView extends BaseFragment {

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	RelativeLayout loadingLayout;
	ImageButton refreshButton;
	/**
	 * Starts false and only markLoaded sets it; nothing here sets it back to false.
	 */
	private boolean loaded = false; // 数据是否加载过
	List dataList = null;
	String name, code, orgId;

	public static MoneyGeneralView newInstance() {
		return new MoneyGeneralView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null root means the layout's own root layout parameters are not applied
		// here.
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
		// The int cast truncates. For example, a factor of 0.07 gives 0.07 × 20 = 1.4, which
		// becomes a 1 px divider.
		listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));
		return view;
	}

	@Override
	protected void initData() {
		// getArguments() must be set before this runs, because a null bundle throws here. initView
		// must also have run, since the listeners go onto its widgets.
		Bundle bundle = getArguments();
		name = bundle.getString("name");
		code = bundle.getString("code");
		orgId = bundle.getString("orgid");

		refreshButton.setOnClickListener(new MoneyGeneralClickListener(this));
		refreshLayout.setOnRefreshListener(new MoneyGeneralRefreshListener(this));
	}

	static void showData(MoneyGeneralView view, List list, String name) {
		view.bindAdapter(list, name);
	}

	/**
	 * The adapter holds the same list object, so clearing and refilling dataList later changes
	 * what it shows.
	 */
	private void bindAdapter(List dataList, String name) {
		this.dataList = dataList;
		adapter = new MyListViewAdapter(mContext, dataList,
				16, mContext.baseHandler, name, "", 5);
		listView.setAdapter(adapter);
	}

	// 用新数据替换列表内容,列表尚未创建时直接绑定适配器
	static void updateData(MoneyGeneralView view, List list, String name) {
		// With an existing list, it is cleared, refilled when new data is non-null, and the
		// adapter is notified. With no list yet and non-null data, a new adapter is bound and the
		// method returns early. With neither, only the spinner stops. Null data over an existing
		// list leaves the list empty.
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
		// Keys and values pair by position: code, orgid, the stored user id and zipFlag "1".
		new JSONObjectAsyncTasker(mContext, UrlConstants.fundOverviewUrl,
				new GeneralListCallback(this, isRefresh), new GeneralDataParser(this),
				showProgressDlg, (byte) 0).execute(RequestParamUtil.toMap(new String[] {
				"code", "orgid", "userId", "zipFlag" }, new String[] { code,
				orgId, SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" }));
		// A swipe refresh already shows its own spinner, so the loading header appears only for
		// other loads.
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
	 * Builds up to three section maps in a fixed order. Each map has a "type" from "1" to "3" and
	 * the section's JSON text under "data". Missing or empty sections are skipped, so types can
	 * have gaps: if only the second key holds data, the list has one entry, of type "2". Each
	 * lookup has its own try, so a failure drops only that section.
	 */
	static List parseSections(JSONObject result) {
		List sectionList = new ArrayList();
		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "fundPlacardMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "sgshxzListMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "conditionMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sectionList;
	}

}
