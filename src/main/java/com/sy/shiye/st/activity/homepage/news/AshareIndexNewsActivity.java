/*
 * Lists A-share news with pull-down refresh and pull-up loading. onCreate sets the keyboard mode
 * and layout, finds the views, wires the listeners and calls loadNews(false, true). loadNews posts
 * showType and cookie to the news list URL through a JSONObjectAsyncTaskerForNews, whose callback
 * receives the isRefresh flag. The first page goes through bindList, later ones through
 * refreshList (replace) or appendList (add). All three share newsList and adapter, and each
 * reports the item count to refreshLayout through isCanLoad.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 该类为A股首页-新闻咨询类
 *
 */
public class AshareIndexNewsActivity extends BaseActivity {

	// 列表视图
	ListView listView;
	// 下拉刷新布局
	RefreshLayout refreshLayout;
	/**
	 * Created in bindList; appendList uses it and newsList without null checks, so it relies on
	 * bindList having run first.
	 */
	MyViewAdapter adapter;
	// 新闻列表集合
	List newsList = null;
	// 请求参数：显示类型
	String showType = "1";
	// 请求参数：cookie
	String cookie = "";

	/**
	 * 2、页面注册
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window resizes for the soft keyboard and opens with the keyboard hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setContentView(R.layout.news_list);
		// 组件初始化
		initComponets();
		// 加入监听
		addListener();
		// 网络访问
		loadNews(false, true);
	}

	/**
	 * 4、组件初始化
	 */
	// 返回按钮
	private ImageButton backButton;
	// 标题
	private TextView titleView;
	private TextView yearMonthView; //年月 
	private TextView dayView; //日
	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backbtn);
		titleView = (TextView) this.findViewById(R.id.titleText);
		yearMonthView = (TextView) findViewById(R.id.news_year_month);//年月  
		dayView = (TextView) findViewById(R.id.news_day);//日 
		
		listView = (ListView) this.findViewById(R.id.advice_list);
		refreshLayout = (RefreshLayout) this.findViewById(R.id.list_view);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		// 修改标题栏皮肤
		int titleBackground = ChartUtils.getSkinDrawableId(this, "_titlebg");
		RelativeLayout titlerelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayoutTopBar);
		titlerelativeLayout.setBackgroundResource(titleBackground);
		titleView.setText(this.getResources().getString(R.string.c_ashareinfo_new));
		
		// The header shows the current date: the year and two-digit month followed by the
		// characters 年 and 月, and the day as two digits such as "05".
		yearMonthView.setText(new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis())));//年月
		dayView.setText(new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis())));//日 
	}

	/**
	 * 5、添加监听器
	 */
	@Override
	protected void addListener() {
		// 1、返回按钮
		backButton.setOnClickListener(new NewsListBackListener(this));
		// 2、listview列表上啦下拉监听
		refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new NewsLoadMoreListener(this));
	}

	/**
	 * 9、绑定listview
	 */
	final void bindList(List list) {
		// Keeps the given list itself, so the clear and addAll calls in refreshList and appendList
		// change that same list object.
		newsList = list;
		adapter = new MyViewAdapter(this, newsList, 33, baseHandler, "", "未检索到数据", 5);
		listView.setAdapter(adapter);
		// A null list counts as 0 items for isCanLoad.
		int size = (list == null ? 0 : list.size());
		refreshLayout.isCanLoad(size);
		refreshLayout.removeFooterView();
	}

	// 下拉刷新后替换列表数据
	static void refreshList(AshareIndexNewsActivity activity, List list) {
		// Four cases. With an old and a new list, the old one is cleared and refilled. With an old
		// list and a null result, it is left empty and isCanLoad gets 0. With no old list and a
		// new one, bindList creates the adapter and the method returns early. With neither,
		// nothing is bound and only the refresh indicator stops.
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
	static void appendList(AshareIndexNewsActivity activity, List list) {
		// A null page changes no data but still sets isCanLoad(0) and ends the loading state.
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
	public final void loadNews(boolean isRefresh, boolean showProgress) {
		// An empty or null cookie is sent as "".
		HashMap params = RequestParamUtil.toMap(new String[] { "showType", "cookie" }, new String[] { showType,CommonUtils.isEmpty(cookie) ? "": cookie });
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(this,UrlConstants.aShareNewsListUrl,new AShareNewsResultCallback(this, isRefresh),new AShareNewsResponseProcessor(this),showProgress);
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
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				this.finish();
				// Back closes the screen with its own slide pair, different from the one on the
				// detail screen.
				this.overridePendingTransition(R.anim.slide_in_right2,R.anim.slide_out_left2);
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
