/*
 * Lists research reports with pull-down refresh and pull-up loading. onCreate builds the views and
 * listeners and calls loadReports(false, true). loadReports posts showType, and the cookie field
 * under the key helpInfo, to the report URL through JSONObjectAsyncTaskerForNews. bindList makes
 * the first adapter, refreshList replaces the rows and appendList adds a page, each passing the
 * received count to refreshLayout.isCanLoad.
 */
package com.sy.shiye.st.activity.homepage.news;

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

import java.util.HashMap;
import java.util.List;

/**
 * 该类为A股首页-研究报告类
 *
 */
public class AshareIndexStudyReportActivity extends BaseActivity {

	// 列表视图
	ListView listView;
	// 下拉刷新布局
	RefreshLayout refreshLayout;
	/**
	 * Created in bindList; appendList relies on it and newsList already being set.
	 */
	MyViewAdapter adapter;
	// 列表集合
	List newsList = null;
	// 请求参数：显示类型
	String showType = "1";
	// 请求参数：helpInfo
	String cookie = "";

	/**
	 * 2、页面注册
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_report_new);
		// 组件初始化
		initComponets();
		// 加入监听
		addListener();
		// 网络访问
		loadReports(false, true);
	}

	/**
	 * 4、组件初始化
	 */
	// 返回按钮
	private ImageButton backButton;
	// 标题
	private TextView titleView;

	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backbtn);
		titleView = (TextView) this.findViewById(R.id.titleText);
		listView = (ListView) this.findViewById(R.id.advice_list);
		refreshLayout = (RefreshLayout) this.findViewById(R.id.list_view);
		// The title is a fixed literal here, not a string resource.
		titleView.setText("研究报告");
		// 修改标题栏皮肤
		int titleBackground = ChartUtils.getSkinDrawableId(this, "_titlebg");
		RelativeLayout titlerelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutTopBar);
		titlerelativeLayout.setBackgroundResource(titleBackground);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}

	/**
	 * 5、添加监听器
	 */
	@Override
	protected void addListener() {
		// 1、返回按钮
		backButton.setOnClickListener(new AShareStudyReportBackListener(this));
		// 2、listview列表上啦下拉监听
		refreshLayout.setOnRefreshListener(new AShareStudyReportRefreshListener(this));
		refreshLayout.setOnLoadListener(new AShareStudyReportLoadListener(this));
	}

	/**
	 * 9、绑定listview
	 */
	final void bindList(List list) {
		// The list itself is kept, not copied, so later clear and addAll calls change it.
		newsList = list;
		adapter = new MyViewAdapter(this, newsList, 80, baseHandler, "", "未检索到数据",1);
		listView.setAdapter(adapter);
		int size = (list == null ? 0 : list.size());
		refreshLayout.isCanLoad(size);
		refreshLayout.removeFooterView();
	}

	// 下拉刷新后替换列表数据
	static void refreshList(AshareIndexStudyReportActivity activity, List list) {
		// An existing list is emptied first, so a null result leaves it empty with isCanLoad(0).
		// With no old list and a non-null result, bindList builds the adapter and the method
		// returns early after stopping the refresh indicator.
		if (activity.newsList != null) {
			activity.newsList.clear();
		}
		if (activity.newsList != null && list != null) {
			activity.newsList.addAll(list);
		} else if (activity.newsList == null && list != null) {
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

	// 上拉加载后追加列表数据
	static void appendList(AshareIndexStudyReportActivity activity, List list) {
		// A null page adds nothing but still reports 0 to isCanLoad and ends the loading state.
		if (list != null) {
			activity.newsList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 7、网络访问
	 */
	public final void loadReports(boolean isRefresh, boolean showProgress) {
		// The cookie field is sent under the key "helpInfo", and an empty or null value becomes
		// "".
		HashMap params = RequestParamUtil.toMap(new String[] { "showType",
				"helpInfo" }, new String[] { showType, CommonUtils.isEmpty(cookie) ? "" : cookie });
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(
				this, UrlConstants.aShareReportUrl, new AShareStudyReportResultCallback(
						this, isRefresh), new AShareStudyReportResponseProcessor(
						this), showProgress);
		task.execute(new HashMap[] { params });
	}

	/**
	 * 10、生命周期
	 */
	// -------------------------------------生命周期----------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// On back key-down the activity finishes with a slide; key-up and other keys fall
			// through to the default handling.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				this.finish();
				this.overridePendingTransition(R.anim.slide_in_right2,
						R.anim.slide_out_left2);
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		}
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

}
