/*
 * Fragment that shows a user's simulated trading account as a list with three fixed headers: an
 * asset summary with four tappable labels, a column title row and a shadow strip. initData wires
 * pull-to-refresh, load-more and the label listeners, reads the "userId" argument and builds a
 * MarketTimer on messageHandler. loadSpace sends userId to the asset endpoint. bindAdapter,
 * updateItems and reloadItems place the resulting rows, and updateItems refills the list the
 * adapter already holds. refreshAll starts the timer, while stopLoading and onPause stop it.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class MySpaceView extends BaseFragment {

	/**
	 * 我的模拟交易记录总资产
	 */
	TextView assetText;
	/**
	 * 我的模拟交易记录市值
	 */
	TextView marketText;
	/**
	 * 我的模拟交易记录持仓
	 */
	TextView positionText;
	/**
	 * 我的模拟交易记录成本
	 */
	TextView costText;
	/**
	 * 汇总信息标签
	 */
	private TextView summaryLabel1, summaryLabel2, summaryLabel3, summaryLabel4;
	/**
	 * 当前页count
	 */
	private int page = 1;
	/**
	 * Json解析出的记录list.
	 */
	List items = null;
	/**
	 * reloadItems compares it with the new list size to choose between an in-place update and a
	 * rebind.
	 */
	int listCount;
	String userId;
	/**
	 * 下拉刷新组件
	 */
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	MarketTimer loader;
	public boolean dataLoaded;
	
	private Handler messageHandler = new MySpaceHandler(this);

	/**
	 * Static, so each newInstance call replaces it for every instance.
	 */
	private static Handler callbackHandler;
	
	public static MySpaceView newInstance(Handler handler) {
        callbackHandler = handler;
        return new MySpaceView();
    }
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_view_list, null);
		refreshLayout = (RefreshLayout) view
				.findViewById(R.id.refresh_layout);
		listView = (ListView) view.findViewById(R.id.lstview);

		// Header View
		View viewb = inflater.inflate(R.layout.sns_roomman_myspace_layout,
				null);
		assetText = (TextView) viewb.findViewById(R.id.sns_roomman_income_titlebar_subtitle);
		marketText = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_column_head_brief_price);
		positionText = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_text_top_ketouzhanbi_layout);
		costText = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_text_top_cangweizhanbi_layout);
		summaryLabel1 = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_label_zongzihcan_layout);
		summaryLabel2 = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_label_shizhi_layout);
		summaryLabel3 = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_label_chicang_layout);
		summaryLabel4 = (TextView) viewb.findViewById(R.id.sns_roomman_myspace_listview_assets_label_chengben_layout);
		
		LinearLayout sliderLayout = (LinearLayout) viewb
				.findViewById(R.id.sns_roomman_myspace_listview_assets_slider_layout);
		sliderLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(
				mContext, "_sns_roomman_myspace_topbg"));
		// First of three non-selectable headers, so adapter row 0 appears at ListView position 3.
		listView.addHeaderView(viewb, null, false);

		// HeaderView2
		View headerView = inflater.inflate(
				R.layout.sns_roomman_myspace_column_head_brief, null);
		TextView payConfirmText = (TextView) headerView
				.findViewById(R.id.sns_roomman_income_titlebar_title);
		TextView amountText = (TextView) headerView
				.findViewById(R.id.sns_roomman_income_titlebar_subtitle);
		TextView holdingText = (TextView) headerView
				.findViewById(R.id.sns_roomman_myspace_column_head_brief_holding);
		TextView priceText = (TextView) headerView
				.findViewById(R.id.sns_roomman_myspace_column_head_brief_price);
		// Indents the first column title by 35 scaled units; the column header gets the same
		// padding at top and bottom.
		payConfirmText.setPadding((int) (AppConfig.getThirdScreenWidth() * 35), 0, 0, 0);
		payConfirmText.setText("市值");
		amountText.setText("盈亏");
		holdingText.setText("持仓/可用");
		priceText.setText("成本/现价");
		headerView.setPadding(0,
				(int) (AppConfig.getThirdScreenWidth() * 35),
				0,
				(int) (AppConfig.getThirdScreenWidth() * 35));
		headerView.setBackgroundColor(mContext.getResources().getColor(
				R.color.sns_roomman_myspace_column_head_brief_bgcolor_smoke));

		listView.addHeaderView(headerView, null, false);

		ImageView shadow = new ImageView(mContext);
		shadow.setImageResource(R.drawable._optional_column_shadow_bg);
		shadow.setScaleType(ImageView.ScaleType.FIT_XY);

		listView.addHeaderView(shadow, null, false);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return view;
	}

	@Override
	protected void initData() {
		refreshLayout.setOnRefreshListener(new MySpaceRefreshListener(this));
		// 添加上拉加载更多数据
		refreshLayout.setOnLoadListener(new MySpaceLoadListener(this));
		// 汇总信息
		summaryLabel1.setOnClickListener(new MySpaceTab0Listener(this));
		summaryLabel2.setOnClickListener(new MySpaceTab1Listener(this));
		summaryLabel3.setOnClickListener(new MySpaceTab2Listener(this));
		summaryLabel4.setOnClickListener(new MySpaceTab3Listener(this));

		Bundle args = getArguments();
		// getArguments() must be non-null here; a missing key leaves userId null, and that value
		// is then sent as the request parameter.
		userId = args.getString("userId");
		loader = new MarketTimer(messageHandler);
	}

	void bindAdapter(List items) {
		this.items = items;
		// Rows get the context's baseHandler rather than messageHandler, and they receive userId.
		adapter = new MyViewAdapter(mContext, items, 10, this.mContext.baseHandler, this.userId, "",7);
		listView.setAdapter(adapter);
		// Each fresh bind calls isCanLoad(0) and removes the footer view.
		refreshLayout.isCanLoad(0);
		refreshLayout.removeFooterView();
	}

	/**
	 * 用新数据替换记录列表并刷新显示
	 */
	void updateItems(List list) {
		// items is the same list object given to the adapter, so it is refilled in place. Items
		// set with a non-null list replaces the rows. Items set with a null list leaves the rows
		// empty but still notifies. Items null with a non-null list binds a new adapter and
		// returns early. Both null only ends refreshing.
		if (items != null) {
			items.clear();
		}
		if (items != null && list != null) {
			items.addAll(list);
		} else if (items == null && list != null) {
			bindAdapter(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(0);
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 条数不变时只更新适配器数据，否则重新绑定适配器
	 */
	void reloadItems(List list) {
		if (list != null) {
			// The equal-size path uses adapter directly, so it relies on bindAdapter having run
			// first; a null list does nothing, and neither path changes the refresh indicator.
			if (listCount == list.size()) {
				adapter.setData(list);
				adapter.notifyDataSetChangedAndClearCachedViews();
			} else {
				bindAdapter(list);
			}
		}
	}

	/**
	 * isRefresh and isLoadMore go only to the result callback; the request carries just userId,
	 * with no page value.
	 */
	public final void loadSpace(final boolean isRefresh, final boolean showWaiting,final boolean isLoadMore) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.imitateAssetInfoUrl,
				new MySpaceDataCallback(this, isRefresh,isLoadMore),
				new MySpaceResponseParser(this), showWaiting)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { userId }));
		// loader is null before initData, hence the guard; it is marked inactive after every
		// request.
		if (loader != null) {
			loader.setActive(false);
		}
	}

	/**
	 * Enables the timer and starts its session with the current HttpUtil request count.
	 */
	public final void refreshAll() {
		if (loader != null) {
			loader.enable();
			loader.startSessionTimer(HttpUtil.getRequestCount());
		}
	}
	
	public final void stopLoading() {
		if (loader != null) {
			loader.stop();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Stops the timer whenever the fragment pauses; refreshAll starts it again.
		stopLoading();
	}
}
