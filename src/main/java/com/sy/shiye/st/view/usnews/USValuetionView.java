/*
 * Fragment that shows a US stock's valuation modules in a list and keeps the timers those modules
 * report. initData builds five placeholder rows of types 1 to 5, binds them to a
 * MyListViewAdapter, and calls loadData unless a "skipIndex" argument is given;
 * ValuationDataCallback then replaces the rows. Scrolling to the end can trigger loadMore.
 * appendExtraData adds rows at the end and keeps them in extraList, which a pull-down refresh
 * re-appends. The adapter's handler is a ValuationHandler, which stores the MarketTimer objects
 * and headUrl on this fragment.
 */
package com.sy.shiye.st.view.usnews;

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

import org.json.JSONObject;

/**
 * 估值
 *
 */
@SuppressLint("HandlerLeak")
public class USValuetionView extends BaseFragment{
	
	/**
	 * Stock identity read from the arguments in initData; ValuationDataCallback joins these four
	 * values into the headUrl string.
	 */
	String stockName;
	String stockCode;
	String stockOrgid;
	String stockType;
	/**
	 * Set by ValuationHandler from the obj of message 14.
	 */
	String headUrl;
	
	/**
	 * Timers that arrive through messages 250 and 251. The refresh and pause methods act on them
	 * only when set, and a pull-down refresh stops and clears both.
	 */
	public MarketTimer realtimeView;
	MarketTimer secondView;
	
	RelativeLayout emptyLayout;
	
	SwipeRefreshLayout refreshLayout;
    ListView listView;
    
    /**
     * Starts as an empty ArrayList so initData can add the placeholder rows; setData replaces it
     * with the loaded list.
     */
    List dataList = new ArrayList();
    /**
     * Rows from the last appendExtraData call. ValuationDataCallback appends them again after a
     * refresh, so they survive the rebuilt list.
     */
    List extraList= null;//上拉加载得到的模块
    MyListViewAdapter adapter;
    
    /**
     * Static, so every instance shares it, and the most recent newInstance call sets it.
     * ValuationDataCallback and ValuationHandler send messages to it.
     */
    static Handler uiHandler;
    /**
     * ValuationScrollListener calls loadMore only while this is false, and sets it to true first.
     * parseCompanyList sets it to false when parsing throws.
     */
    boolean canLoadMore = true;
    
  	/**
  	 * Set to true by ValuationDataCallback on each applied response.
  	 */
  	public boolean loadingMore;
  	
  	/**
  	 * Passed to the adapter as its handler; ValuationHandler lists the messages it acts on.
  	 */
  	private Handler handler = new ValuationHandler(this);
    
    public static USValuetionView newInstance(Handler h) {
    	USValuetionView instance = new USValuetionView();
    	// The handler goes into the static uiHandler field, so it serves every instance, and the
    	// last call decides where they all send messages.
    	uiHandler = h;
        return instance;
    }
    
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.fragment_refresh_listview2, null);
    	refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setFocusable(false);
        
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_rl);
        emptyLayout.setVisibility(View.GONE);
        
        // The refresh listener reloads as a first page; the scroll listener may call loadMore when
        // the last row is shown.
        refreshLayout.setOnRefreshListener(new ValuationRefreshListener(this));
        
        listView.setOnScrollListener(new ValuationScrollListener(this));
        
        SwipeRefreshHelper.showColorScheme(refreshLayout);
    	return view;
    }
    
    @Override
    protected void initData() {
    	Bundle arg = getArguments();

        stockName = arg.getString("stockName");
        stockCode = arg.getString("stockCode");
        stockOrgid = arg.getString("stockOrgid");
        stockType = arg.getString("stockType");
        
        //先初始化出各估值模块的框架
        HashMap<String,String> map1 = new HashMap<String,String>();
    	map1.put("type","1");
    	HashMap<String,String> map2 = new HashMap<String,String>();
    	map2.put("type","2");
    	HashMap<String,String> map3 = new HashMap<String,String>();
    	map3.put("type","3");
    	HashMap<String,String> map4 = new HashMap<String,String>();
    	map4.put("type","4");
    	HashMap<String,String> map5 = new HashMap<String,String>();
    	map5.put("type","5");
    	
    	// These use the same type values 1 to 5, in the same order, that parseModules emits, only
    	// without data.
    	dataList.add(map1);
    	dataList.add(map2);
    	dataList.add(map3);
    	dataList.add(map4);
    	dataList.add(map5);
    	
        // Here the part before "@" is the literal "headUrl". ValuationDataCallback later puts the
        // module and type flags there. The part after "@" is name, code, orgid and type, joined by
        // commas.
        adapter = new MyListViewAdapter(mContext, dataList, 1,handler,"headUrl@"+stockName+","+stockCode+","+stockOrgid+","+stockType,"",6);
        listView.setAdapter(adapter);
        listView.setFocusable(false);
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.transparent_square));
        // The gap is 20 times AppConfig.getThirdScreenWidth(), truncated to int; a factor of 1.5
        // gives 30.
        listView.setDividerHeight((int)(20.0F*AppConfig.getThirdScreenWidth()));
        
        // A non-empty "skipIndex" argument skips the first load, which leaves the placeholders
        // until loadData is called from elsewhere.
        if(CommonUtils.isEmpty(arg.getString("skipIndex")))
        	loadData(false, true);
    }
    
    /**
     * 重连实时行情
     */
    public final void refreshRealtime() {
    	// Does nothing until ValuationHandler has stored a timer from message 250. enable() runs
    	// before the timer starts, and this timer gets HttpUtil.getRequestCount().
    	if (realtimeView != null) {
    		realtimeView.enable();
    		realtimeView.startFullDayTimer(HttpUtil.getRequestCount());
    	}
    }
    
    /**
     * 重连第二个定时器
     */
    public final void refreshSecondView() {
    	// Same as refreshRealtime, but for the timer from message 251, which gets
    	// HttpUtil.getRetryCount() instead.
    	if (secondView != null) {
    		secondView.enable();
    		secondView.startFullDayTimer(HttpUtil.getRetryCount());
    	}
    }
    
    /**
     * 暂停实时行情
     */
    public final void pauseRealtime() {
		// Only stops the timer and keeps the reference, so refreshRealtime can restart it.
		if (realtimeView != null) {
			realtimeView.stop();
		}
    }
    
    /**
     * 暂停第二个定时器
     */
    public final void pauseSecondView() {
		// Same as pauseRealtime, for the second timer.
		if (secondView != null) {
			secondView.stop();
		}
    }
    
    /**
     * 读取美股估值模块数据
     */
    public final void loadData(boolean isResumeReflash, boolean needAlert) {
    	// userId 	用户ID
    	// code 	股票代码
    	// zipFlag 	压缩标记，固定传入1
    	new JSONObjectAsyncTasker(mContext, 
    				UrlConstants.usStockListUrl,
    				new ValuationDataCallback(this, isResumeReflash),
    				new ValuationDataParser(this),
    				needAlert, (byte) 0)
    				.execute(RequestParamUtil.toMap(
                            new String[] { "userId", "code", "zipFlag" },
                            new String[] { SharedPrefsUtil.getString2(getActivity().getApplicationContext(),
									"USER_INFO", "USER_ID"), stockCode, "1" }));
    }
    
    /**
     * 读取横向集合校准数据
     */
    public final void loadMore(){
    	// userId 	用户ID
    	// code 	股票代码
    	// zipFlag	压缩标记，固定传入1
    	new JSONObjectAsyncTasker(mContext, 
    				UrlConstants.stockContrastListUrl,
    				new ValuationResultCallback(this),
    				new ValuationListParser(this),
    				true, (byte) 0)
    				.execute(RequestParamUtil.toMap(
                            new String[] { "userId", "code", "zipFlag" },
                            new String[] { SharedPrefsUtil.getString2(getActivity().getApplicationContext(),
									"USER_INFO", "USER_ID"), stockCode, "1" }));
    }
    
    /**
	 * 设置数据
	 */
	void setData(List list, String headUrl) {
		// dataList is rebound to the given list, so appendExtraData and later refreshes modify
		// this list object.
		this.dataList = list;
		adapter.setData(list);
		adapter.setHeadUrl(headUrl);
		// Unlike appendExtraData, which calls plain notifyDataSetChanged, this path uses the
		// variant that also clears cached views.
		adapter.notifyDataSetChangedAndClearCachedViews();
	}
	
	/**
	 * 追加上拉加载得到的模块并滚动到末尾
	 */
	static void appendExtraData(USValuetionView view, List list) {
		// Does nothing when either list is null. The new rows go into dataList and are also kept
		// in extraList, so a later refresh can re-append them.
		if (view.dataList != null && list != null) {
			view.dataList.addAll(list);
			view.adapter.setData(view.dataList);
			view.extraList = list;
			// Selects the last row; for example, two extra rows after five modules give a size of
			// 7, so the selection is 6.
			view.listView.setSelection(view.dataList.size() - 1);
			view.adapter.notifyDataSetChanged();
		}
	}
    
	public final boolean isLoadingMore() {
		return loadingMore;
	}
	
	public final void setLoadingMore(boolean value) {
		loadingMore = value;
	}
	
	/**
     * 解析估值各模块数据
     */
    static List parseModules(JSONObject requestContent) {
		// Builds up to five rows, one per JSON section, in the fixed type order 1 to 5. A section
		// that is missing, empty or throws is left out without stopping the others. The result may
		// therefore be shorter, and its types need not be contiguous.
		List list = new ArrayList();
		
		try {
			JSONObject modulesObject = JsonHelper.getJsonObject(requestContent, "realtime_list");
			
			// time_price_map is read in its own try. A failure there leaves rightName null instead
			// of dropping the realtime row, and the row's data then ends with "@null".
			JSONObject rightName = null;
			try {
				rightName = JsonHelper.getJsonObject(requestContent, "time_price_map");
			}catch(Exception e) {
				rightName = null;
			}
			
			if (modulesObject!=null && (modulesObject.length()!=0)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "1");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(rightName, "moduleKey"));
			 	map.put("iconFlag", JsonHelper.getStringOrEmpty(rightName, "iconFlag"));
			 	map.put("helpUrl", JsonHelper.getStringOrEmpty(rightName, "helpUrl"));
				// Type 1 data is realtime_list's JSON text, then "@", then time_price_map's JSON
				// text. Its moduleKey, iconFlag and helpUrl come from time_price_map, not from
				// realtime_list.
				map.put("data", modulesObject.toString()+"@"+(rightName == null? "null" : rightName.toString()));
				
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject modulesObject = JsonHelper.getJsonObject(requestContent, "rise_price_map");
			
			if (modulesObject!=null && (modulesObject.length()!=0)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type","2");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(modulesObject, "moduleKey"));
			 	map.put("iconFlag", JsonHelper.getStringOrEmpty(modulesObject, "iconFlag"));
			 	map.put("helpUrl", JsonHelper.getStringOrEmpty(modulesObject, "helpUrl"));
				map.put("data", modulesObject.toString());
				
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject modulesObject = JsonHelper.getJsonObject(requestContent, "rank_list_map");
			
			if (modulesObject!=null && (modulesObject.length()!=0)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "3");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(modulesObject, "moduleKey"));
			 	map.put("iconFlag", JsonHelper.getStringOrEmpty(modulesObject, "iconFlag"));
			 	map.put("helpUrl", JsonHelper.getStringOrEmpty(modulesObject, "helpUrl"));
				map.put("data", modulesObject.toString());
				
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject modulesObject = JsonHelper.getJsonObject(requestContent, "roe_pe_list_map");
			
			if (modulesObject!=null && (modulesObject.length()!=0)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "4");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(modulesObject, "moduleKey"));
			 	map.put("iconFlag", JsonHelper.getStringOrEmpty(modulesObject, "iconFlag"));
			 	map.put("helpUrl", JsonHelper.getStringOrEmpty(modulesObject, "helpUrl"));
			 	// Type 4 takes tradeName from the industry field of the nested roe_pe_list object,
			 	// while type 5 takes industry directly from its own section.
			 	map.put("tradeName", JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(modulesObject, "roe_pe_list"), "industry"));
				map.put("data", modulesObject.toString());
				
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			JSONObject modulesObject = JsonHelper.getJsonObject(requestContent, "contrast_list_map");
			
			if (modulesObject!=null && (modulesObject.length()!=0)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("type", "5");
				map.put("moduleKey", JsonHelper.getStringOrEmpty(modulesObject, "moduleKey"));
			 	map.put("iconFlag", JsonHelper.getStringOrEmpty(modulesObject, "iconFlag"));
			 	map.put("helpUrl", JsonHelper.getStringOrEmpty(modulesObject, "helpUrl"));
			 	map.put("tradeName", JsonHelper.getStringOrEmpty(modulesObject, "industry"));
				map.put("data", modulesObject.toString());
				
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}
    
    /**
     * 解析公司列表数据
     */
    final List parseCompanyList(JSONObject requestContent) {
		// Returns at most one row, of type 7, built from the companyList section, or an empty list
		// when that section is absent or empty.
		List list = new ArrayList();
		try {
			JSONObject distributeList = JsonHelper.getJsonObject(requestContent, "companyList");
			
			if (distributeList!=null && (distributeList.length()!=0)) {
				
				HashMap<String,String> map1 = new HashMap<String, String>();
				map1.put("type", "7");
				map1.put("moduleKey", JsonHelper.getStringOrEmpty(distributeList, "moduleKey"));
				map1.put("iconFlag", JsonHelper.getStringOrEmpty(distributeList, "iconFlag"));
				map1.put("helpUrl", JsonHelper.getStringOrEmpty(distributeList, "helpUrl"));
				map1.put("tradeName", JsonHelper.getStringOrEmpty(distributeList, "tradeName"));
				
				map1.put("data", distributeList.toString());


				list.add(map1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only a thrown exception clears canLoadMore. While it is false, the next scroll to
			// the end lets ValuationScrollListener call loadMore again.
			canLoadMore = false;
		}
		
		return list;
	}
}
