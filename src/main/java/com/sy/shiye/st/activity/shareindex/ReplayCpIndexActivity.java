/*
 * Shows a list for one company, titled with the company name, and can post data back to the server
 * through postData. onCreate wires the views first and then copies the code, orgid, typeFlag,
 * company, logoId, stockType and isTrade extras into fields. loadData, bindList and postData all
 * read these fields, so they depend on onCreate having run. After the first load starts, a Umeng
 * analytics event is logged, chosen by logoId and typeFlag. Both bindList and refreshList pass 0
 * to isCanLoad.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.umeng.analytics.MobclickAgent;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplayCpIndexActivity extends BaseActivity{

	private ImageButton backButton;
	private ImageButton rightButton;
	RefreshLayout refreshLayout;
	ListView listView;
	List dataList=null;
	MyListViewAdapter adapter;
	private TextView titleView;
	String typeFlag;
	String code;
	String orgId;
	String company;
	String logoId;
	private String isTrade;
	private String stockType;
	List items;
	
	/**
	 * Handed to the adapter in bindList.
	 */
	private Handler messageHandler = new ReplayCpHandler(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneypolicy_layout);
        initComponets();
        addListener();
        // Extras are read after initComponets, which is why the title is set here and not in
        // initComponets.
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        orgId = intent.getStringExtra("orgid");
        typeFlag = intent.getStringExtra("typeFlag");
        company = intent.getStringExtra("company");
        logoId= intent.getStringExtra("logoId");
        stockType=intent.getStringExtra("stockType");
        isTrade=intent.getStringExtra("isTrade");
        titleView.setText(company);
        
        loadData(false, true);
    	// The event name is the company plus a suffix. The suffix is "2" whenever logoId is set,
    	// and "1" when logoId is empty and typeFlag is "0"; otherwise no event is logged. Example:
    	// company "X" with an empty logoId and typeFlag "0" logs "X1".
    	if(CommonUtils.isEmpty(logoId)){
    		if("0".equals(typeFlag)){
    			MobclickAgent.onEvent(this, company+"1");
    		}
    	}else{
    		MobclickAgent.onEvent(this, company+"2");
    	}

    	items=new ArrayList();
    }
    
    @Override
	protected void initComponets(){
    	backButton = (ImageButton)this.findViewById(R.id.backbutton);
    	listView = (ListView)this.findViewById(R.id.mListView);
    	refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
    	titleView = (TextView)findViewById(R.id.mPageTitle);
    	SwipeRefreshHelper.showColorScheme(refreshLayout);
    	RelativeLayout bgTitle=(RelativeLayout)findViewById(R.id.title_bg);
    	bgTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));

    }
	
    @Override
	protected void addListener(){
    	backButton.setOnClickListener(new ReplayCpBackListener(this));
    	if(rightButton!=null){
    		rightButton.setOnClickListener(new ReplayCpRightListener(this));
    	}
    	refreshLayout.setOnRefreshListener(new ReplayCpRefreshListener(this));
    }
    
    /**
     * Reloads in append mode and bypasses the cache (requireCache false).
     */
    static void reload(ReplayCpIndexActivity activity) {
		activity.loadData(true, false);
	}
    
    /**
     * An empty stockType or isTrade is sent as "". userId, typeFlag, code, orgid and logoId are
     * sent as read from prefs and extras.
     */
    final void loadData(boolean append_mode, boolean requireCache) {
		new JSONObjectAsyncTasker(this, UrlConstants.replayCpIndexUrl,
                new ReplayCpDataCallback(this, append_mode),
                new ReplayCpErrorCallback(this),
                requireCache).execute(RequestParamUtil.toMap(
                new String[]{"userId","typeFlag","code","orgid","logoId","stockType","isTrade"}, new String[]{
                		SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
	                	typeFlag, 
	                	code, 
	                	orgId, 
	                	logoId, 
	                	CommonUtils.isEmpty(stockType)?"":stockType,
	                	CommonUtils.isEmpty(isTrade)?"":isTrade}
	                ));
    }
    
	final void bindList(List list) {
		dataList = list;
		String type = "";
		// Chooses the adapter's type string. If logoId is set, it is used. Otherwise typeFlag "1"
		// with isTrade "0" gives "0", and typeFlag "1" with any other isTrade stays "". typeFlag
		// "0" gives code and orgId joined by a comma (code "600000" and orgId "9" give
		// "600000,9"), and any other typeFlag gives "7".
		if(CommonUtils.isEmpty(logoId)){
			if("1".equals(typeFlag)){
				if("0".equals(isTrade)){
					type="0";
				}
			}else if("0".equals(typeFlag)){
				type=code+","+orgId;
			}else{
				type="7";
			}
		}else{
			type=logoId;
		}
		adapter=new MyListViewAdapter(this,list,39,messageHandler,type,"");
		listView.setAdapter(adapter);
		// Passes 0 whatever the list size, unlike screens that report the page size.
		refreshLayout.isCanLoad(0);
		refreshLayout.removeFooterView();
	}
	
	//下拉刷新：用新数据替换列表内容
	static void refreshList(ReplayCpIndexActivity activity, List list) {
		// Same replace logic as the other list screens: clear the rows, then refill them, or bind
		// on the first result. A null result on a bound list leaves it empty.
		if(activity.dataList!=null){
			activity.dataList.clear();
		}
		if(activity.dataList!=null&&list!=null){
			activity.dataList.addAll(list);
		}else if(activity.dataList==null&&list!=null){
			activity.bindList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if(activity.adapter!=null&&activity.listView!=null){
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
		// Called after the spinner stops, again with 0 rather than the row count.
		activity.refreshLayout.isCanLoad(0);
	}
	
	/**
	 * Sends the activity's ids, the company as name, and dataStr as name-value pairs to the submit
	 * URL. dataStr is also handed to ReplayCpPostCallback.
	 */
	static void postData(ReplayCpIndexActivity activity, String dataStr) {
		new PostImgAsyncTasker(activity, UrlConstants.replayCpSubmitUrl,
                new ReplayCpPostCallback(activity, dataStr)).execute(RequestParamUtil.toNameValuePairs(
                new String[]{"userId","typeFlag","code","orgid","name","dataStr","logoId"}, new String[]{
                		SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
	                	activity.typeFlag, 
	                	activity.code, 
	                	activity.orgId, 
	                	activity.company, 
	                	dataStr,
	                	activity.logoId}
	                ));
	}
    
	
}
