/*
 * Lists more VIP strategies with pull-to-refresh and load-more paging. loadData posts the user id
 * and the cookie field, which starts empty, to the strategy list URL, using MoreListResultCallback
 * and PolicyListDataParser. bindAdapter, refreshData and appendData update the list for a first
 * load, a refresh and a load-more. The RefreshLayout's load-more state follows the size of each
 * list handed in.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * vip策略更多
 */
public class VipPolicyMoreActivity extends BaseActivity {
	
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	List dataList = null;
	String cookie = "";
	int pageIndex = 1;
	MyViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_policy_more);
		initComponets();
		addListener();
		loadData(false,true);
	}
	
	@Override
	protected void initComponets() {
		//返回按钮
		backButton = (ImageButton) findViewById(R.id.back);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		listView = (ListView) findViewById(R.id.listview);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		//标题
		TextView titleText = (TextView) findViewById(R.id.header_title);
		titleText.setText("Vip\u7b56\u7565");
		//主题
		RelativeLayout titleBackground = (RelativeLayout) findViewById(R.id.header_log);
		titleBackground.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		listView.setDivider(getResources().getDrawable(R.drawable.bg_new_listview_divide));
	}
	
	@Override
	protected void addListener() {
		//返回按钮
		backButton.setOnClickListener(new MoreBackClickListener(this));
		refreshLayout.setOnRefreshListener(new MoreRefreshListener(this));
		refreshLayout.setOnLoadListener(new MoreLoadMoreListener(this));
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Unlike the other detail screens, any back-key event, down or up, finishes this one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	/**
	 * 绑定数据
	 * @param dataList
	 */
	final void bindAdapter(List dataList){
		this.dataList = dataList;
		adapter =  new MyViewAdapter(this, dataList, 16, baseHandler, "", "", 6);
		listView.setAdapter(adapter);
		// A null list counts as 0 for isCanLoad, and the footer is removed so a new binding starts
		// without one.
		refreshLayout.isCanLoad(dataList==null?0:dataList.size());
		refreshLayout.removeFooterView();
	}
	
	/**
	 * 刷新数据
	 * @param list
	 */
	void refreshData(List list) {
		if (dataList != null) {
			dataList.clear();
		}
		// If nothing is bound yet, bindAdapter sets the load state and the method returns early.
		// Otherwise the same list instance is kept and the adapter is notified.
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			bindAdapter(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Load-more availability follows the size of the new list, not the rows already shown.
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}
	
	/**
	 * 加载更多后追加数据
	 * @param list
	 */
	void appendData(List list) {
		// Before the first bind there is no list to append to, so only the load-more and loading
		// state change.
		if (dataList != null) {
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		// The page size decides isCanLoad; for example, a 10-item page passes 10 whatever the
		// total row count.
		refreshLayout.isCanLoad(list != null ? list.size() : 0);
		refreshLayout.setLoading(false);
	}
	
	/**
	 * 加载数据
	 * @param ptr
	 */
	public final void loadData(boolean ptr,boolean hasDialog) {
		// ptr reaches the result callback, so it can tell a pull-to-refresh result from other
		// loads. userId is read from the USER_INFO preferences.
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.moreVipStrategyListUrl, ptr ? new MoreListResultCallback(this, ptr):new MoreListResultCallback(this,false), new PolicyListDataParser(this), hasDialog).execute(RequestParamUtil.toMap(new String[] { "userId","cookie" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), cookie }));
	}

	
}
