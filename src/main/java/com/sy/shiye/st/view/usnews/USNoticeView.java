/*
 * Fragment listing announcements for one US stock, with pull-to-refresh and pull-up paging.
 * initView binds the list and RefreshLayout. initData reads stockCode from the arguments and
 * attaches the refresh, load-more and item-click listeners. loadData posts userId, code and cookie
 * to the announcement endpoint. NoticeParser stores the returned cookie, and NoticeDataCallback
 * writes the list back into dataList and adapter, so these package-private fields are state shared
 * with the helper classes.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * des: 美股股票详情：公告列表
 */
public class USNoticeView extends BaseFragment{
	
	private String stockCode;
	
	RefreshLayout refreshLayout;
    ListView listView;
    MyViewAdapter adapter;
    boolean dataLoaded = false;
    /**
     * Null until the first setListData call; after that, NoticeDataCallback clears and refills
     * this same list on refresh.
     */
    List dataList = null;
	
    int pageIndex = 1;
    /**
     * Empty for a fresh first page. NoticeParser replaces it with the cookie from each response,
     * and NoticeRefreshListener resets it.
     */
    String cookie = "";

    public static USNoticeView newInstance() {
        USNoticeView instance = new USNoticeView();
        return instance;
    }
    
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_listview, null);
        listView = (ListView) view.findViewById(R.id.listview);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        
        listView.setDivider(getResources().getDrawable(R.drawable.divider_line));
        
        RelativeLayout emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_rl);
        emptyLayout.setVisibility(View.GONE);
        
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        
        return view;
    }
    
    @Override
    protected void initData() {
    	Bundle arg = getArguments();
    	
    	// The arguments bundle must be set and carry "stockCode"; a null bundle throws here.
    	stockCode = arg.getString("stockCode");
        
        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
        
        refreshLayout.setOnLoadListener(new NoticeLoadMoreListener(this));
        
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        

    }
    
    /**
     * 加载数据
     */
    public final void loadData(boolean isResumeReflash, boolean needAlert) {
    	// userId 用户ID 
    	// code 股票代码
    	// cookie 默认为空，加载更多时传入上次返回的cookie
    	new JSONObjectAsyncTaskerForNews(mContext, UrlConstants.usStockPlacardListUrl,
				new NoticeDataCallback(this, isResumeReflash),
				new NoticeParser(this),
				needAlert, (byte) 0)
				.execute(RequestParamUtil.toMap(
                        new String[] { "userId", "code", "cookie" },
                        new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"), stockCode, cookie }));
    }
    

    /**
     * 填充数据到list
     */
    final void setListData(List list) {
    	this.dataList = list;
        
        // Each call replaces any earlier adapter with a new one over the given list.
        adapter = new MyViewAdapter(mContext, list, 6,mContext.baseHandler,"" ,"未检索到数据", 2);
        listView.setAdapter(adapter);
        // Load-more availability depends on the size of this list, counting 0 for a null list.
        refreshLayout.isCanLoad2(list == null? 0 : list.size());
        refreshLayout.removeFooterView();
    }
    
    public final boolean isDataLoaded() {
        return dataLoaded;
    }
}
