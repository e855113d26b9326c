/*
 * Lists the strategies of one category, named by the categoryType and categoryId intent extras,
 * with a search box and paged loading. loadData posts the user id, cookie, category type and id,
 * and the current searchContent through PostImgAsyncTaskerObj. The static helpers then install the
 * first list, refill it after a refresh, or append a page. All of them share the items list and a
 * single MyViewAdapter. If a child activity returns result code 224, that is remembered and passed
 * back as this activity's result when the back key closes it.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.PostImgAsyncTaskerObj;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 首页-大数据-根据策略类别 更多页
 */
public class BigDataTypeListActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	TextView searchButton;
	EditText searchEditText;

	MyViewAdapter adapter;

	List items = null;

	// 加载数据相关
	String cookie = ""; // 客户端保持会话连接
	int page = 1;

	private String categoryType;
	private String categoryId;
	/**
	 * Set when a child returns 224 and never cleared, so every later back press reports 224.
	 */
	boolean resultChanged = false;
	/**
	 * Sent with every load, starting empty, so the first request carries no search text.
	 */
	String searchContent = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bigdata_type_list_layout);

		// 初始化组件
		initComponets();

		addListener();

		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backbutton);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout);
		listView = (ListView) findViewById(R.id.listview);

		// 设置加载动画颜色
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		TextView titleTextView = (TextView) this.findViewById(R.id.activity_title);
		searchButton = (TextView) findViewById(R.id.search_button);
		searchEditText = (EditText) findViewById(R.id.search_edittext);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		listView.setDivider(this.getResources().getDrawable(2131427339));
		// The divider height is 20 times the screen factor, truncated to an int. For example, a
		// factor of 1.5 gives 30.
		listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));

		Intent intent = getIntent();
		// A missing category_name extra produces the title "null策略", because string concatenation
		// turns null into "null".
		titleTextView.setText(intent.getStringExtra("category_name") + "策略");
		categoryType = intent.getStringExtra("categoryType");
		categoryId = intent.getStringExtra("categoryId");
	}

	@Override
	protected void addListener() {
		// 返回
		backButton.setOnClickListener(new TypeListBackListener(this));

		// 刷新
		refreshLayout.setOnRefreshListener(new TypeListRefreshListener(this));

		// 加载更多
		refreshLayout.setOnLoadListener(new TypeListLoadMoreListener(this));

		// 搜索
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		searchButton.setOnClickListener(new ClearSearchClickListener(this));
	}

	/**
	 * 显示列表
	 * 
	 * @param itemList
	 */
	final void showList(List itemList) {
		items = itemList;

		adapter = new MyViewAdapter(this, itemList, 5, baseHandler, "0", "", 7);
		listView.setAdapter(adapter);
		// A null list counts as 0 items for isCanLoad2.
		refreshLayout.isCanLoad2(items == null ? 0 : items.size());
		// 去掉“加载完成”
		refreshLayout.removeFooterView();
	}

	/**
	 * 刷新后用新数据替换列表数据
	 */
	static void onListRefreshed(BigDataTypeListActivity activity, List itemList) {
		// An existing list is cleared and refilled in place. With no list yet, showList installs
		// one and returns early. With null new data, the list stays cleared and isCanLoad2
		// receives 0.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
		} else if (activity.items == null && itemList != null) {
			activity.showList(itemList);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad2(itemList == null ? 0 : itemList.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表数据
	 */
	static void onListLoadedMore(BigDataTypeListActivity activity, List itemList) {
		// Only itemList is checked, so showList must already have set items and adapter before any
		// load-more result arrives.
		if (itemList != null) {
			activity.items.addAll(itemList);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList != null ? itemList.size() : 0);
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 获取策略列表
	 */
	public final void loadData(boolean refresh, boolean showProgress) {
		// The refresh flag is captured in the TypeListDataCallback, and the parameters go out as
		// name/value pairs in the order listed.
		new PostImgAsyncTaskerObj(BigDataTypeListActivity.this, UrlConstants.stockPickListUrl,
				new TypeListDataCallback(BigDataTypeListActivity.this, refresh),
				new ResponseParser(BigDataTypeListActivity.this), showProgress)
				.execute(RequestParamUtil.toNameValuePairs(new String[] {
						"userId", "cookie", "categoryType", "categoryId",
						"searchContent" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
								"USER_ID"), cookie, categoryType, categoryId,
						searchContent }));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the stock detail page, any back-key event is handled here, not only key-down. If
		// resultChanged is set, 224 is set as the result first, so the caller sees the change.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否是返回键
			if (resultChanged) {
				setResult(224);
			}
			finish();
			overridePendingTransition(2130968585, 2130968581);

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 返回结果处理方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		String message = "resultCode------" + resultCode;

		// Only resultCode 224 is acted on. requestCode and data are not used.
		switch (resultCode) {
		case 224:
			resultChanged = true;

			break;

		default:
			break;
		}
	}
}
