/*
 * Shows a pull-to-refresh list of IPO news fetched page by page from ipoNewsListUrl. onCreate
 * issues the first refresh, and the pull and load-more listeners call requestNews with a flag that
 * says whether to refresh or append. Two fields carry paging state between requests: showType,
 * which is "1" for a refresh and "3" for load-more, and helpInfo. helpInfo is taken from each
 * reply and sent back with the next request, and it is reset to empty on refresh. A reply goes to
 * refreshNews, which builds the adapter on the first non-null page, or to appendNews, which adds
 * to that same list.
 */
package com.sy.shiye.st.activity.ipo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.ListLoadMoreListener;
import com.sy.shiye.st.ui.ListRefreshListener;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.DecodeJsonUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews.HandlerResponseData;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IPONewsActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	private PullToRefreshView refreshView;
	MyListView listView;
	MyListViewAdapter adapter;
	
	/**
	 * Stays null until the first non-null page arrives; after that it is the list handed to the
	 * adapter, and it is cleared or extended in place.
	 */
	List newsList = null;
	String showType = "1";
	String helpInfo = "";
	
	// 刷新结果：替换当前列表，首次加载时创建适配器
	final void refreshNews(List list) {
		if (newsList != null) {
			newsList.clear();
		}
		// Trace: with 10 items shown and a 7-item reply, the list is cleared, refilled with the 7
		// items, the adapter is notified and isListViewLock gets 7. A null reply on an existing
		// list leaves it empty and locks loading.
		if (newsList != null && list != null) {
			newsList.addAll(list);
		} else if (newsList == null && list != null) {
			showNews(list);
			listView.completeRefresh();
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		if (list != null && list.size() > 0) {
			listView.isListViewLock(list.size());
		} else {
			listView.lockLoad();
		}
		listView.completeRefresh();
	}
	
	final void showNews(List newsList){
		this.newsList = newsList;
        adapter = new MyListViewAdapter(IPONewsActivity.this, newsList, 14, baseHandler, "", "未检索到数据");
        listView.setAdapter(adapter);
		refreshView.setBuffDis(10);
        if (null != newsList && newsList.size() > 0){
        	listView.isListViewLock(newsList.size());
        }else{
        	listView.lockLoad();
        }
	}
	
	// 加载更多结果：追加到当前列表
	final void appendNews(List list) {
		// A null page locks further loading; a non-null page, even an empty one, passes its own
		// size to isListViewLock.
		if (list != null) {
			newsList.addAll(list);
			adapter.notifyDataSetChanged();
			listView.isListViewLock(list.size());
		} else {
			listView.lockLoad();
		}
		// The load-more indicator is completed whether or not a page arrived.
		listView.completeLoad();
	}
	
	//消息
	public final void requestNews(final boolean isLoadMore, boolean isShowAnim) {
		JSONObjectAsyncTaskerForNews asyncTasker = new JSONObjectAsyncTaskerForNews(this, UrlConstants.ipoNewsListUrl, new HandlerResponseData() {
			@Override
			public void operateResponseData(int requestType, Object data) {
				List list = DecodeJsonUtil.formartHomeMessages(data.toString());
				// help_info marks where this page ends; the next load-more sends it back as helpInfo.
				try {
					helpInfo = new JSONObject(data.toString()).getJSONObject("response_content").getJSONObject("help_info").toString();
				} catch (Exception e) {
				}
				// If help_info is missing or cannot be parsed, the empty catch keeps the previous
				// helpInfo, and the page is still applied below.
				if (isLoadMore){
					//加载
					appendNews(list);
				}else{
					//刷新
					refreshNews(list);
				}
			}
		}, isShowAnim);
		// Every request asks for 10 items, always uses type "4", and sends the stored STOCK_TRADE
		// value as content.
		HashMap requestMap = RequestParamUtil.toMap(new String[]{"type", "content", "pageNumber", "showType", "helpInfo"},
				new String[]{"4",  
				SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_TRADE"), 
				String.valueOf(10), 
				showType,
				CommonUtils.isEmpty(helpInfo) ? "" : helpInfo});
        asyncTasker.execute(requestMap);
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
		});
		
		listView.setOnRefreshListener(new ListRefreshListener() {
            @Override
            public void onRefresh() {
            	// A refresh unlocks loading and clears helpInfo, so the request carries no
            	// position from an earlier page.
            	listView.unLockLoad();
            	showType = "1";
            	helpInfo = "";
            	requestNews(false, true);
            }
        }, refreshView);
        
        // 设置加载更多监听
        listView.setOnLoadMoreListener(new ListLoadMoreListener() {
            
            @Override
            public void onLoadMore() {
            	// Load-more keeps the helpInfo from the last reply and requests without the
            	// loading animation.
            	showType = "3";
            	requestNews(true, false);
            }
        }, refreshView);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.home_news_left);
		refreshView = (PullToRefreshView) findViewById(R.id.my_view_main_refresh_main); // 刷新加载
		listView = (MyListView) findViewById(R.id.my_view_main_category_main);
		titleView = (TextView) findViewById(R.id.home_notice_title);
		titleView.setText("IPO新闻");
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.ipo_menu_title);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_news_view_for_public);
		initComponets();
		addListener();
		// The first request takes the refresh path, so refreshNews creates the adapter when the
		// reply arrives.
		requestNews(false, true);
	}
}
