/*
 * Shows a fund strategy list that supports pull-to-refresh and load-more. onCreate builds the
 * views, attaches the back, refresh, load and item-click listeners, and then makes one request
 * with the cache allowed. bindList creates the adapter when the first list arrives and keeps that
 * list in dataList. Later, refreshList and appendList change dataList in place and notify the
 * adapter instead of building a new one. Each path ends by reporting the latest page size to
 * refreshLayout and stopping its spinner.
 */
package com.sy.shiye.st.activity.shareindex;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class MoneyPolicyActivity extends BaseActivity{

	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	List dataList=null;
	int pageIndex=1;
	MyViewAdapter adapter;
	String cookie;
	/**
	 * Built around this activity and handed to the adapter in bindList.
	 */
	private Handler messageHandler = new MoneyPolicyHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneypolicy_layout);
        initComponets();
        addListener();
    	// First load: replace mode (append_mode false) with cached data allowed.
    	loadData(false,true);
    }
    
    @Override
	protected void initComponets(){
    	backButton = (ImageButton)this.findViewById(R.id.backbutton);
    	listView = (ListView)this.findViewById(R.id.mListView);
    	refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
    	TextView titleView = (TextView)this.findViewById(R.id.mPageTitle);
    	titleView.setText("基金策略");
    	SwipeRefreshHelper.showColorScheme(refreshLayout);
    	RelativeLayout bgTitle=(RelativeLayout)findViewById(R.id.title_bg);
    	bgTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
		listView.setDivider(getResources().getDrawable(2131427341));//设置ListView分割线
		// The divider height is 20 times the AppConfig screen factor, truncated to an int.
		listView.setDividerHeight((int)(20*AppConfig.getThirdScreenWidth()));//设置ListView分割线高度

    }
	
    @Override
	protected void addListener(){
    	backButton.setOnClickListener(new MoneyPolicyBackListener(this));
    	refreshLayout.setOnRefreshListener(new MoneyPolicyRefreshListener(this));
    	refreshLayout.setOnLoadListener(new MoneyPolicyLoadListener(this));
    	listView.setOnItemClickListener(new MoneyPolicyItemClickListener(this));
    }
    
    /**
     * Posts userId from the USER_INFO prefs together with the cookie, which is sent as "" when
     * empty. append_mode goes to MoneyPolicyDataCallback and requireCache goes to the task.
     */
    public final void loadData(boolean append_mode, boolean requireCache) {
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.fundPolicyListUrl,
                new MoneyPolicyDataCallback(this, append_mode),
                new MoneyPolicyErrorCallback(this),
                requireCache).execute(RequestParamUtil.toMap(
                new String[]{"userId","cookie"}, new String[]{
                		SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
                		CommonUtils.isEmpty(cookie) ? "" : cookie}));
    }
    
    /**
     * Builds a fresh adapter over the list and passes the row count to isCanLoad (0 for null). The
     * footer is removed afterwards.
     */
    final void bindList(List list) {
		dataList = list;
		adapter=new MyViewAdapter(this,list,29,messageHandler,"1","",4);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(list==null?0:list.size());
		refreshLayout.removeFooterView();
	}
    
    //下拉刷新：用新数据替换列表内容
    static void refreshList(MoneyPolicyActivity activity, List list) {
		// Old rows are cleared before new ones are added, so a null result on a bound list leaves
		// it empty. If nothing was bound yet, bindList does the first binding and the early return
		// skips the notify below. Example: 10 old rows and 8 new ones leave 8 rows and call
		// isCanLoad(8).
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
		// Notifies only when an adapter exists; this matters when both lists were null and nothing
		// was ever bound.
		if(activity.adapter!=null&&activity.listView!=null){
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list==null?0:list.size());
		activity.refreshLayout.setRefreshing(false);
	}
    
    //上拉加载：把新数据追加到列表末尾
    static void appendList(MoneyPolicyActivity activity, List list) {
		// Relies on bindList having run first, because dataList and the adapter are used whenever
		// a page arrives. A null page adds nothing and reports 0.
		if(list!=null){
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list==null?0:list.size());
		activity.refreshLayout.setLoading(false);
	}
	
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event){  
        // Only the down action of the back key is consumed: it finishes the screen with the alpha
        // exit animations. Every other key or action goes to super.
        if(event.getAction() == KeyEvent.ACTION_DOWN){ 
        	switch(keyCode){
	        	case KeyEvent.KEYCODE_BACK:
	        		finish();
	    			overridePendingTransition(R.anim.alpha_out,R.anim.alpha_right_out);
	        		return true;
        	}
        }  
      return super.onKeyDown(keyCode, event);
    }
    
}
