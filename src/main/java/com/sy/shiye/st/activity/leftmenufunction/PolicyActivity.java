/*
 * Shows a pull-to-refresh, load-more list of policy entries fetched from the policy list endpoint.
 * onCreate builds the views, wires the back, refresh and load-more listeners, then starts the
 * first load. loadData sends showType and helpInfo through an async JSON task, and its response
 * handler and parser both receive this activity. The shown rows live in items, which the adapter
 * shares: showItems installs the list once, refreshItems replaces its contents in place, and
 * appendItems extends it. After each of these, the row count is passed to setCanLoading on the
 * refresh layout.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MultiColumnListView;
import com.sy.shiye.st.ui.RefreshMultiColunLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class PolicyActivity extends BaseActivity {
	
	RefreshMultiColunLayout refreshLayout;
	MultiColumnListView listView;
	MyViewAdapter adapter;
	
	/**
	 * Null until the first list is shown, and refreshItems uses that null to tell a first load
	 * from a later one.
	 */
	List items = null;
	
	/**
	 * Sent as request parameters on every loadData call. helpInfo goes out as an empty string
	 * whenever CommonUtils.isEmpty reports it empty.
	 */
	String showType = "1";
	String helpInfo = "";
	
	private ImageButton titleBackButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_layout);
		
		initComponets();
		
		addListener();
		
		// First load, with reload false and the progress indicator shown.
		loadData(false, true);
		
	}
	
	@Override
	protected void initComponets() {
		
		titleBackButton = (ImageButton) findViewById(2131165251);
		refreshLayout = (RefreshMultiColunLayout) findViewById(2131165255);
		listView = (MultiColumnListView) findViewById(2131165256);
		
		TextView titleTextView = (TextView) findViewById(2131165252);
		titleTextView.setText(this.getResources().getString(R.string.policy_tv01));
		
		RelativeLayout title = (RelativeLayout) findViewById(2131165486);
		int _id = ChartUtils.getSkinDrawableId(PolicyActivity.this, "_titlebg");
		title.setBackgroundResource(_id);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}
	
	@Override
	protected void addListener() {
		titleBackButton.setOnClickListener(new PolicyBackListener(this));
		refreshLayout.setOnRefreshListener(new PolicyRefreshListener(PolicyActivity.this));
		refreshLayout.setLoadListener(new PolicyLoadMoreListener(PolicyActivity.this));
	}
	
	/**
	 * Keeps the same List object the adapter is built over, so later clear and addAll calls on
	 * items change what the adapter shows. A null list gives setCanLoading a count of 0.
	 */
	final void showItems(List items) {
		
		this.items = items;
		
		adapter = new MyViewAdapter(PolicyActivity.this, items, 3,
		        baseHandler, "", "未检索到数据", 2);
		
		listView.setColumnAdapter(adapter);
		
		int count = items == null ? 0 : items.size();
		refreshLayout.setCanLoading(count);
	}
	
	// Replaces the shown items with a freshly loaded list.
	static void refreshItems(PolicyActivity activity, List list) {
		
		// Clearing first makes a refresh replace the rows instead of duplicating them. If nothing
		// was shown yet, showItems builds the adapter and the method returns early after stopping
		// the spinner. If the new list is null, the old rows stay cleared and setCanLoading gets
		// 0.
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
		activity.refreshLayout.setCanLoading(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}
	
	// Appends the next loaded page to the shown items.
	static void appendItems(PolicyActivity activity, List list) {
		
		// Expects showItems to have run already, because items and adapter are used without null
		// checks. A null page adds nothing and reports 0, and setLoading(false) runs in every
		// case.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.setCanLoading(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the back key's ACTION_DOWN is handled here. It finishes with a custom transition
		// and returns true, so the base class does not handle that event as well.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			
			finish();
			
			overridePendingTransition(2130968585, 2130968581);
			
			return true;
			
		} else {
			
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * reload goes to the response handler and showProgress to the task. Parameters are built as
	 * parallel key and value arrays, so the two orders must match.
	 */
	public final void loadData(boolean reload, boolean showProgress) {
		
		new JSONObjectAsyncTaskerForNews(PolicyActivity.this, UrlConstants.policyListUrl,
		        new PolicyResponseHandler(PolicyActivity.this, reload), new PolicyDataParser(PolicyActivity.this), showProgress).execute(RequestParamUtil.toMap(
		        new String[] {
		                "showType", "helpInfo" }, new String[] { showType, CommonUtils.isEmpty(helpInfo) ? "" : helpInfo }));
	}
}
