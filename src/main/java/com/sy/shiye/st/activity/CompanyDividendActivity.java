/*
 * Shows a company's dividend records in a pull-to-refresh list. The company id arrives as the
 * "orgid" intent extra. loadDividends sends it to bonusInfoUrl, and DividendDataParser and
 * DividendDataCallback handle the response. updateDividends applies each result set: the first
 * non-null one goes through showDividends, which builds the adapter around that very list. Later
 * sets clear and refill the same list in place, and the adapter is then notified.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 公司分红情况
 */
public class CompanyDividendActivity extends BaseActivity {
	/** 返回 */
	private ImageButton backButton;

	/** 下拉刷新 */
	RefreshLayout refreshLayout;
	/** 列表 */
	ListView listView;
	/** 适配器 */
	MyListViewAdapter adapter;
	/** 标题 */
	private TextView titleView;

	private String orgId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_company_profile);
		initComponets();
		addListener();
		// The first load runs right after the views and listeners are ready, with isRefresh false
		// and the loading mask shown.
		loadDividends(false, true);
	}

	@Override
	protected void initComponets() {
		backButton=(ImageButton)this.findViewById(R.id.toolbar_back);
		listView = (ListView) this.findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) this.findViewById(R.id.refresh_layout);
		titleView=(TextView)this.findViewById(R.id.toolbar_title);
		this.titleView.setText("公司分红情况");
		// 获取从上一界面传递过来的orgId 数据
		orgId = getIntent().getStringExtra("orgid");
		RelativeLayout la = (RelativeLayout) findViewById(R.id.title_layout);
		la.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new DividendBackListener(this));
		refreshLayout
				.setOnRefreshListener(new DividendRefreshListener(this));
	}

	/**
	 * 首次加载数据时创建适配器
	 */
	final void showDividends(List dataList) {
		// Keeps the exact list object the adapter displays, so updateDividends can later clear and
		// refill it in place instead of building a new adapter.
		this.dividendList = dataList;
		adapter = new MyListViewAdapter(this,  dataList, 11,
				baseHandler, "", "未检索到数据", 2);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(0);
		refreshLayout.removeFooterView();
	}

	List dividendList = null;

	/**
	 * 用新数据替换列表内容并结束刷新
	 */
	static void updateDividends(CompanyDividendActivity activity, List list) {
		// Old rows are cleared even when list is null. A failed reload therefore leaves an empty
		// list: it is cleared, nothing is added, the adapter is notified and refreshing stops.
		if (activity.dividendList != null) {
			activity.dividendList.clear();
		}
		if (activity.dividendList != null && list != null) {
			activity.dividendList.addAll(list);
		} else if (activity.dividendList == null && list != null) {
			activity.showDividends(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(0);
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载公司分红数据
	 */
	public final void loadDividends(final boolean isRefresh, boolean showMask) {
		// The request carries one parameter, orgid.
		HashMap params = RequestParamUtil.toMap(new String[]{"orgid"},
                new String[]{orgId});
		// isRefresh is handed to the callback so it can tell a pull-to-refresh apart from the
		// first load.
		JSONObjectAsyncTasker loadConsiderTask = new JSONObjectAsyncTasker(this,
				UrlConstants.bonusInfoUrl, new DividendDataCallback(
				this, isRefresh), new DividendDataParser(this),
				showMask);
		loadConsiderTask.execute(params);
	}
}
