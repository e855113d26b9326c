/*
 * Shows the user's followed columns in a pull-to-refresh list that can load more, under a skinned
 * title bar with tab headers. onCreate builds the views, wires the listeners and then calls
 * loadData, which posts userId, pageNum and a page size of 10 to the column-list URL through
 * JSONObjectAsyncTasker, with a parser and a callback that both receive this activity. bindList
 * installs a new adapter around the first list; after that, refreshFinished clears and refills
 * that same dataList object and loadMoreFinished appends to it. A child activity that returns
 * result code 200 triggers a reload while pageState is 1.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class SpecialNextActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton actionButton;
	RefreshLayout refreshLayout;
	MyListViewAdapter adapter;
	ListView listView;
	TextView titleText;
	/**
	 * Stays null until the first bindList; refreshFinished uses that null to choose between
	 * building the adapter and refilling this list in place.
	 */
	List dataList = null;
	View headerView;
	TextView firstTabText;
	TextView secondTabText;
	private TextView thirdTabText;
	/**
	 * Starts at 1; onActivityResult reloads on result 200 only while it still equals 1.
	 */
	int pageState = 1;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_item);
		initComponets();
		addListener();
		// The first load passes completeRefresh false and shows the progress indicator.
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backBtn);

		actionButton = (ImageButton) findViewById(R.id.open_btn);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setImageResource(R.drawable.td_icon);
		
		listView = (ListView) findViewById(R.id.list_myListView);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		titleText = (TextView) findViewById(R.id.textView);
		titleText.setText(getResources().getString(R.string.studyreport_title));

		headerView = findViewById(R.id.tablayout);
		firstTabText = (TextView) headerView.findViewById(R.id.tab_first);
		secondTabText = (TextView) headerView.findViewById(R.id.tab_second);
		thirdTabText = (TextView) headerView.findViewById(R.id.tab_third);
		
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.main_top_layout);
		mainLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		Drawable drawable;
		Drawable drawable2;
    	drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_allmsgicon_bg"));
    	drawable2 = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_onemsgicon_bg"));
    	// setCompoundDrawables only draws a drawable that has bounds, so each icon is sized to its
    	// minimum width and height before it is attached.
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
		firstTabText.setCompoundDrawables(drawable, null, null, null);
		secondTabText.setCompoundDrawables(drawable2, null, null, null);
		firstTabText.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		secondTabText.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		firstTabText.setText(getResources().getString(R.string.special_tv01));
		secondTabText.setText(getResources().getString(R.string.studyreport_title));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener3(this));
		actionButton.setOnClickListener(new OpenListClickListener(this));
		refreshLayout.setOnRefreshListener(new SpecialRefreshListener2(this));
		refreshLayout.setOnLoadListener(new SpecialLoadMoreListener2(this));
		titleText.setOnClickListener(new ToggleClickListener(this));
		firstTabText.setOnTouchListener(new AllMsgTabTouchListener(this));
		secondTabText.setOnTouchListener(new OneMsgTabTouchListener(this));
		thirdTabText.setOnTouchListener(new HidePanelTouchListener(this));
	}

	final void bindList(final List list) {
		dataList = list;
		adapter = new MyListViewAdapter(this, list, 71, baseHandler,
				"", "暂无关注专栏");

		listView.setAdapter(adapter);
		
		//回显底部加载条
		int size = 0;
		if (list != null) {
			size = list.size();
		}
		refreshLayout.isCanLoad(size);
		//移除底部加载条
		refreshLayout.removeFooterView();
	}

	// 刷新完成后替换列表数据
	static void refreshFinished(SpecialNextActivity activity, List list) {
		// Clearing first means a null result empties an existing list: 10 shown items and a null
		// list end as 0 items, an adapter notify and isCanLoad(0).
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
	static void loadMoreFinished(SpecialNextActivity activity, List list) {
		// Requires bindList to have run, because dataList and adapter are used without null checks
		// when list is non-null; a null list only updates the load state.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * Starts at 1 and is sent as a string with each request.
	 */
	int pageNum = 1;

	// 加载专栏数据
	public final void loadData(final boolean completeRefresh,
			final boolean showProgress) {
		final JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this,
				UrlConstants.myColumnListUrl, new SpecialDataCallback(this,
						completeRefresh), new MyColumnParser(this), showProgress);
		// Names and values pair up by position, so both arrays must keep the same order and
		// length.
		tasker.execute(RequestParamUtil.toMap(
				new String[] { "userId", "pageNum", "numPerPage" },
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO",
						"USER_ID"), pageNum + "", "10" }));
	}

	// 加载专栏数据
		public final void loadDataWithoutUser(final boolean completeRefresh,
				final boolean showProgress) {
			final JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this,
					UrlConstants.columnSeriesListUrl, new NextListCallback(this,
							completeRefresh), new ColumnParser(this), showProgress);
			tasker.execute(RequestParamUtil.toMap(
					new String[] { "pageNum", "numPerPage" },
					new String[] { pageNum + "", "10" }));
		}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch is chosen by resultCode alone; requestCode is not checked.
		switch (resultCode) {
		case 200:
			if (pageState == 1){
				loadData(false, true);
			}
			break;

		default:
			break;
		}
	}

}
