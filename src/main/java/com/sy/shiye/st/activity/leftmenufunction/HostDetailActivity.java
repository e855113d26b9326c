/*
 * Shows the paged item list for one hot topic, under a header that holds the topic title and
 * picture taken from the launching intent. onCreate wires the views and listeners, builds the
 * header, then requests page one from UrlConstants.hotTopicInfoUrl by topicId. bindList,
 * applyRefreshResult and applyLoadMoreResult share items, adapter and refreshLayout to bind a
 * first page, replace the rows after a refresh or append them after a load-more.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.SignedPostUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 热点详情
 */
public class HostDetailActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	List items = null;
	int pageNum = 1;

	/**
	 * Read from the launching intent in onCreate; topicId must be set before loadData, because the
	 * request sends it.
	 */
	private String topicPic, topicId, title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_host_list);
		initComponets();
		addListener();

		// 热点列表子项点击显示界面头设置主题名及配图
		Intent intent = getIntent();
		title = intent.getStringExtra("mainTitle");
		topicPic = intent.getStringExtra("topicPic");
		topicId = intent.getStringExtra("topicId");
		// The header is built after initComponets, since it is attached to the listView found
		// there.
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_host_list, null);
		ImageView heardImage = (ImageView) headerView.findViewById(R.id.hostImage);
		TextView titleName = (TextView) headerView.findViewById(R.id.titleName);
		titleName.setText(title);
		// 设置窗口顶端图标及高度
		ImageLoaderHelper.displayImage(heardImage, UrlConstants.apiBaseUrl + topicPic);
		// The integer division runs first, so a 1920-pixel screen gives 1920 / 11 = 174, times 2 =
		// 348 pixels of image height.
		heardImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				screenHeight / 11 * 2));
		// Added with no data and as not selectable. It is added before loadData, so it comes
		// before any adapter is set, which older platform versions require for header views.
		listView.addHeaderView(headerView, null, false);

		// Starts at page one with the loading indicator shown.
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

		// 上拉刷新下拉
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.hostDetail));
		((RelativeLayout) findViewById(R.id.headerlayout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostDetailBackClickListener(this));

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new HostDetailRefreshListener(this));

		// 上拉加载
		refreshLayout.setOnLoadListener(new HostDetailLoadMoreListener(this));
	}

	/**
	 * 绑定数据
	 */
	final void bindList(List list) {
		items = list;
		// Adapter type code 67. The header stays on the list view when the adapter is replaced,
		// because it belongs to the ListView.
		adapter = new MyListViewAdapter(this, items, 67, baseHandler, "",
				"未检索到数据");
		listView.setAdapter(adapter);

		refreshLayout.isCanLoad(null == list ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * 下拉刷新后替换列表数据
	 */
	static void applyRefreshResult(HostDetailActivity activity, List list) {
		// Clears the bound rows before copying in a non-null result. With no rows bound yet, it
		// hands the result to bindList and returns early, because bindList already sets the load
		// state and footer.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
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

	/**
	 * 上拉加载后追加列表数据
	 */
	static void applyLoadMoreResult(HostDetailActivity activity, List list) {
		// Appending needs the items and adapter from an earlier bindList; a null page leaves the
		// rows as they are and reports 0.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 加载数据
	 */
	public final void loadData(boolean loadMore, boolean showLoading) {
		// Sends pageNum, a fixed page size of 10, topicId and the device id, paired by position;
		// loadMore travels only inside the HostDetailDataCallback.
		new JSONObjectAsyncTasker(this, UrlConstants.hotTopicInfoUrl, new HostDetailDataCallback(this, loadMore),
				new HostDetailCompleteCallback(this), showLoading)
				.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "pageNum", "numPerPage", "topicId", "devNo" },
						new String[] { pageNum + "", "10", topicId,
								SignedPostUtil.deviceId }) });
	}
}
