/*
 * Shows the signed-in user's message list with swipe refresh and paging, and sends read, delete
 * and close requests for messages. Each request posts the USER_ID stored under USER_INFO in shared
 * preferences through an async tasker, and a callback object built with this activity receives the
 * reply. bindList, refreshList and appendList fill or change newsList, the single list the adapter
 * shows. onActivityResult handles result code 214, which the detail screen sets on the back key,
 * and flags one row as read without reloading.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MyNewsActivity extends BaseActivity {
	
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	private TextView titleView;
	private RelativeLayout unreadTab;
	private RelativeLayout readTab;
	private RelativeLayout deleteTab;
	LinearLayout loadingLayout;
	List cachedList;
	/**
	 * Null until the first bindList. After that it is the same list object the adapter was built
	 * with, so refreshList and appendList change it in place and then only notify the adapter.
	 */
	List newsList = null;
	/**
	 * Page number sent with each loadNews request; it starts at 1 and is sent as text, with a
	 * fixed page size of 10.
	 */
	int pageNum=1;
	private Handler handler=new MyNewsHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_news);
		initComponets();
		addListener();
		loadNews(false,true);
		cachedList = new ArrayList();
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.imgBtn_back);
		titleView = (TextView) findViewById(R.id.yijianfankui_navigation_title);
		listView = (ListView) findViewById(R.id.listview_load);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container_load);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		unreadTab = (RelativeLayout) findViewById(R.id.unreadTab);
		readTab = (RelativeLayout) findViewById(R.id.readTab);
		deleteTab = (RelativeLayout) findViewById(R.id.deleteTab);
		
		loadingLayout=(LinearLayout)findViewById(R.id.loading_layout);
		
		RelativeLayout titleLayout=(RelativeLayout)findViewById(R.id.navigation_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new MyNewsBackClickListener(this));
		refreshLayout.setOnRefreshListener(new MyNewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new MyNewsLoadMoreListener(this));
		titleView.setOnClickListener(new MyNewsEditClickListener(this));
		unreadTab.setOnClickListener(new MyNewsRetryClickListener(this));
		readTab.setOnClickListener(new MyNewsReadClickListener(this));
		deleteTab.setOnClickListener(new MyNewsDeleteClickListener(this));
	}
	/**
	 * Hides the loading view and makes the given list the adapter's backing list, so later
	 * in-place changes to newsList show up after a notify.
	 */
	void bindList(List list) {
		this.loadingLayout.setVisibility(View.GONE);
		newsList=list;	
		adapter = new MyListViewAdapter(MyNewsActivity.this,list,10,handler,"","未检索到数据",4);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * Replaces the rows in place: newsList is cleared and refilled so the adapter keeps its
	 * reference. If no list was bound yet and data arrived, it falls back to bindList. With a null
	 * list the old rows are still cleared, leaving the list empty. Refreshing is stopped on every
	 * path.
	 */
	void refreshList(List list) {
		if (newsList != null) {
			newsList.clear();
		}
		if (newsList != null && list != null) {
			newsList.addAll(list);
		} else if (newsList == null && list != null) {
			bindList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	@SuppressWarnings("unchecked")
	void appendList(List list) {
		if (list != null) {
			// new items take over the delete mode shown by the edit bar
			if (loadingLayout.getVisibility() == View.VISIBLE) {
				for (HashMap map : (List<HashMap>) list) {
					map.put("deleteFlag", "1");
				}
			} else {
				for (HashMap map : (List<HashMap>) list) {
					map.put("deleteFlag", "0");
				}
			}
			newsList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	@SuppressWarnings("unchecked")
	public final void loadNews(boolean flag,boolean state) {
		new JSONObjectAsyncTasker(MyNewsActivity.this,
				UrlConstants.myMessageUrl, new MyNewsListCallback(
						MyNewsActivity.this,flag), new MyNewsResponseParser(MyNewsActivity.this),state)
				.execute(RequestParamUtil.toMap(new String[]{"userId","pageNum","numPerPage"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"),pageNum+"","10"}));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		// Only result code 214 is handled; MyNewsDetailActivity sets it on the back key, with the
		// row's position as a string extra. Example: with 5 rows, position "3" passes 4>=3, and
		// row 3's readFlag becomes "1". A missing, non-numeric or negative position throws inside
		// the try and is ignored, so the list stays as it was.
		switch(resultCode){
		case 214:
			try{
				int position= Integer.parseInt(data.getStringExtra("position"));
				if(null != newsList &&  newsList.size()-1>=position){
					((HashMap)newsList.get(position)).put("readFlag", "1");
					adapter.notifyDataSetChangedAndClearCachedViews();
				}
			}catch(Exception e){
				
			}
			break;
		}
	}

	/**
	 * messageIds is sent unchanged as a single messageId value, so the caller must join several
	 * ids itself.
	 */
	public final void markMessageRead(String messageIds) {
		new JSONObjectAsyncTasker(MyNewsActivity.this,
				UrlConstants.updateMyMessageReadUrl, new MyNewsMarkReadCallback(
						MyNewsActivity.this),true)
				.execute(RequestParamUtil.toMap(new String[]{"userId","messageId"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"),messageIds}));
	}

	/**
	 * Sends only the user id, with no message ids; MyNewsDeleteCallback handles the reply.
	 */
	public final void markAllMessagesRead() {
		new JSONObjectAsyncTasker(MyNewsActivity.this,
				UrlConstants.updateAllMyMessageReadUrl, new MyNewsDeleteCallback(
						MyNewsActivity.this),true)
				.execute(RequestParamUtil.toMap(new String[]{"userId"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID")}));
	}

	/**
	 * Unlike the other requests, this one uses PostImgAsyncTasker with name-value pairs. The same
	 * messageIds are handed to MyNewsLoginCallback.
	 */
	public final void deleteMessages(String messageIds) {
		new PostImgAsyncTasker(MyNewsActivity.this,UrlConstants.deleteMyMessageUrl,new MyNewsLoginCallback(MyNewsActivity.this,messageIds))
		.execute(RequestParamUtil.toNameValuePairs(new String[]{"userId","messageId"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
		"USER_ID"),messageIds}));
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Empties cachedList each time the screen comes back to the front.
		if((cachedList != null) && (cachedList.size() !=0))
			cachedList.clear();
	}
	/**
	 * Passes position to MyNewsPositionCallback. cancelCloseUserMessages below sends the same
	 * fields to a different URL and uses MyNewsPositionCallbackStrict.
	 */
	public final void closeUserMessages(String cuserId, int position) {
		new JSONObjectAsyncTasker(MyNewsActivity.this,UrlConstants.closeCuserMessageUrl, new MyNewsPositionCallback(
						MyNewsActivity.this,position),true)
				.execute(RequestParamUtil.toMap(new String[]{"userId","cuserId"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"),cuserId}));
	}

	public final void cancelCloseUserMessages(String cuserId, int position) {
		new JSONObjectAsyncTasker(MyNewsActivity.this,UrlConstants.cancelCloseCuserMessageUrl, new MyNewsPositionCallbackStrict(
						MyNewsActivity.this,position),true)
				.execute(RequestParamUtil.toMap(new String[]{"userId","cuserId"},new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"),cuserId}));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back closes the screen with a slide animation and sets no result.
			if(keyCode == KeyEvent.KEYCODE_BACK) {  
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			    return true;
			}  
        }
		return super.onKeyDown(keyCode, event);
	}
}
