/*
 * Shows a fund holdings tab as a pull-to-refresh list. initView finds the widgets, and initData
 * reads name, code and orgid from the arguments and hooks the refresh button and swipe gesture to
 * loadData. It does not start a request itself. loadData sends code and orgid, and callback and
 * parser objects built around this fragment take the response. parseSections splits it into up to
 * five typed sections, and showData or updateData either bind a new adapter or refill the shared
 * list in place.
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
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 基金--持仓
 */
@SuppressLint("HandlerLeak")
public class MoneyPositionsView extends BaseFragment {

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	RelativeLayout loadingLayout;
	ImageButton refreshButton;
	/**
	 * Starts false; markLoaded is the only writer, and it only sets true.
	 */
	private boolean loaded = false; // 数据是否加载过
	List dataList = null;
	String name, code, orgId;

	public static MoneyPositionsView newInstance() {
		return new MoneyPositionsView();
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
		// The cast truncates, so a factor of 0.07 yields 1.4 and a 1 px divider.
		listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));
		return view;
	}

	@Override
	protected void initData() {
		// Throws if no arguments bundle was set. The listeners below attach to widgets found in
		// initView.
		Bundle bundle = getArguments();
		name = bundle.getString("name");
		code = bundle.getString("code");
		orgId = bundle.getString("orgid");

		refreshButton.setOnClickListener(new PositionsClickListener(this));
		refreshLayout.setOnRefreshListener(new PositionsRefreshListener(this));
	}

	static void showData(MoneyPositionsView view, List list, String name) {
		view.bindAdapter(list, name);
	}

	/**
	 * The given list becomes dataList and also backs the adapter, so later in-place edits change
	 * what is shown.
	 */
	private void bindAdapter(List dataList, String name) {
		this.dataList = dataList;
		adapter = new MyListViewAdapter(mContext, dataList,
				15, mContext.baseHandler, name, "", 5);
		listView.setAdapter(adapter);
	}

	// 用新数据替换列表内容,列表尚未创建时直接绑定适配器
	static void updateData(MoneyPositionsView view, List list, String name) {
		// An existing list is always cleared first. If the new data is null, the list stays empty
		// and the adapter still refreshes. If there is no list yet, non-null data binds a new
		// adapter and returns early.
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
		// Keys pair with values by position: code, orgid and zipFlag "1".
		new JSONObjectAsyncTasker(mContext, UrlConstants.fundPositionsUrl,
				new PositionsListCallback(this, isRefresh), new PositionsDataParser(this),
				showProgressDlg, (byte) 0).execute(RequestParamUtil.toMap(new String[] {
				"code", "orgid", "zipFlag" }, new String[] { code,
				orgId, "1" }));
		// A swipe refresh shows its own spinner, so the loading header is used only for other
		// loads.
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
	 * Collects up to five section maps in a fixed order, typed "1" to "5", each with the section's
	 * JSON text under "data". Absent or empty sections are skipped, so if only "tradeGroupMap" and
	 * "fundAssetMap" hold data the list is types "3" and "5". Each lookup has its own try, so one
	 * failure drops only its own section.
	 */
	static List parseSections(JSONObject result) {
		List sectionList = new ArrayList();
		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "topTenStockMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "topFiveBondMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "tradeGroupMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "bondGroupMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "fundAssetMap");
			if (dataMap != null && dataMap.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("data", dataMap.toString());
				sectionList.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sectionList;
	}

}
