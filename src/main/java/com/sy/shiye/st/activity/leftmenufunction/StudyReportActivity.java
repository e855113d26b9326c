/*
 * Lists research reports in a pull-to-refresh list that can load more. The intent's type extra
 * sets the title and the request values, and its content extra is sent for types other than "1".
 * loadData posts type, content, showType and helpInfo to the report URL through
 * JSONObjectAsyncTaskerForNews, with a callback that is told whether this is a complete refresh.
 * bindList builds the adapter on the first list; refreshFinished then clears and refills dataList
 * in place, and loadMoreFinished appends to it. The hardware back key finishes with a slide
 * animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 研究报告主界面
 * 
 * */
public class StudyReportActivity extends BaseActivity {

	private ImageButton backButton;
	RefreshLayout refreshLayout;
	MyViewAdapter adapter;
	ListView listView;
	private TextView titleText;
	List dataList = null;
	/**
	 * showType and helpInfo go out with every request; type is null when the extra is absent.
	 */
	String type, showType = "1", helpInfo = "";
	private String content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.component_simple_taglabel);

		initComponets();
		addListener();
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleText = (TextView) findViewById(R.id.textView);
		listView = (ListView) findViewById(R.id.list_myListView);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);

		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		content = intent.getStringExtra("content");
		// A type other than "1", "2" or "3" keeps the title from the layout.
		if ("1".equals(type)) {
			titleText.setText("研究报告");
		} else if ("2".equals(type)) {
			titleText.setText("公司研究报告");
		} else if ("3".equals(type)) {
			titleText.setText("行业研究报告");
		}

		SwipeRefreshHelper.showColorScheme(refreshLayout);

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_top_layout);
		mainLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new StudyReportBackClickListener(this));
		refreshLayout
				.setOnRefreshListener(new StudyReportRefreshListener(this));
		refreshLayout.setOnLoadListener(new StudyReportLoadMoreListener(this));
	}

	final void bindList(final List list) {
		dataList = list;
		adapter = new MyViewAdapter(this, list, 80, baseHandler, "", "未检索到数据",1);

		listView.setAdapter(adapter);

		// 回显底部加载条
		int size = 0;
		if (list != null) {
			size = list.size();
		}
		refreshLayout.isCanLoad(size);

		// 移除底部加载条
		refreshLayout.removeFooterView();
	}

	// 刷新完成后替换列表数据
	static void refreshFinished(StudyReportActivity activity, List list) {
		// A null result empties a list that is already bound; the first non-null result goes
		// through bindList and returns before the notify step.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.bindList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	// 加载更多完成后追加列表数据
	static void loadMoreFinished(StudyReportActivity activity, List list) {
		// Needs a prior bindList, because dataList and adapter are dereferenced when list is
		// non-null.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 加载研究报告数据
	 * 
	 * @param completeRefresh
	 *            是否完全刷新更多数据
	 * @param showProgress
	 *            是否显示进度圈
	 * 
	 * */
	public final void loadData(final boolean completeRefresh,
			final boolean showProgress) {
		final JSONObjectAsyncTaskerForNews tasker = new JSONObjectAsyncTaskerForNews(
				this, UrlConstants.moreReportInfoUrl, new StudyReportDataCallback(this,
						completeRefresh), new StudyReportDataParser(this), showProgress);
		// Type "1" always sends an empty content; "2" and every other value, null included, send
		// the content extra, and those two branches build the same map. In each branch helpInfo
		// becomes "" whenever CommonUtils.isEmpty reports it empty.
		if ("1".equals(type)) {
			tasker.execute(RequestParamUtil.toMap(new String[] { "type",
					"content", "showType", "helpInfo" }, new String[] { type,
					"", showType, CommonUtils.isEmpty(helpInfo) ? "" : helpInfo}));
		} else if ("2".equals(type)) {
			tasker.execute(RequestParamUtil.toMap(new String[] { "type",
					"content", "showType", "helpInfo" }, new String[] { type,
					content, showType, CommonUtils.isEmpty(helpInfo) ? "" : helpInfo}));
		} else {
			tasker.execute(RequestParamUtil.toMap(new String[] { "type",
					"content", "showType", "helpInfo" }, new String[] { type,
					content, showType,  CommonUtils.isEmpty(helpInfo) ? "" : helpInfo}));
		}
	}

	// 重写手机返回键方法
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is handled. Returning true consumes it, so super never sees
		// it, and overridePendingTransition follows finish so the exit uses the given animations.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.activity_left_leave,
						R.anim.activity_right_return);
				return true;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
