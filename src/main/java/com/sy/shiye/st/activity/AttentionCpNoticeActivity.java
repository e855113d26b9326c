/*
 * Shows a list of notices for the stored user, loaded from stockPlacardListUrl, with
 * pull-to-refresh and load-more on listView. onCreate inflates the layout, then initComponets
 * finds the views, then addListener attaches handlers, then loadNotices starts the first request
 * with a progress dialog. After a load, refreshItems replaces the list contents and appendItems
 * adds a page at the end. The items list is the same object the adapter displays, so both methods
 * change it in place and then notify the adapter.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 关注公司动态消息
 * */
public class AttentionCpNoticeActivity extends BaseActivity{
	
	private ImageButton								backButton;
	
	private PullToRefreshView						refreshView;
	
	MyListView										listView;
	
	/**
	 * Stays null until bindAdapter runs, and refreshItems uses that null to tell the first result
	 * apart from later ones.
	 */
	List											items						= null;
	
	private ImageButton								actionButton;
		
	MyListViewAdapter 				 				adapter;

	
	/**
	 * Taken from the "noticeCount" intent extra and handed to the adapter. It is null if the extra
	 * is absent.
	 */
	private String 									noticeCount;	
	
	
	
	String										   showType = "1";
	
	String cookie = "";

	/**
	 * 刷新完成后替换列表数据
	 */
	static void refreshItems(AttentionCpNoticeActivity activity, List list) {
		// Clearing the list before adding keeps the instance the adapter holds, so a refresh
		// replaces the old rows instead of appending to them.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.bindAdapter(list);
			activity.listView.completeRefresh();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// A result of 20 rows calls isListViewLock(20). An empty or null result calls lockLoad,
		// and so does a null result while items is still null, because neither earlier branch ran.
		if (list != null && list.size() > 0) {
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeRefresh();
	}

	final void bindAdapter(List items) {

		// Keeps a reference rather than a copy, so later clear and addAll calls change the
		// adapter's data directly.
		this.items = items;
		adapter = new MyListViewAdapter(this, items,
				14, baseHandler,
				noticeCount, "未检索到数据", 3);

		listView.setAdapter(adapter);

		refreshView.setBuffDis(10);
		if (items != null) {
			if (items.size() > 0) {
				listView.isListViewLock(items.size());

			} else {
				listView.lockLoad();
				
			}
		} else {
			listView.lockLoad();
			
		}
	}

	/**
	 * 加载更多后追加列表数据
	 */
	static void appendItems(AttentionCpNoticeActivity activity, List list) {
		// Needs bindAdapter to have run first, because items and adapter are dereferenced without
		// a check. A page of 10 rows calls isListViewLock(10), and a null page calls lockLoad.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeLoad();
	}

	/**
	 * 参数加载公告队列
	 * @param isRefresh
	 * @param isShowDialog
	 */
	public final void loadNotices(boolean isRefresh, boolean isShowDialog) {
		// userId is read from stored preferences on every call. cookie starts empty and takes the
		// value of the last reply.
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.stockPlacardListUrl,
				new AttentionNoticeLoadCallback(this, isRefresh), isShowDialog).execute(RequestParamUtil.toMap(new String[] { "showType","userId","cookie" },
						new String[] { showType,SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO", "USER_ID"),cookie }));
	}
	
	@Override
	protected void addListener() {  
		backButton.setOnClickListener(new AttentionNoticeBackClickListener(this));
		
		listView.setOnRefreshListener(new AttentionNoticeRefreshListener(this), refreshView);
		listView.setOnLoadMoreListener(new AttentionNoticeLoadMoreListener(this), refreshView);
		
		actionButton.setOnClickListener(new AttentionNoticeActionClickListener(this));	
		
	}
	
	@Override
	protected void initComponets() {
		
		backButton  = (ImageButton)findViewById(R.id.back);
		refreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
		listView = (MyListView) findViewById(R.id.price_change_listview);
		actionButton  = (ImageButton)findViewById(R.id.actionbtn);
		
		((RelativeLayout)findViewById(R.id.searchbar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
		
		Intent intent = getIntent();
		
		noticeCount = intent.getStringExtra("noticeCount");
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden on entry and resizes the window when it does appear.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);	
		
		setContentView(R.layout.st_activity_attention_cpnotice);
		
		
		// Must come before addListener, because the listeners are attached to the views found
		// here. Both must run before loadNotices, which uses listView and refreshView through the
		// result methods.
		initComponets();
		addListener();
		
		//非强制刷新获取数据
		loadNotices(false, true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.upward_move_out,
						R.anim.backward_alpha_out1);
				handled = true;
				break;
			}
		}

		// Only a back-key press is consumed, closing the screen with its own exit animation. Every
		// other key goes to the default handling.
		return handled ? handled : super.onKeyDown(keyCode, event);
	}


}
