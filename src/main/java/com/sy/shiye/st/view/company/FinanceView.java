/*
 * A list fragment that fetches financial sections for one stock and shows them in a ListView with
 * swipe-to-refresh and an empty-state button. initView must run before initData, which reads the
 * stock identifiers from the fragment arguments and wires the button and the swipe gesture to
 * loadData. loadData posts the stock identifiers and the stored user id to financeListUrl through
 * JSONObjectAsyncTasker, with a FinanceResultCallback and a FinanceDataParser each constructed
 * with this fragment. The static parse methods build lists of row maps from a response object;
 * bindList installs a list in a new adapter and refreshList later replaces that list's contents in
 * place.
 */
package com.sy.shiye.st.view.company;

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
import java.util.Map;

import org.json.JSONObject;

public class FinanceView extends BaseFragment {
	String stockName;
	String stockCode;
	String stockOrgId;
	String stockType;
	private ListView listView;
	MyListViewAdapter adapter;
	RelativeLayout emptyLayout;
	ImageButton emptyButton;
	/**
	 * Set by initData when a skipIndex argument is present, or by markLoaded; read only through
	 * isLoaded.
	 */
	private boolean loaded = false;
	/**
	 * Static, so each call to newInstance overwrites it for every instance of this class; the
	 * handler passed in last is the one all instances see.
	 */
	static Handler handler;
	/**
	 * Built with this fragment and handed to each adapter that bindList creates.
	 */
	private Handler callbackHandler = new FinanceHandler(this);
	/**
	 * Passed to the adapter as its view type; nothing in this class assigns it, so it holds
	 * whatever was set elsewhere, 0 by default.
	 */
	int viewType;
	SwipeRefreshLayout refreshLayout;
	/**
	 * The list object last given to bindList; refreshList edits this same object in place. Stays
	 * null until bindList runs.
	 */
	List dataList = null;

	/**
	 * Creates a fragment without arguments; the caller must set arguments holding the stock keys
	 * before initData runs, since initData dereferences getArguments() directly.
	 */
	public static FinanceView newInstance(Handler aHandler) {
		handler = aHandler;
		return new FinanceView();
	}

	/**
	 * Inflates the shared empty-list layout and caches its views; these fields must be set before
	 * initData attaches listeners to emptyButton and refreshLayout.
	 */
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.empty_list_layout, null);
		refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srh_layout);
		listView = (ListView) root.findViewById(R.id.lv_message);
		emptyLayout = (RelativeLayout) root.findViewById(R.id.empty_layout);
		emptyButton = (ImageButton) root.findViewById(R.id.empty_btn);
		listView.setFocusable(true);
		listView.setFocusableInTouchMode(true);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return root;
	}

	/**
	 * Reads the stock identifiers from the arguments, the org id under the key "stockOrgid". A tap
	 * on the empty button reloads with isRefresh false, while a swipe passes isRefresh true into
	 * FinanceResultCallback.
	 */
	@Override
	protected void initData() {
		Bundle bundle = this.getArguments();
		stockName = bundle.getString("stockName");
		stockCode = bundle.getString("stockCode");
		stockOrgId = bundle.getString("stockOrgid");
		stockType = bundle.getString("stockType");

		emptyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData(false,true);
			}

		});
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData(true, true);
			}
		});

		// A non-empty skipIndex makes this fragment load at once and marks it loaded; without it
		// nothing is fetched here, and the caller decides when to call loadData.
		String skipIndex = bundle.getString("skipIndex");
		if(!CommonUtils.isEmpty(skipIndex)) {
			loaded = true;
			loadData(false, true);
		}
	}

	/**
	 * Installs a new adapter over list, built with the current viewType, callbackHandler and
	 * moduleKey. A null or empty list also reveals the empty layout and its reload button with the
	 * btn_price image, yet an adapter is still created for it; this method never hides the empty
	 * layout again.
	 */
	void bindList(List<Map<String, Object>> list, String moduleKey) {
		if (list == null || list.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyButton.setVisibility(View.VISIBLE);
			emptyButton.setImageResource(R.drawable.btn_price);
		}
		// Kept so refreshList can later change this same list object instead of building a new
		// adapter.
		dataList = list;
		adapter = new MyListViewAdapter(
				mContext, list, viewType, callbackHandler, moduleKey, "");
		listView.setAdapter(adapter);
	}

	// Replaces the shown items after a refresh, binding the list if no adapter exists yet
	void refreshList(List<Map<String, Object>> list, String moduleKey) {
		// Runs only when an earlier bindList stored a non-null list; list must then be non-null,
		// because addAll throws on null.
		if (dataList != null) {
			dataList.clear();
			dataList.addAll(list);
		}
		// With an adapter present only a notify is needed, since the stored list now holds the new
		// items; otherwise this is the first data and a full bind is done.
		if (adapter != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			bindList(list, moduleKey);
		}
		// Ends the swipe indicator on both paths.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Starts one asynchronous request to financeListUrl with orgid, code, stockType and userId,
	 * the last read from the USER_INFO shared preferences at call time. toShow goes straight to
	 * the tasker and isRefresh only into FinanceResultCallback. Each call creates a new tasker, so
	 * repeated taps or swipes issue repeated requests.
	 */
	public final void loadData(boolean isRefresh,boolean toShow) {
		JSONObjectAsyncTasker async = new JSONObjectAsyncTasker(mContext,
				UrlConstants.financeListUrl, new FinanceResultCallback(this, isRefresh),
				new FinanceDataParser(this),toShow,(byte) 0);
		String userId = SharedPrefsUtil.getString2(
				mContext.getApplicationContext(), "USER_INFO", "USER_ID");
		async.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "orgid", "code", "stockType", "userId" }, new String[] { stockOrgId,
				stockCode, stockType,userId}) });
		// The divider is set on every call, after the request is started. Its height is 20 times
		// AppConfig.getThirdScreenWidth(), truncated by the int cast: a factor of 1.5 gives 30 px,
		// and 1.33 gives 26.6, so 26 px.
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.dot_fgdivide));
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
	}

	/**
	 * With markLoaded, this flag lets a caller check whether a load has already been started.
	 */
	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Sets the flag only; it does not start a load.
	 */
	public final void markLoaded() {
		this.loaded = true;
	}

	
	/**
	 * Builds at most seven row maps from jsonObject in a fixed order: assets, profitInfo, costMap,
	 * operationList, capital, repaySumList and cashListInfo, typed "1" to "7". Each section has
	 * its own try block, so an exception drops only that row, and a section whose object is null
	 * or has no keys is skipped. Type numbers stay tied to their key, so gaps appear: with
	 * profitInfo absent the list holds types 1, 3, 4 and so on. Each map copies iconFlag,
	 * moduleKey and helpUrl via getStringOrEmpty and keeps the section's JSON text under data.
	 */
	static List<Map<String, Object>> parseSummaryInfo(JSONObject jsonObject) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assets");
			// length() counts keys, so an object such as {} yields no row.
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "1");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"profitInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "2");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"costMap");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "3");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"operationList");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "4");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"capital");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "5");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"repaySumList");
			// repayLineList is read, but only repaySumList decides whether the row is added; if
			// the line object comes back null, toString below throws and the catch drops the whole
			// row.
			JSONObject jDataLine = JsonHelper.getJsonObject(jsonObject,
					"repayLineList");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "6");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				// sum data and line data joined by "@"
				map.put("data", jData.toString() + "@"
						+ jDataLine.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"cashListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "7");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern as parseSummaryInfo with five sections, assetsInfo, roaAndRoaaListInfo,
	 * totalListInfo, oanDepositRatioListInfo and riskWeightedAssetListInfo, typed "1" to "5".
	 * Missing or empty sections are skipped without renumbering the others, so at most five rows
	 * come back, and the list is empty when none is present.
	 */
	static List<Map<String, Object>> parseBalanceInfo(JSONObject jsonObject) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assetsInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "1");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"roaAndRoaaListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "2");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"totalListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "3");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"oanDepositRatioListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "4");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"riskWeightedAssetListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "5");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern with assetsInfo, evListInfo, profitRatioListInfo, assetsRatioListInfo and
	 * withdrawRateListInfo as types "1" to "5"; assetsInfo is also type 1 in parseBalanceInfo and
	 * parseStructureInfo, so these three give the same first row for one response object.
	 */
	static List<Map<String, Object>> parseRatioInfo(JSONObject jsonObject) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assetsInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "1");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"evListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "2");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"profitRatioListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "3");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assetsRatioListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "4");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"withdrawRateListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "5");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same pattern with assetsInfo, profitListInfo, profitRatioListInfo, assetsStructureListInfo
	 * and riskControlListInfo as types "1" to "5"; profitRatioListInfo is type 3 here as in
	 * parseRatioInfo. Because the type strings repeat across the parse methods, what a type means
	 * depends on which method built the list.
	 */
	static List<Map<String, Object>> parseStructureInfo(JSONObject jsonObject) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assetsInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "1");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"profitListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "2");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"profitRatioListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "3");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"assetsStructureListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "4");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jData = JsonHelper.getJsonObject(jsonObject,
					"riskControlListInfo");
			if (jData != null && jData.length() != 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "5");
				map.put("iconFlag",JsonHelper.getStringOrEmpty(jData,"iconFlag") );
				map.put("moduleKey",JsonHelper.getStringOrEmpty(jData,"moduleKey"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(jData,"helpUrl"));
				map.put("data", jData.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
