/*
 * Shows the list of columnists with keyword search, pull-to-refresh and load-more paging, and lets
 * the user follow or unfollow a columnist. loadList posts the stored user id, pageNum, a page size
 * of 10 and keyword to the columnist URL, and its callback is given the append flag. showList,
 * refreshList and appendList install, replace or extend the rows and update the refresh widget.
 * Follow and unfollow requests pass the row position to their callbacks. markChanged records that
 * a follow state changed, and the back key then reports result code 200 to the caller.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 专栏列表
 */
public class SpecialListActivity extends BaseActivity{
	private ImageButton backButton;//返回按钮
	RefreshLayout refreshLayout;//刷新控件
	ListView listView;//列表
	MyViewAdapter adapter;//观点适配器
	EditText searchInput;//搜索输入框
	private ImageButton searchButton;//搜索按钮
	private RelativeLayout titleBar;//标题容器
	private RelativeLayout contentLayout;//内容容器
	List items = null;//数据列表
	int pageNum = 1;//当前页
	/**
	 * Starts empty, so the first request sends an empty value under the name comment.
	 */
	String keyword = "";//查询关键字
	/**
	 * In this class it is set only through markChanged and read by the back key to decide the
	 * result code.
	 */
	boolean hasChanged = false;//是否有关注/取关
	private Handler handler = new ColumnMessageHandler(this) ;
	
	/**
	 * 标记关注状态已改变
	 * @param activity
	 */
	static void markChanged(SpecialListActivity activity) {
		activity.hasChanged = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens, and resizes the window instead of
		// panning when the keyboard shows.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_column);
		initComponets();
		addListener();
		loadList(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.clickBack);
		listView = (ListView) findViewById(R.id.lvMain);
		refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		searchInput = (EditText)findViewById(R.id.search_input);
		searchButton = (ImageButton)findViewById(R.id.searchButton);
		titleBar = (RelativeLayout)findViewById(R.id.titlebar);
		contentLayout = (RelativeLayout)findViewById(R.id.TableLayout);
		
		TextView titleTextView = (TextView) findViewById(R.id.title);
		String title = getResources().getString(R.string.activity_content);
		titleTextView.setText(title);
		// The height is screenHeight/11 with integer division, for example
		// 1920 gives 174. LinearLayout params require a LinearLayout parent.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight/11));
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		 //返回按钮点击监听
		backButton.setOnClickListener(new CloseListClickListener(this));
		//设置下拉刷新监听
		refreshLayout.setOnRefreshListener(new RefreshListener2(this));
		//设置上拉加载更多的监听
		refreshLayout.setOnLoadListener(new LoadMoreListener3(this));
		//搜索按钮点击监听
		searchButton.setOnClickListener(new SearchClickListener2(this));
	}

	/**
	 * 显示作家观点列表
	 * @param items
	 */
	final void showList(List items){
		this.items = items;
		// Row type 68 with this screen's own handler and an empty name text, unlike the opinion
		// list, which passes the columnist name.
		adapter = new MyViewAdapter(this, items, 68,handler,"","未检索到数据");
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(items==null?0:items.size());
		refreshLayout.removeFooterView();
	}
	
	/**
	 * 下拉刷新后替换列表数据
	 * @param activity
	 * @param list
	 */
	static void refreshList(SpecialListActivity activity, List list) {
		// Same cases as the opinion list: existing items are refilled in place and the adapter
		// notified; with no items yet, showList builds the adapter and returns; a null list leaves
		// the rows empty and gives load-more 0.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}
	
	/**
	 * 上拉加载后追加列表数据
	 * @param activity
	 * @param list
	 */
	static void appendList(SpecialListActivity activity, List list) {
		// Needs the items and adapter from showList; a null page still reports 0 and ends the
		// loading state.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	/**
	 * 加载专栏作家列表
	 * @param append 是否追加
	 * @param isShow 是否展示数据加载进度条
	 */
	public final void loadList(boolean append,boolean isShow) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this
				,UrlConstants.columnistUrl,new ColumnListCallback(this,append)
				,new ColumnistParser(this),isShow);
		//userId,pageNum,numPerPage,comment
		task.execute(RequestParamUtil.toMap(
				new String[] { "userId", "pageNum", "numPerPage","comment"}, 
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), pageNum+"", "10",keyword }));
	}
	
	
	/**
	 * 关注一个作家
	 * @param columnistId
	 * @param position
	 */
	public final void followColumnist(String columnistId, String position) {
		// Uses the constructor without a parser; the row position goes to SetValidCallback as
		// text.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this
				,UrlConstants.addMyColumnUrl,new SetValidCallback(this,position),true);
		//userId,columnistId
		task.execute(RequestParamUtil.toMap(
				new String[] { "userId", "columnistId"}, 
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), columnistId }));
	}
	
	/**
	 * 取消关注一个作家
	 * @param columnistId
	 * @param position
	 */
	public final void unfollowColumnist(String columnistId, String position) {
		// Same request shape as followColumnist, sent to the cancel URL with ClearValidCallback.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this
				,UrlConstants.cancelMyColumnUrl,new ClearValidCallback(this,position),true);
		//userId,columnistId
		task.execute(RequestParamUtil.toMap(
				new String[] { "userId", "columnistId"}, 
				new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), columnistId }));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)){
			// Result code 200 is set only when a follow state changed; otherwise finish runs with
			// no result set. No exit animation is applied here, unlike the other two screens.
			if(hasChanged) setResult(200);
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
