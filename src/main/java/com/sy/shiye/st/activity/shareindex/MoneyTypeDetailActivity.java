/*
 * Shows the funds of one category chosen by the launching Intent, with pull-to-refresh but no
 * load-more. initComponets reads the title and the category flag from the Intent before onCreate
 * sends the first request, which carries that flag as fundListFlag. bindList builds the adapter
 * for the first list. Each later refresh refills that list in place and notifies the adapter.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class MoneyTypeDetailActivity extends BaseActivity{

	private ImageButton backButton;
	/**
	 * This is the support SwipeRefreshLayout, so there is no load listener and no isCanLoad
	 * bookkeeping here.
	 */
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	List dataList=null;
	MyListViewAdapter adapter;
	/**
	 * Category flag taken from the "type" extra and sent unchanged; it is null if the extra is
	 * absent.
	 */
	private String type;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneytypedetail_layout);
        initComponets();
        addListener();
    	// Must come after initComponets, which fills in the type used by this request.
    	loadData(false,true);
    }
    
    @Override
	protected void initComponets(){
    	backButton = (ImageButton)this.findViewById(R.id.backbutton);
    	listView = (ListView)this.findViewById(R.id.mListView);
    	refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
    	TextView titleView = (TextView)this.findViewById(R.id.mPageTitle);
    	listView.setDivider(getResources().getDrawable(R.drawable.line_item));//设置ListView分割线
    	Intent intent=getIntent();
    	String title=intent.getStringExtra("title");
    	titleView.setText(title);
    	type=intent.getStringExtra("type");
    	SwipeRefreshHelper.showColorScheme(refreshLayout);
    	RelativeLayout bgTitle=(RelativeLayout)findViewById(R.id.title_bg);
    	bgTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));

    }
	
    @Override
	protected void addListener(){
    	backButton.setOnClickListener(new MoneyTypeBackListener(this));
    	refreshLayout.setOnRefreshListener(new MoneyTypeRefreshListener(this));
    }
    
    final void bindList(List list) {
		dataList = list;
		// Uses the inherited baseHandler rather than a handler of its own, and passes a "暂无数据"
		// label to the adapter.
		adapter=new MyListViewAdapter(this,list,17,baseHandler,"","暂无数据",6);
		listView.setAdapter(adapter);
	}
    
    //下拉刷新：用新数据替换列表内容
    static void refreshList(MoneyTypeDetailActivity activity, List list) {
		// Same replace logic as the other list screens: clear the rows, then refill them, or bind
		// on the first result. A null result on a bound list leaves it empty. Only the refresh
		// spinner is stopped, since this layout has no load state.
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
	}
    
    /**
     * Posts userId from the USER_INFO prefs and the category flag. append_mode reaches
     * MoneyTypeDataCallback and requireCache reaches the task.
     */
    public final void loadData(boolean append_mode, boolean requireCache) {
		new JSONObjectAsyncTasker(this, UrlConstants.changeFundInfoListUrl,
                new MoneyTypeDataCallback(this, append_mode),
                new MoneyTypeErrorCallback(this),
                requireCache).execute(RequestParamUtil.toMap(
                new String[]{"userId","fundListFlag"}, new String[]{              			
                		SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
                		type}));
    }
    
	
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event){  
        // Consumes the down action of the back key, finishing with the alpha exit animations;
        // everything else goes to super.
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
