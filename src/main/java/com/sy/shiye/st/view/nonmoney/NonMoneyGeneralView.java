/*
 * Shows a fund's overview as a list of typed rows. initView binds the list, swipe layout and empty
 * state, and initData reads the arguments and wires the retry and pull listeners, which call
 * loadData. GeneralViewDataParser builds rows with parseData, and GeneralViewDataCallback passes
 * them to displayList, which makes a new adapter, or to refreshList, which refills the current
 * list. The callback also sets the loaded flag.
 */
package com.sy.shiye.st.view.nonmoney;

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
import java.util.Map;

import org.json.JSONObject;

/**
 * 非货币基金概况
 * 
 */
@SuppressLint("HandlerLeak")
public class NonMoneyGeneralView extends BaseFragment {

	String userName;
	String orgId;
	String code;
	private boolean loaded = false;

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	/**
	 * Holds the last list handed to showList; refreshList clears and refills this same object.
	 */
	List dataList = null;
	RelativeLayout emptyLayout;
	ImageButton retryButton;

	public static NonMoneyGeneralView newInstance() {
		NonMoneyGeneralView contentFragment = new NonMoneyGeneralView();
		return contentFragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ffr_non_money_fund_items, null);
		listView = (ListView) view.findViewById(R.id.ffr_non_money_fund_lv);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.ffr_non_money_fund_swipe);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		emptyLayout = (RelativeLayout) view
				.findViewById(R.id.ffr_empty_rel_layout);
		retryButton = (ImageButton) view
				.findViewById(R.id.ffr_empty_bg_retry_btn);
		listView.setDivider(mContext.getResources().getDrawable(
				R.drawable.fund_list_divider_bg));
		// Divider height scales with screen width; the int cast truncates, so a product of 26.7
		// becomes 26.
		listView.setDividerHeight((int) (20 * AppConfig
				.getThirdScreenWidth()));
		return view;
	}

	@Override
	protected void initData() {
		// The arguments must hold name, code and orgid; with no arguments Bundle the next line
		// throws a NullPointerException.
		Bundle bundle = getArguments();
		userName = bundle.getString("name");
		code = bundle.getString("code");
		orgId = bundle.getString("orgid");
		retryButton.setOnClickListener(new GeneralViewClickListener(this));
		refreshLayout.setOnRefreshListener(new GeneralViewRefreshListener(this));
	}

	static void displayList(NonMoneyGeneralView view, List items,
			String fundCode) {
		view.showList(items, fundCode);
	}

	private void showList(List items, String fundCode) {
		dataList = items;
		// Each call builds a fresh adapter; 22 is this screen's module type and fundCode is the
		// key the callback built.
		adapter = new MyListViewAdapter(mContext,// 上下文环境
				items,// 完整数据
				22,// 模块类型
				mContext.baseHandler,// handler
				fundCode,// 模块标识
				"", 5);
		listView.setAdapter(adapter);
	}

	/**
	 * 下拉刷新后用新数据替换列表内容
	 */
	static void refreshList(NonMoneyGeneralView view, List items,
			String fundCode) {
		// If a list already exists it is refilled in place; if none exists yet, showList builds
		// the adapter and returns early; null items leave the old list cleared. The swipe spinner
		// is stopped on every path.
		if (view.dataList != null) {
			view.dataList.clear();
		}
		if (view.dataList != null && items != null) {
			view.dataList.addAll(items);
		} else if (view.dataList == null && items != null) {
			view.showList(items, fundCode);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		if (view.adapter != null && view.listView != null) {
			// Runs only once an adapter exists, which only showList creates.
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载列表数据
	 */
	public final void loadData(boolean isRefreshed, boolean showProgress) {
		// Keys and values pair by position, so both arrays must keep the same length and order.
		String[] keys = new String[] { "code", "orgid", "userId", "zipFlag" };
		String[] values = new String[] {
				code,
				orgId,
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" };

		// isRefreshed becomes the callback's forceRefresh, and the parser gunzips the response's
		// data field.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(mContext,
				UrlConstants.nonMonetaryOverviewUrl, new GeneralViewDataCallback(
						this, isRefreshed), new GeneralViewDataParser(this),
				showProgress, (byte) 0);
		tasker.execute(new HashMap[] { RequestParamUtil.toMap(keys, values) });

		// Shown for a normal load and hidden by the callback when a non-empty list arrives; a
		// refresh leaves the current view as it is.
		if (!isRefreshed) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Called by the callback on a non-empty result; nothing in this class resets loaded.
	 */
	public final void markLoaded() {
		loaded = true;
	}

	/**
	 * Builds up to three rows, each tagged by type and carrying a JSON string. Each section has
	 * its own try, so a failure in one still keeps the others.
	 */
	final static List parseData(JSONObject data) {
		List items = new ArrayList();
		Map item;
		JSONObject jsonObject;

		try {
			jsonObject = JsonHelper.getJsonObject(data, "fundPlacardMap");
			// A missing or empty fundPlacardMap adds no row.
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "1");
				item.put("data", jsonObject.toString());
			} else {
				item = null;
			}
			if (item != null) {
				items.add(item);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			JSONObject qdsgListMap = JsonHelper.getJsonObject(data, "qdsgListMap");
			JSONObject hdsgListMap = JsonHelper.getJsonObject(data, "hdsgListMap");
			JSONObject qdshListMap = JsonHelper.getJsonObject(data, "qdshListMap");
			JSONObject hdshListMap = JsonHelper.getJsonObject(data, "hdshListMap");

			// Unlike the other sections, this adds a row when any one of the four maps is
			// non-null, even if that map is empty.
			if (!(qdsgListMap == null && hdsgListMap == null
					&& qdshListMap == null && hdshListMap == null)) {
				// For example, with only qdsgListMap {"a":1} present, data becomes
				// {"a":1}@null#null@null.
				item = new HashMap();
				item.put("type", "2");
				// 缺失的部分拼接为 "null"
				item.put("data", new StringBuilder().append(qdsgListMap)
						.append("@").append(hdsgListMap).append("#")
						.append(qdshListMap).append("@").append(hdshListMap)
						.toString());
				items.add(item);
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		try {
			// The type 3 row comes from conditionMap and is skipped when that map is missing or
			// empty.
			jsonObject = JsonHelper.getJsonObject(data, "conditionMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "3");
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rows keep the order 1, 2, 3 with absent sections skipped, so an empty result means no
		// section qualified.
		return items;
	}
}
