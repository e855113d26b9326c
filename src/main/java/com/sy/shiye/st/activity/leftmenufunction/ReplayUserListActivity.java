/*
 * Lists users loaded from the user comment endpoint for one piece of content, with pull-to-refresh
 * but no load-more. onCreate reads contentId, userId and moduleFlag from the intent and then runs
 * the first loadData, which sends them as muserId, contentId and moduleFlag; the response handler
 * and parser receive this activity. showItems installs an adapter over items, and refreshItems
 * replaces that list's contents in place. Backing out returns result code 211 with empty nickname
 * and userId extras.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

@SuppressLint("HandlerLeak")
public class ReplayUserListActivity extends BaseActivity {
	
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	
	List items = null;
	private String contentId;
	private String userId;
	private String moduleFlag;
	
	private TextView emptyTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replay_userlist_layout);
		
		initComponets();
		
		addListener();
		
		// The extras are read before loadData because every request sends these three fields.
		Intent intent = getIntent();
		
		contentId = intent.getStringExtra("contentId");
		userId = intent.getStringExtra("userId");
		moduleFlag = intent.getStringExtra("moduleFlag");
		loadData(false, true);
	}
	
	@Override
	protected void initComponets() {
		
		emptyTitle = (TextView) findViewById(2131166777);
		listView = (ListView) findViewById(2131165256);
		refreshLayout = (SwipeRefreshLayout) findViewById(2131165255);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		RelativeLayout title = (RelativeLayout) findViewById(2131165486);
		int _id = ChartUtils.getSkinDrawableId(this, "_titlebg");
		title.setBackgroundResource(_id);
	}
	
	@Override
	protected void addListener() {
		
		emptyTitle.setOnClickListener(new ReplayCloseListener(this));
		refreshLayout.setOnRefreshListener(new ReplayRefreshListener(this));
	}
	
	final void showItems(List items) {
		
		this.items = items;
		
		// The adapter wraps the same list object that items holds, so changes made in refreshItems
		// show up through it.
		adapter = new MyViewAdapter(this, items, 9, baseHandler, "", "未检索到数据", 4);
		
		listView.setAdapter(adapter);
	}
	
	// Replaces the shown users with a freshly loaded list.
	static void refreshItems(ReplayUserListActivity activity, List list) {
		
		// Clears the shown list, then refills it. On the first load it calls showItems and returns
		// early instead. A null list leaves the rows cleared, and there is no load-more count to
		// report.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.showItems(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back sets result code 211 with nickname and userId as empty strings, then finishes with
		// a custom transition and returns true.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			
			Intent intent = new Intent();
			
			intent.putExtra("nickname", "");
			intent.putExtra("userId", "");
			
			setResult(211, intent);
			
			finish();
			
			overridePendingTransition(2130968580, 2130968586);
			
			return true;
			
		} else {
			
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Keys and values are parallel arrays, so their orders must match. The intent's userId goes
	 * out under the key muserId.
	 */
	public final void loadData(boolean reload, boolean showProgress) {
		
		new JSONObjectAsyncTasker(ReplayUserListActivity.this, UrlConstants.userCommentUrl, new ReplayUserResultHandler(
		        ReplayUserListActivity.this, reload), new ReplayUserResponseParser(ReplayUserListActivity.this),
		        showProgress).execute(RequestParamUtil.toMap(new String[] {
		        "muserId", "contentId", "moduleFlag" }, new String[] { userId, contentId, moduleFlag }));
	}
}
