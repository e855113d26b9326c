/*
 * Lists funds fetched from the hot-sale fund endpoint under a fixed title, with pull-to-refresh
 * but no load-more. onCreate finds the views, registers the back and refresh listeners, then loads
 * with progress shown. Requests send only the stored user id. showList creates the adapter the
 * first time, and refreshList later replaces the rows in the same list object.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class MoneyHostPolicyMoreActivity extends BaseActivity {
	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	/**
	 * Null until showList first runs; refreshList checks for null to decide whether to build the
	 * adapter or update the existing list.
	 */
	List dataList = null;
	
	MyViewAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_lc_activity);
		
		initComponets();
		addListener();
		// First load: not a load-more, and the progress indicator is shown.
		loadData(false, true);
		
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		listView = (ListView) findViewById(R.id.my_list);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("热销基金");
		
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		listView.setDivider(getResources().getDrawable(R.drawable.listview_line_bg));
	}

	
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostPolicyCloseListener(this));
		
		refreshLayout.setOnRefreshListener(new HostPolicyRefreshListener(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The action is not checked here, so any back key event passed to onKeyDown closes the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	final void showList(List moneyList) {
		dataList = moneyList;
		// Unlike the paged screens, this showList sets no load-more state, because no load
		// listener is registered.
		adapter = new MyViewAdapter(this, moneyList, 17,
				baseHandler, "", "", 6);

		listView.setAdapter(adapter);
		
	}

	// Replaces the list contents after a pull-to-refresh
	static void refreshList(MoneyHostPolicyMoreActivity activity, List list) {
		// The existing list is cleared in place. With no list yet, showList builds one and the
		// spinner is stopped before returning. A null result leaves the list empty.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// The spinner is stopped on every path through this method, so a failed or empty refresh
		// still ends the gesture.
		activity.refreshLayout.setRefreshing(false);
	}
	
	public final void loadData(boolean isLoadMore, boolean isShowProgress){
		// isLoadMore is only passed on to the callback; this screen never requests a further page
		// itself.
		new JSONObjectAsyncTasker(this,
				UrlConstants.moreHotSaleFundUrl,
				new HostPolicyDataCallback(this, isLoadMore),
				new HostPolicyDataParser(this), isShowProgress)
				.execute(RequestParamUtil
						.toMap(new String[] { "userId"}, new String[] {
								SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")}));
	}
	
}
