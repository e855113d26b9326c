/*
 * Fragment that lists a stock's financial modules. initData reads the stock from its arguments and
 * wires retry and pull-to-refresh, and it loads immediately only when skipIndex is given. loadData
 * posts the stock code and user id to the finance URL, with FinanceDataParser and
 * FinanceResultCallback handling the response. buildModuleList turns a response object into up to
 * seven module entries in a fixed order, and showData and refreshData put such a list on screen.
 * The adapter gets this fragment's own FinanceHandler instead of the activity's base handler.
 */
package com.sy.shiye.st.view.usnews;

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
import com.sy.shiye.st.util.CommonUtils;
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

public class USFinanceView extends BaseFragment {
	/**
	 * Becomes true when initData loads at once or when setLoaded is called, and it is never reset
	 * here.
	 */
	private boolean loaded = false;
	List data = null;
	SwipeRefreshLayout refreshLayout;
	MyListViewAdapter adapter;
	ListView listView;
	RelativeLayout emptyLayout;
	ImageButton emptyImage;
	String stockName;
	String stockCode;
	String stockOrgId;
	String stockType;
	/**
	 * Static and package-visible, so each newInstance call replaces it for every instance, and
	 * classes in this package can reach it.
	 */
	static Handler parentHandler;

	/**
	 * Created with the fragment and passed to every adapter that setData builds.
	 */
	private Handler handler = new FinanceHandler(this);

	public static USFinanceView newInstance(Handler handler) {
		parentHandler = handler;
		return new USFinanceView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.comm_listview, null);
		this.refreshLayout = (SwipeRefreshLayout)
				view.findViewById(R.id.comm_listview_store);
		this.listView = (ListView) view.findViewById(R.id.comm_listview_content);
		this.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
		this.emptyImage = (ImageButton) view.findViewById(R.id.empty_image);
		this.listView.setFocusable(true);
		this.listView.setFocusableInTouchMode(true);
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		// Here the divider is set once, when the view is built. The height is 20 times the screen
		// factor, truncated, so 1.52 gives 30 pixels.
		this.listView.setDivider(this.mContext.getResources().getDrawable(R.drawable.comm_listview_divider));
		this.listView.setDividerHeight((int)(20.0F * AppConfig.getThirdScreenWidth()));
		return view;
	}

	@Override
	protected void initData() {
		// A missing arguments bundle throws here, and absent keys leave the matching stock fields
		// null.
		Bundle bundle = this.getArguments();
		this.stockName = bundle.getString("stockName");
		this.stockCode = bundle.getString("stockCode");
		this.stockOrgId = bundle.getString("stockOrgid");
		this.stockType = bundle.getString("stockType");
		this.emptyImage.setOnClickListener(new FinanceRetryClickListener(this));
		this.refreshLayout.setOnRefreshListener(new FinanceRefreshListener(this));
		String skipIndex = bundle.getString("skipIndex");
		if (!CommonUtils.isEmpty(skipIndex)) {
			this.loaded = true;
			this.loadData(false, true);
		}
	}

	static void showData(USFinanceView view, List list, String errMsg) {
		view.setData(list, errMsg);
	}

	private void setData(List data, String errMsg) {
		// A null or empty list shows the empty layout and its refresh image, and the adapter below
		// is still built from that list.
		if (data == null || data.size() == 0) {
			this.emptyLayout.setVisibility(View.VISIBLE);
			this.emptyImage.setVisibility(View.VISIBLE);
			this.emptyImage.setImageResource(R.drawable.refresh_selector);
		}

		this.data = data;
		// The adapter holds this same list, so refreshData can update it in place.
		this.adapter = new MyListViewAdapter(this.mContext, data, 7, this.handler, errMsg, "", 6);
		this.listView.setAdapter(this.adapter);
	}

	// Replaces the shown items, or builds the adapter when nothing was shown yet
	static void refreshData(USFinanceView view, List list, String errMsg) {
		// Clearing in place keeps the adapter pointed at the list it already holds.
		if (view.data != null) {
			view.data.clear();
		}
		if (view.data != null && list != null) {
			view.data.addAll(list);
		} else if (view.data == null && list != null) {
			view.setData(list, errMsg);
			view.refreshLayout.setRefreshing(false);
			return;
		}
		// When the new list is null, the old items stay cleared and no new adapter is built; an
		// existing adapter is just notified.
		if (view.adapter != null && view.listView != null) {
			view.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		view.refreshLayout.setRefreshing(false);
	}

	public final void loadData(boolean isFirstLoad, boolean showProgress) {
			// Every call starts a new task, so repeated calls send repeated requests, each with
			// the stored user id and zipFlag "1".
			String[] params = new String[]{this.stockCode, SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"};
			HashMap requestParams = RequestParamUtil.toMap(new String[]{"code", "userId", "zipFlag"}, params);
			new JSONObjectAsyncTasker(this.mContext, UrlConstants.usStockFinanceUrl, new FinanceResultCallback(this, isFirstLoad), new FinanceDataParser(this), showProgress, (byte) 0).execute(new HashMap[]{requestParams});
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void setLoaded() {
		this.loaded = true;
	}

	/**
	 * Checks seven keys in a fixed order and numbers each found module by its position, from "1"
	 * to "7". For example, a response holding only the second and fifth keys yields two entries,
	 * typed "2" then "5". Each entry stores iconFlag, moduleKey, helpUrl and the whole module
	 * object as JSON text under data. Each block has its own try, so a failure in one module still
	 * lets the rest run.
	 */
	static List buildModuleList(JSONObject object) {
		ArrayList list = new ArrayList();

		try {
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "yjxx_list_map");
			// Null results and objects with no fields are both skipped, so they add no entry.
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "1");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				// The full module object is kept as text alongside the three fields taken from it.
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "ylsp_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "2");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "cbjg_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "3");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "yysp_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "4");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "zbjg_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "5");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The type number is fixed by position in this sequence, not by how many modules came
			// before.
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "chnl_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "6");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The last key checked, so when this module is present its entry is always at the end
			// of the list.
			JSONObject moduleObject = JsonHelper.getJsonObject(object, "xjlzk_list_map");
			if (moduleObject != null && moduleObject.length() != 0) {
				HashMap moduleMap = new HashMap();
				moduleMap.put("type", "7");
				moduleMap.put("iconFlag", JsonHelper.getStringOrEmpty(moduleObject, "iconFlag"));
				moduleMap.put("moduleKey", JsonHelper.getStringOrEmpty(moduleObject, "moduleKey"));
				moduleMap.put("helpUrl", JsonHelper.getStringOrEmpty(moduleObject, "helpUrl"));
				moduleMap.put("data", moduleObject.toString());
				list.add(moduleMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null object, or one without any of the seven keys, returns an empty list, never null.
		return list;
	}
}
