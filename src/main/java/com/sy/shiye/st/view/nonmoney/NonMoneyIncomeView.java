/*
 * Shows a fund's income charts as typed list rows, wired like the General view but loading as soon
 * as initData runs. loadData posts code, orgid, the stored user id and zipFlag to the income URL
 * with IncomeResultCallback and IncomeDataParser. displayList builds a new adapter and refreshList
 * refills the current list. parseData turns the response JSON into up to five rows.
 */
package com.sy.shiye.st.view.nonmoney;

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
import java.util.Map;

import org.json.JSONObject;

/**
 * 非货币基金图表
 * 
 */
@SuppressLint("HandlerLeak")
public class NonMoneyIncomeView extends BaseFragment {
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

	/**
	 * uiHandler
	 */
	static Handler uiHandler;

	/**
	 * Stores h in the static uiHandler before creating the fragment, so the latest call's handler
	 * is the one every instance sees.
	 */
	public static NonMoneyIncomeView newInstance(Handler h) {
		uiHandler = h;
		NonMoneyIncomeView contentFragment = new NonMoneyIncomeView();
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
		// The int cast truncates the scaled height, so 26.7 becomes 26.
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
		retryButton.setOnClickListener(new IncomeViewClickListener(this));
		refreshLayout.setOnRefreshListener(new IncomeViewRefreshListener(this));
		// Starts the first load right away with isRefreshed false and progress shown; the other
		// views' initData methods do not load.
		loadData(false, true);
	}

	static void displayList(NonMoneyIncomeView view, List items,
			String fundCode) {
		view.showList(items, fundCode);
	}

	private void showList(List items, String fundCode) {
		dataList = items;
		// A fresh adapter is built on each call; 20 is this screen's module type.
		adapter = new MyListViewAdapter(mContext,// 上下文环境
				items,// 完整数据
				20,// 模块类型
				mContext.baseHandler,// handler
				fundCode,// 模块标识
				"", 5);
		listView.setAdapter(adapter);
	}

	/**
	 * 下拉刷新后用新数据替换列表内容
	 */
	static void refreshList(NonMoneyIncomeView view, List items,
			String fundCode) {
		// An existing list is cleared and refilled in place; with no list yet, showList builds the
		// adapter and returns early; null items leave the old list cleared. Both exits stop the
		// swipe spinner.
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
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载列表数据
	 */
	public final void loadData(boolean isRefreshed, boolean showProgress) {
		// Keys and values pair by position, so both arrays must keep the same length and order.
		String[] keys = new String[] { "code", "orgid", "userId","zipFlag" };
		String[] values = new String[] {
				code,
				orgId,
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"),"1"};

		// isRefreshed goes to IncomeResultCallback, and showProgress goes to the tasker.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(mContext,
				UrlConstants.nonMonetaryIncomeUrl, new IncomeResultCallback(
						this, isRefreshed), new IncomeDataParser(this),
				showProgress, (byte) 0);
		tasker.execute(new HashMap[] { RequestParamUtil.toMap(keys, values) });

		// Shown only for a normal load; a refresh leaves the current view untouched.
		if (!isRefreshed) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Nothing in this class sets loaded back to false.
	 */
	public final void markLoaded() {
		loaded = true;
	}

	/**
	 * Builds up to five rows typed 1 to 5, each from one named map and each in its own try, so one
	 * bad section does not drop the rest.
	 */
	final static List parseData(JSONObject data) {
		List items = new ArrayList();
		Map item;
		JSONObject jsonObject;

		try {
			// The type 1 row comes from fundMap and is skipped when that map is missing or empty.
			jsonObject = JsonHelper.getJsonObject(data, "fundMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "1");
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The type 2 row comes from incomeRateMap, with the same skip rule.
			jsonObject = JsonHelper.getJsonObject(data, "incomeRateMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "2");
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The type 3 row comes from navListMap, with the same skip rule.
			jsonObject = JsonHelper.getJsonObject(data, "navListMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "3");
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Type 4 also copies typeName, ranking and investType, read from the top-level data
			// object rather than from rankingListMap; type 5 copies the same three values.
			jsonObject = JsonHelper.getJsonObject(data, "rankingListMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "4");
				item.put("typeName", JsonHelper
						.getStringOrEmpty(data, "typeName"));
				item.put("ranking", JsonHelper.getStringOrEmpty(data, "ranking"));
				item.put("investType", JsonHelper.getStringOrEmpty(data,
						"investType"));
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The type 5 row comes from pastThreeYearsIncomeMap and is skipped when that map is
			// missing or empty.
			jsonObject = JsonHelper.getJsonObject(data,
					"pastThreeYearsIncomeMap");
			if (jsonObject != null && jsonObject.length() != 0) {
				item = new HashMap();
				item.put("type", "5");
				item.put("typeName", JsonHelper
						.getStringOrEmpty(data, "typeName"));
				item.put("ranking", JsonHelper.getStringOrEmpty(data, "ranking"));
				item.put("investType", JsonHelper.getStringOrEmpty(data,
						"investType"));
				item.put("data", jsonObject.toString());
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rows stay in type order with absent sections skipped, so the list holds zero to five
		// entries.
		return items;
	}
}
