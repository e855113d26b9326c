/*
 * Shows a fund manager tab as a pull-to-refresh list. initView finds the widgets, and initData
 * reads name, code and orgid and connects the refresh button and swipe gesture to loadData. No
 * request is started from initData. loadData sends code and orgid without a user id, and callback
 * and parser objects built around this fragment receive the result. parseSections builds up to
 * three typed sections, and showData or updateData bind or refill the list, whose object is shared
 * with the adapter.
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
 * 基金--经理
 */
@SuppressLint("HandlerLeak")
public class MoneyManagerView extends BaseFragment {

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	RelativeLayout loadingLayout;
	ImageButton refreshButton;
	/**
	 * Set true only by markLoaded and never reset here.
	 */
	private boolean loaded = false; // 数据是否加载过
	List dataList = null;
	String name, code, orgId;

	public static MoneyManagerView newInstance() {
		return new MoneyManagerView();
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
		// Int cast truncates the divider height: a factor of 0.07 gives 1.4, which becomes 1 px.
		listView.setDividerHeight((int) (AppConfig.getThirdScreenWidth() * 20));
		return view;
	}

	@Override
	protected void initData() {
		// The arguments bundle must be set; a null one throws on the first getString.
		Bundle bundle = getArguments();
		name = bundle.getString("name");
		code = bundle.getString("code");
		orgId = bundle.getString("orgid");

		refreshButton.setOnClickListener(new ManagerClickListener(this));
		refreshLayout.setOnRefreshListener(new ManagerRefreshListener(this));
	}

	static void showData(MoneyManagerView view, List list, String name) {
		view.bindAdapter(list, name);
	}

	/**
	 * dataList and the adapter share one list object, so in-place changes later show after a
	 * notify.
	 */
	private void bindAdapter(List dataList, String name) {
		this.dataList = dataList;
		adapter = new MyListViewAdapter(mContext, dataList,
				17, mContext.baseHandler, name, "", 5);
		listView.setAdapter(adapter);
	}

	// 用新数据替换列表内容,列表尚未创建时直接绑定适配器
	static void updateData(MoneyManagerView view, List list, String name) {
		// Three cases. An existing list is cleared and, if new data is non-null, refilled and the
		// adapter notified. A missing list with new data binds a new adapter and returns early.
		// Otherwise only the spinner stops.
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
		// The request carries only code, orgid and zipFlag "1", paired with keys by position; no
		// user id is sent.
		new JSONObjectAsyncTasker(mContext, UrlConstants.fundManagerUrl,
				new ManagerListCallback(this, isRefresh), new ManagerDataParser(this),
				showProgressDlg, (byte) 0).execute(RequestParamUtil.toMap(new String[] {
				"code", "orgid", "zipFlag" }, new String[] { code,
				orgId, "1" }));
		// The loading header is shown only when this is not a swipe refresh.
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
	 * Returns up to three section maps, typed "1" to "3" in a fixed order, each with its JSON text
	 * under "data". A missing or empty section is left out, so types can skip: only "orgMap"
	 * present gives one entry of type "2". Separate try blocks keep one failure from dropping the
	 * others.
	 */
	static List parseSections(JSONObject result) {
		List sectionList = new ArrayList();
		try {
			JSONObject dataMap = JsonHelper.getJsonObject(result, "managerMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "orgMap");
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
			JSONObject dataMap = JsonHelper.getJsonObject(result, "fundLstMap");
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
