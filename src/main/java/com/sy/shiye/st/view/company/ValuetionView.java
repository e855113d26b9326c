/*
 * Shows a stock's valuation screen as a list of module rows plus a StockTablePanel footer.
 * initData relies on the views built in initView, reads the stock identity from the arguments,
 * seeds six placeholder rows typed "1" to "6" and, unless skipIndex is set, starts the first
 * stock-info request. requestData and requestMoreData hand callback and parser objects to
 * JSONObjectAsyncTasker. showData, refreshList, parseModules and showCompareChart update the list
 * and footer from parsed data, while ValuetionHandler writes currentPrice and the two MarketTimer
 * fields.
 */
package com.sy.shiye.st.view.company;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.stocktable.StockTablePanel;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class ValuetionView extends BaseFragment {

	// 与activity的父级界面通讯
	static Handler parentHandler;
	
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	RelativeLayout hintLayout;
	/**
	 * Rows behind the adapter: initData refills it in place with six placeholders, showData swaps
	 * in the caller's list object, and refreshList clears and refills whichever list it currently
	 * is.
	 */
	List dataList = new ArrayList();
	/**
	 * When non-null, its rows are appended after the fresh rows on every refreshList call.
	 */
	List cachedList= null;
	/**
	 * Set by ValuetionScrollListener just before requestMoreData; while true, further idle events
	 * at the list end start no new request.
	 */
	boolean loadingMore = false;
	public boolean loadFlag;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment;
	 * initData passes it to MyListViewAdapter.
	 */
	private Handler innerHandler = new ValuetionHandler(this);
	MyListViewAdapter adapter;
	private int itemHeight;
	String stockName, stockCode, stockOrgid, stockType, currentPrice, extraText;

	public StockTablePanel footerChart;
	/**
	 * Both MarketTimers come from messages 250 and 251 and are set only while null; the refresh
	 * and show methods below do nothing until they are set.
	 */
	public MarketTimer primaryChart;
	MarketTimer secondaryChart;
	
	/**
	 * The handler goes into a static field, so each call replaces it for every existing instance;
	 * initData hands it to the footer panel, and ValuetionHandler relays message 13 to it.
	 */
	public static ValuetionView newInstance(Handler handler) {
		parentHandler = handler;
		return new ValuetionView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_company_list_vertical_control, null);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		listView = (ListView) view.findViewById(R.id.vertical_list);
		listView.setFocusable(false);
		hintLayout = (RelativeLayout) view.findViewById(R.id.hintLayout);
		hintLayout.setVisibility(View.GONE);
		refreshLayout.setOnRefreshListener(new ValuetionRefreshListener(this));
		listView.setOnScrollListener(new ValuetionScrollListener(this));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		// getArguments must return a bundle; newInstance sets none, so the creator has to call
		// setArguments before this runs.
		Bundle bundle = getArguments();
		stockName = bundle.getString("stockName");
		stockCode = bundle.getString("stockCode");
		stockOrgid = bundle.getString("stockOrgid");
		stockType = bundle.getString("stockType");
		// An empty stockType falls back to "1", which then selects the 22 item height here and
		// title mode 0 in showCompareChart.
		if (CommonUtils.isEmpty(stockType)) {
			stockType = "1";
		}
		// The footer is created and added once; a later initData call keeps the existing panel,
		// built for the first stockCode, so no second footer is stacked.
		if (footerChart == null) {
			footerChart = new StockTablePanel(mContext,parentHandler, stockCode);
			listView.addFooterView(footerChart.getView(), null,false);

		}

		// The six placeholder rows carry only a type, "1" to "6", the same types parseModules
		// emits.
		HashMap map = new HashMap();
		map.put("type", "1");
		HashMap map2 = new HashMap();
		map2.put("type", "2");
		HashMap map3 = new HashMap();
		map3.put("type", "3");
		HashMap map4 = new HashMap();
		map4.put("type", "4");
		HashMap map5 = new HashMap();
		map5.put("type", "5");
		HashMap map6 = new HashMap();
		map6.put("type", "6");
		dataList.clear();
		dataList.add(map);
		dataList.add(map2);
		dataList.add(map3);
		dataList.add(map4);
		dataList.add(map5);
		dataList.add(map6);

		// Worked cases: "1" gives 22, "2" gives 58, and an unparsable value such as "A" keeps the
		// default 1 and also gives 22.
		int stock_type_today = 1;
		try {
			stock_type_today = Integer.parseInt(stockType);
		} catch (Exception e) {
		}
		switch (stock_type_today) {
		case 1:
			itemHeight = 22;
			break;
		default:
			itemHeight = 58;
			break;
		}
		// The head URL joins the identity as "headUrl@" + name,code,orgid,type, e.g.
		// "headUrl@N,600000,X,1".
		adapter = new MyListViewAdapter(mContext, dataList, itemHeight,innerHandler,"headUrl@"+ stockName + "," + stockCode + ","+ stockOrgid + ","+ stockType,"");
		listView.setAdapter(adapter);
		listView.setFocusable(false);
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.top_hui));
		// Divider height is 20 times the width factor, truncated to int: a factor of 1.5 gives 30,
		// and 1.52 also gives 30.
		listView.setDividerHeight((int) (20 * AppConfig.getThirdScreenWidth()));
		// A non-empty skipIndex suppresses the automatic first request, so data arrives only when
		// requestData is called from a swipe or elsewhere.
		String skipIndex = bundle.getString("skipIndex");
		if (CommonUtils.isEmpty(skipIndex)) {
			requestData(false,true);
		}
	}

	/**
	 * Posts code, orgid, the user id stored in shared preferences, stockType and zipFlag "1" to
	 * stockInfoUrl; freshFlag goes to ValuetionResultCallback and isShowToast to the tasker.
	 */
	public final void requestData(boolean freshFlag, boolean isShowToast) {
		HashMap m = RequestParamUtil.toMap(new String[] { "code","orgid", "userId", "stockType", "zipFlag" }, new String[] { stockCode, stockOrgid,SharedPrefsUtil.getString2(mContext.getApplicationContext(),"USER_INFO", "USER_ID"), stockType, "1" });
		new JSONObjectAsyncTasker(mContext, UrlConstants.stockInfoUrl,new ValuetionResultCallback(this, freshFlag), new ValuetionDataParser(this),isShowToast, (byte) 0).execute(new HashMap[] { m });
	}

	/**
	 * Same five parameters as requestData, but posted to stockContrastListUrl with the toast flag
	 * fixed to true; ValuetionScrollListener sets loadingMore before calling it.
	 */
	public final void requestMoreData() {
		HashMap m = RequestParamUtil.toMap(new String[] { "code", "orgid", "userId", "stockType", "zipFlag" },new String[] { stockCode, stockOrgid,SharedPrefsUtil.getString2(mContext.getApplicationContext(),"USER_INFO", "USER_ID"), stockType, "1" });
		new JSONObjectAsyncTasker(mContext, UrlConstants.stockContrastListUrl,new ValuetionCompanyCallback(this), new ValuetionCompanyListParser(this),true, (byte) 0).execute(new HashMap[] { m });
	}

	void showData(List list, String headurl) {
		// The caller's list becomes dataList itself, not a copy, so a later refreshList clears and
		// refills that same object.
		dataList = list;
		adapter.setData(list);
		adapter.setHeadUrl(headurl);
		String adapterLog = "adapter----" + adapter.toString();
		adapter.notifyDataSetChangedAndClearCachedViews();		
	}

	// 刷新列表数据，并追加已缓存的条目
	void refreshList(List list, String headUrl) {
		// The new rows replace the old contents in place; list must not be dataList itself, since
		// clear() would empty it before addAll.
		if (dataList != null) {
			dataList.clear();
			dataList.addAll(list);
		}
		// cachedList rows follow the fresh rows, e.g. 4 fresh plus 2 cached gives 6 rows in that
		// order.
		if (cachedList != null) {
			dataList.addAll(cachedList);
		}
		if (adapter != null) {
			adapter.setData(dataList);
			adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			showData(list, headUrl);
		}
		refreshLayout.setRefreshing(false);
	}

	// 显示底部的可比公司估值表
	void showCompareChart(String chartData, String titleSuffix, String firstValue, String secondValue, String thirdValue, String fourthValue) {
		// Does nothing before initData has created the footer or when chartData is null; the
		// footer then stays as it was.
		if (footerChart != null && chartData != null) {
			// A stockType of "1", or one that cannot be parsed, selects title mode 0; any other
			// number selects mode 1.
			int titleMode = 0;
			try {
				titleMode = Integer.parseInt(stockType) == 1 ? 0 : 1;
			} catch (NumberFormatException e) {
			}
			// The title is a fixed prefix, " - " and titleSuffix; the four values go to the panel
			// unchanged.
			footerChart.setTitleInfo(titleMode, "\u53ef\u6bd4\u516c\u53f8\u4f30\u503c - " + titleSuffix, firstValue, secondValue, thirdValue, fourthValue);
			footerChart.setChartData(chartData);
			footerChart.getView().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Re-enables the primary timer and starts a session with HttpUtil.getRequestCount(); a no-op
	 * until message 250 has delivered a timer.
	 */
	public final void refreshPrimaryChart() {
		if (null != primaryChart) {
			primaryChart.enable();
			primaryChart.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	/**
	 * Secondary counterpart of refreshPrimaryChart, using the timer from message 251 and
	 * HttpUtil.getRetryCount().
	 */
	public final void refreshSecondaryChart() {
		if (null != secondaryChart) {
			secondaryChart.enable();
			secondaryChart.startSessionTimer(HttpUtil.getRetryCount());
		}
	}

	/**
	 * Only stops the primary timer if present; refreshPrimaryChart restarts it.
	 */
	public final void showPrimaryChart() {
		if (null != primaryChart) {
			primaryChart.stop();
		}
	}

	public final void showSecondaryChart() {
		if (null != secondaryChart)
			secondaryChart.stop();
	}
	
	public final boolean getLoadFlag() {
		return loadFlag;
	}

	public final void setLoadFlag(boolean loadFlag) {
		this.loadFlag = loadFlag;
	}

	/**
	 * Turns a stock-info response into module rows in fixed order, types "1" to "6", adding each
	 * only when its section is present and non-empty; each section has its own try, so a failure
	 * drops only that row and the rest are still returned.
	 */
	List parseModules(JSONObject jsonObject) {
		List list = new ArrayList();
		try {
			JSONObject shareInfoObj = JsonHelper.getJsonObject(jsonObject,"shareInfoList");
			// currentPrice is read before the shareInfoList emptiness check below.
			currentPrice = JsonHelper.getStringOrEmpty(shareInfoObj,"currentPrice");
			
			JSONObject stockListObj = null;
			// The inner try keeps a failure on stockListInfo from dropping the whole row; the data
			// string then carries "null" in its place.
			try {
				stockListObj = JsonHelper.getJsonObject(jsonObject,"stockListInfo");
			} catch (Exception e) {
			}
			JSONArray mouthArray = JsonHelper.getJsonArray(jsonObject,"mouthList");
			if (shareInfoObj != null && shareInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(shareInfoObj,"moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(shareInfoObj,"iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(shareInfoObj,"helpUrl"));
				// Type "1" data packs shareInfo + "@" + stockListInfo JSON + "#" + mouthList JSON;
				// e.g. shareInfo "S", no stockListInfo and an empty mouthList give "S@null#[]".
				String s = JsonHelper.getStringOrEmpty(shareInfoObj,"shareInfo")
						+ "@"
						+ (stockListObj != null ? stockListObj.toString(): "null") + "#" + mouthArray.toString();
				map.put("data", s);
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject indexObj = JsonHelper.getJsonObject(jsonObject, "index");
			JSONObject indexSubObj = JsonHelper.getJsonObject(indexObj,"stockList");
			JSONArray indexSubArray = JsonHelper.getJsonArray(indexSubObj,"index_series");
			// The row depends on index.stockList.index_series being non-empty, but its data is the
			// whole index object.
			if (indexSubArray != null && indexSubArray.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(indexObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(indexObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(indexObj, "helpUrl"));
				map.put("data", indexObj.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Types "3" to "6" follow one pattern: the section must be non-null with at least one
			// key, and its full JSON becomes data.
			JSONObject mainFundObj = JsonHelper.getJsonObject(jsonObject,"mainFund");
			if (mainFundObj != null && mainFundObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundObj, "helpUrl"));
				map.put("data", mainFundObj.toString());
				list.add(map);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject mainFundListInfoObj = JsonHelper.getJsonObject(jsonObject,"mainFundListInfo");
			if (mainFundListInfoObj != null && mainFundListInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "helpUrl"));
				map.put("data", mainFundListInfoObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject mainFundTrendObj = JsonHelper.getJsonObject(jsonObject,"priceTrendListInfo");
			if (mainFundTrendObj != null && mainFundTrendObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundTrendObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundTrendObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundTrendObj, "helpUrl"));
				map.put("data", mainFundTrendObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject priceTrendListInfoObj = JsonHelper.getJsonObject(jsonObject,"roeList");
			if (priceTrendListInfoObj != null && priceTrendListInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "6");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "helpUrl"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "tradeName"));
				map.put("data", priceTrendListInfoObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Builds the same rows, in the same order and from the same keys, as parseModules, including
	 * setting currentPrice; module changes have to be made in both.
	 */
	final List parseModulesLogged(JSONObject jsonObject) {
		List list = new ArrayList();
		try {
			JSONObject shareInfoObj = JsonHelper.getJsonObject(jsonObject,"shareInfoList");
			currentPrice = JsonHelper.getStringOrEmpty(shareInfoObj,"currentPrice");
			
			JSONObject stockListObj = null;
			try {
				stockListObj = JsonHelper.getJsonObject(jsonObject,"stockListInfo");
			} catch (Exception e) {
			}
			JSONArray mouthArray = JsonHelper.getJsonArray(jsonObject,"mouthList");
			if (shareInfoObj != null && shareInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "1");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(shareInfoObj,"moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(shareInfoObj,"iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(shareInfoObj,"helpUrl"));
				String s = JsonHelper.getStringOrEmpty(shareInfoObj,"shareInfo")
						+ "@"
						+ (stockListObj != null ? stockListObj.toString(): "null") + "#" + mouthArray.toString();
				map.put("data", s);
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject indexObj = JsonHelper.getJsonObject(jsonObject, "index");
			JSONObject indexSubObj = JsonHelper.getJsonObject(indexObj,"stockList");
			JSONArray indexSubArray = JsonHelper.getJsonArray(indexSubObj,"index_series");
			if (indexSubArray != null && indexSubArray.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "2");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(indexObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(indexObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(indexObj, "helpUrl"));
				map.put("data", indexObj.toString());
				list.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject mainFundObj = JsonHelper.getJsonObject(jsonObject,"mainFund");
			if (mainFundObj != null && mainFundObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "3");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundObj, "helpUrl"));
				map.put("data", mainFundObj.toString());
				list.add(map);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject mainFundListInfoObj = JsonHelper.getJsonObject(jsonObject,"mainFundListInfo");
			if (mainFundListInfoObj != null && mainFundListInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "4");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundListInfoObj, "helpUrl"));
				map.put("data", mainFundListInfoObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject mainFundTrendObj = JsonHelper.getJsonObject(jsonObject,"priceTrendListInfo");
			if (mainFundTrendObj != null && mainFundTrendObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "5");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(mainFundTrendObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(mainFundTrendObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(mainFundTrendObj, "helpUrl"));
				map.put("data", mainFundTrendObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject priceTrendListInfoObj = JsonHelper.getJsonObject(jsonObject,"roeList");
			String roeLog = "roeObj-----" + priceTrendListInfoObj.length();
			if (priceTrendListInfoObj != null && priceTrendListInfoObj.length() != 0) {
				HashMap map = new HashMap();
				map.put("type", "6");
				map.put("moduleKey",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "moduleKey"));
				map.put("iconFlag",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "iconFlag"));
				map.put("helpUrl",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "helpUrl"));
				map.put("tradeName",JsonHelper.getStringOrEmpty(priceTrendListInfoObj, "tradeName"));
				map.put("data", priceTrendListInfoObj.toString());
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * Returns the latest price set by parseModules, parseModulesLogged or message 14; null before
	 * any of them has run.
	 */
	public final String getCurrentPrice() {
		return currentPrice;
	}

}
