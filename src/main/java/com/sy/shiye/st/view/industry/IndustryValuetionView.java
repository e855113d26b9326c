/*
 * Fragment for the industry valuation screen. initData reads the stock, org and trade codes from
 * its arguments. Unless "skipIndex" is set, it calls loadData, which posts the trade code, the
 * stored user id and zipFlag "1" to the valuation URL. The response goes through
 * IndustryValuationDataParser and then IndustryValuationResultCallback. showList installs the
 * first list and keeps it in dataList, and refreshList swaps new rows into that same list.
 * loadStockList and loadRiseFallList fetch single modules whose callbacks patch dataList in place,
 * using hasTrend to locate the row.
 */
package com.sy.shiye.st.view.industry;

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
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**行业估值界面
 * @ClassName: IndustryValuetionView
 */
public class IndustryValuetionView extends BaseFragment {
	
	private ListView listView;
	MyListViewAdapter adapter;
	RelativeLayout emptyLayout;
	ImageButton emptyButton;
	String stockCode,orgId,tradeCode,tradeName;
	SwipeRefreshLayout refreshLayout;
	/**
	 * This field is static, so every instance shares it and the most recent newInstance call
	 * decides which handler all of them see.
	 */
	static Handler mainHandler;
	public static IndustryValuetionView newInstance(Handler handler) {
		mainHandler = handler;
		return new IndustryValuetionView();
	}
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so container's layout params are not applied
		// to the root.
		View 	view = inflater.inflate(R.layout.industry_valuetion, null);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
		listView = (ListView)view.findViewById(R.id.listView);
		listView.setFocusable(false);
		emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
		emptyButton = (ImageButton)view.findViewById(R.id.emptyButton);
		emptyButton.setOnClickListener(new IndustryValuationClickListener(IndustryValuetionView.this));
		refreshLayout.setOnRefreshListener(new IndustryValuationRefreshListener(IndustryValuetionView.this));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return view;
	}
	
	@Override
	protected void initData() {
		Bundle bd = getArguments();
		stockCode = bd.getString("stockCode");
		orgId = bd.getString("orgid");
		tradeCode = bd.getString("tradeCode");
		tradeName = bd.getString("tradeName");
		String skipIndex = bd.getString("skipIndex");
		// When skipIndex is empty or absent, as CommonUtils.isEmpty judges it, data loads at once
		// with the progress dialog; otherwise nothing is loaded here.
		if (CommonUtils.isEmpty(skipIndex)) {
			loadData(false, true);
		}
	}
	
	
	private boolean loaded = false;
	public final boolean isLoaded() {
		return loaded;
	}

	public final void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	
	public final void loadData(boolean refresh,boolean showprogress){
		// refresh goes to the result callback and showprogress goes to the task.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext, UrlConstants.valuationTradeUrl,new IndustryValuationResultCallback(this,refresh),new IndustryValuationDataParser(IndustryValuetionView.this),showprogress,(byte) 0);
		// zipFlag "1" matches the gunzip step in IndustryValuationDataParser, which expects the
		// inner data as a compressed string.
		String[] names = new String[] { "logoId", "userId", "zipFlag" };
		String[] values = new String[] { tradeCode,SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"),"1"};
		HashMap<String, String> map = RequestParamUtil.toMap(names, values);
		task.execute(map);
		listView.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));
		// The divider height is 20 scaled by AppConfig.getThirdScreenWidth() and cut down to an
		// int; for example, a factor of 1.5 gives 30 and 1.55 gives 31.
		listView.setDividerHeight((int)(20.0F *AppConfig.getThirdScreenWidth()));
	}
	
	List dataList = null;
	boolean hasTrend =false;
	void showList(List list, String logoName){
		// list must be non-null. An empty list shows the empty layout with the refresh image, and
		// the adapter is still installed.
		if (list.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyButton.setImageResource(R.drawable.empty_refresh);
		}else {
			emptyLayout.setVisibility(View.GONE);
		}
		// dataList holds the same object passed to the adapter, so the follow-up callbacks' edits
		// go into that list.
		dataList = list;
		// The adapter gets the IndustryValuationHandler field below as its handler, along with
		// logoName and the text to show when there are no rows.
		adapter = new MyListViewAdapter(mContext, list, 9, handler, logoName, "未检索到数据",3);
		listView.setAdapter(adapter);
	}
	
	//下拉刷新后替换列表数据，尚无适配器时直接显示列表
	void refreshList(List list, String logoName){
		// clear and addAll keep the same list object that the adapter was given. If there is still
		// no adapter, showList builds one from the new list.
		if (dataList != null) {
			dataList.clear();
			dataList.addAll(list);
		}
		if (adapter != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			showList(list, logoName);
		}
		// The refresh spinner is stopped on both paths.
		refreshLayout.setRefreshing(false);
	}
	
	void loadStockList(){
		// The trade code comes from the "STOCK_TRADE_CODE" preference, not the tradeCode argument,
		// and no zipFlag is sent. The stock callback reads the response as a plain JSON object.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext, UrlConstants.tradeValuationUrl,new IndustryValuationStockCallback(this),true);
		String[] names = new String[] { "logoId", "userId" };
		String[] values = new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE"),SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")};
		HashMap<String, String> map = RequestParamUtil.toMap(names, values);
		task.execute(map);
	}
	
	void loadRiseFallList(){
		// This uses the same URL as loadData but with the preference trade code and no zipFlag.
		// Only the riseList and fallList of the response are used.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext, UrlConstants.valuationTradeUrl,new IndustryValuationRiseFallCallback(this),true);
		String[] names = new String[] { "logoId", "userId" };
		String[] values = new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE"),SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")};
		HashMap<String, String> map = RequestParamUtil.toMap(names, values);
		task.execute(map);
	}
	
	/**
	 * Created by the field initializer, so it exists before initView; showList passes it to every
	 * adapter it builds.
	 */
	private Handler handler = new IndustryValuationHandler(
			IndustryValuetionView.this);
}
