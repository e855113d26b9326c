/*
 * Shows a paged, pull-to-refresh list of research reports, with the title and request depending on
 * the "type" intent extra. onCreate wires the views and listeners, then calls loadData, which
 * posts type, content, showType and helpInfo to moreReportListUrl. The first list handed to
 * showList becomes the adapter's backing list. The static refreshData and appendData then clear,
 * refill or extend that same list object, so the adapter keeps reading one list. After each page
 * arrives, the refresh layout's load-more state is set from that page's size.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class CpStudyReportActivity extends BaseActivity {
	private ImageButton backButton;
	ListView listView;
	MyViewAdapter adapter;
	/**
	 * Null until showList first runs; refreshData checks it to choose between building the adapter
	 * and refilling this list.
	 */
	List dataList = null;
	String type;
	/**
	 * Sent as the showType request parameter; the code shown never changes it from "1".
	 */
	String showType = "1";
	private String content = "";
	private TextView titleView;
	RefreshLayout refreshLayout;
	/**
	 * Sent as helpInfo in every request; when CommonUtils.isEmpty reports it empty, "" is sent
	 * instead.
	 */
	String helpInfo = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hy_report2);
		initComponets();
		addListener();
		// Initial load: onload is false and show is true. onload goes to the list callback and
		// show goes to the task.
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		titleView = (TextView) findViewById(R.id.title_text_view);
		listView = (ListView) findViewById(R.id.his_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.mScrollview);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		content = intent.getStringExtra("content");

		// A type other than "1", "2" or "3" leaves the title as the layout defines it.
		if ("1".equals(type)) {
			titleView.setText("研究报告");
		} else if ("2".equals(type)) {
			titleView.setText("公司研究报告");
		} else if ("3".equals(type)) {
			titleView.setText("行业研究报告");
		}

		// This local RelativeLayout shadows the titleView field, which still refers to the title
		// TextView.
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CpStudyReportCloseListener(this));
		refreshLayout.setOnRefreshListener(new CpStudyReportRefreshListener(
				this));
		refreshLayout.setOnLoadListener(new CpStudyReportLoadMoreListener(this));
	}

	@SuppressWarnings("rawtypes")
	final void showList(List dataList) {
		this.dataList = dataList;
		adapter = new MyViewAdapter(this, dataList, 80,
				baseHandler, "", "未检索到数据", 1);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * Replaces the shown list with freshly loaded data.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static void refreshData(CpStudyReportActivity activity, List list) {
		// Clearing and then adding keeps the backing list object the same. Example: dataList holds
		// 20 items and list holds 15, so afterwards dataList holds 15 and the adapter is notified.
		// If dataList is null and list is not, showList builds the adapter instead, and the early
		// return skips the notify step. If list is null, dataList ends empty or stays null, and
		// isCanLoad receives 0.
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
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * Appends the next page of data to the shown list.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static void appendData(CpStudyReportActivity activity, List list) {
		// Requires showList to have run first so that dataList and adapter are set. A null page
		// adds nothing, sends 0 to isCanLoad, and still ends the loading state.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	@SuppressWarnings("rawtypes")
	public final void loadData(boolean onload, boolean show) {
		// Each call starts a new task. The callback gets onload, so it can tell a refresh from a
		// load-more.
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(
				this, UrlConstants.moreReportListUrl,
				new CpStudyReportListCallback(this, onload),
				new CpStudyReportDataProcessor(this), show);
		// Type "1" sends an empty content; type "2" and every other type send the content extra.
		// The other three parameters are the same in every branch.
		if ("1".equals(type)) {
			task.execute(RequestParamUtil
					.toMap(new String[] { "type", "content",
							"showType", "helpInfo" }, new String[] {
							type, "", showType, CommonUtils.isEmpty(helpInfo)?"":helpInfo }));
		} else if ("2".equals(type)) {
			task.execute(RequestParamUtil
					.toMap(new String[] { "type", "content",
							"showType", "helpInfo" }, new String[] {
							type, content, showType, CommonUtils.isEmpty(helpInfo)?"":helpInfo }));
		} else {
			task.execute(RequestParamUtil
					.toMap(new String[] { "type", "content",
							"showType", "helpInfo" }, new String[] {
							type, content, showType, CommonUtils.isEmpty(helpInfo)?"":helpInfo }));
		}

		System.out.println("tradeName = " + content);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			finish();
			overridePendingTransition(2130968585, 2130968581);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
