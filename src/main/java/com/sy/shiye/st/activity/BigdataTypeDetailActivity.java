/*
 * Shows a paged, pull-to-refresh list for one trade flag and selection type taken from the Intent.
 * loadData posts page pageNum, ten items per page, to UrlConstants.selectTypeUrl. setupList
 * creates the adapter the first time data arrives, and the package-private refreshList and
 * appendList replace or extend that data. dataList is the one list the adapter reads, so later
 * updates change it in place and then notify the adapter. On Back the activity sets result code
 * 222 only if markResultChanged was called.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class BigdataTypeDetailActivity   extends BaseActivity{
	List dataList = null;
	int pageNum = 1;
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	private TextView titleView;
	private String tradeFlagValue = "",selectTypeValue = "";
	/**
	 * Set by markResultChanged and read on Back; no method here clears it.
	 */
	boolean resultChanged = false;
	
	static void markResultChanged(BigdataTypeDetailActivity activity) {
		activity.resultChanged = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard starts hidden, and the window resizes when it opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.bigdata_typedetail);
		initComponets();
		addListener();
		loadData(false, true);
	}
	
	/**
	 * dataList and the adapter share this same list object, which is why refreshList and
	 * appendList can change dataList and only notify the adapter. isCanLoad gets the item count,
	 * or 0 for a null list.
	 */
	final void setupList(List list){
		dataList = list;
		adapter = new MyViewAdapter(this, list, 14,
				messageHandler, "", "未检索到数据", 4);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(list == null?0:list.size());
		refreshLayout.removeFooterView();
	}
	
	/**
	 * There are three cases. If data already exists, the list is cleared and refilled from list
	 * (for example, 10 old items and 3 new leave 3), then cached views are dropped. If there is no
	 * data yet and list is non-null, setupList builds the adapter. If both are null, only
	 * isCanLoad(0) and the refresh stop run. Refreshing is turned off on every path.
	 */
	static void refreshList(BigdataTypeDetailActivity activity, List list) {
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.setupList(list);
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
	 * setupList must have run first, because dataList and adapter are used directly when list is
	 * non-null. A null list still ends the loading state and passes 0 to isCanLoad.
	 */
	static void appendList(BigdataTypeDetailActivity activity, List list) {
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_btn);
		titleView = (TextView) findViewById(R.id.title_name);
		
		refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
		listView = (ListView)findViewById(2131165256);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		Intent it = getIntent();
		tradeFlagValue = it.getStringExtra("tradeFlag");
		selectTypeValue = it.getStringExtra("selectType");
		
		titleView.setText(it.getStringExtra("selectName"));
		
		RelativeLayout tc = (RelativeLayout)findViewById(R.id.title_layout);
		tc.setBackgroundResource(ChartUtils.getSkinDrawableId(this,  "_titlebg"));
		listView.setDivider(getResources().getDrawable(R.drawable.divider_line_head));
		// The divider is 20 scaled by AppConfig.getThirdScreenWidth() and truncated to int; for
		// example, a value of 1.5 gives 30.
		listView.setDividerHeight((int)(20.0F * AppConfig.getThirdScreenWidth()));
	}

	@Override
	protected void addListener() {
		//返回按钮的点击事件
		backButton.setOnClickListener(new BackClickListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		refreshLayout.setOnLoadListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new TypeItemClickListener(this));
	}

	/**
	 * Initialized at construction, so it exists before onCreate calls loadData and before
	 * setupList passes it to the adapter.
	 */
	private Handler messageHandler = new TypeDetailHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Without markResultChanged no result is set, so the caller receives the default
			// RESULT_CANCELED.
			if(resultChanged){
				setResult(222);
			}
			
			finish();
			overridePendingTransition(R.anim.push_right_in_slow, R.anim.push_right_out_slow);
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * pageNum is sent as text with a fixed page size of 10; for example, pageNum 2 sends "2" and
	 * "10". isRef is passed unchanged to TypeDataResultCallback, and isShowProgressBar goes to the
	 * tasker.
	 */
	public final void loadData(boolean isRef, boolean isShowProgressBar) {
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.selectTypeUrl,
				new TypeDataResultCallback(this,isRef), new TypeJsonMapper(this), isShowProgressBar)
				.execute(RequestParamUtil.toMap(new String[]{"userId", "tradeFlag", "selectType", "pageNum", "numPerPage" }, 
						new String[]{ SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),tradeFlagValue,selectTypeValue, pageNum+"","10"}));
	}
}
