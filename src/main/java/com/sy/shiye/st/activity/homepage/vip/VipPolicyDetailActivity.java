/*
 * Shows one VIP strategy's detail: a large list header with the one-month accuracy and earning
 * rate taken from the launching intent, a bar chart of one- and three-month returns against an
 * index, popup help buttons, like and comment counters, and below it a list of rows under buy-time
 * and sell-time headings. Pull-to-refresh is disabled. loadData posts the user id and the strategy
 * id from the intent to the strategy-info URL; the static showChart and refreshList take the
 * activity as a parameter so package helper classes can pass results back. likeStrategy posts a
 * like, and like and comment counts changed on a child screen arrive through result code 214.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RoundProgressBar;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VIP策略详情
 */
public class VipPolicyDetailActivity extends BaseActivity {
	private ImageButton backButton;
	SwipeRefreshLayout swipeRefresh;
	ListView listView;
	MyListViewAdapter adapter;

	// 顶部收益相关
	private TextView earningRateText;
	private TextView accuracyText;
	TextView earningLabel;
	TextView probLabel;
	TextView shareText;
	TextView collectText;
	TextView commentCountText;
	private TextView emptyText;
	private View emptyView;
	RoundProgressBar ratioProgress;
	RoundProgressBar indexProgress;
	TextView volumeText;

	BaseBoard chartBoard;
	LinearLayout indicatorLayout;

	TextView profitText;
	TextView startDateText;
	TextView endDateText;
	TextView titleText;
	/**
	 * Read from the intent in initComponets; loadData and likeStrategy send it as strategyKey, so
	 * they depend on initComponets having run.
	 */
	String strategyId;
	/**
	 * Comment count last received from a child screen; shown in commentCountText.
	 */
	String rpCount;
	/**
	 * Like count last received from a child screen; shown in collectText.
	 */
	String readCount;
	String goodFlag;

	/**
	 * Null until the first showList; refreshList uses this to decide whether to build the adapter.
	 */
	List dataList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host_layout2);
		initComponets();
		addListener();

		// Must follow initComponets, which sets strategyId used in the request.
		loadData(false, true);
	}

	protected void initComponets() {
		backButton = (ImageButton) findViewById(2131165251);
		listView = (ListView) findViewById(2131165256);
		swipeRefresh = (SwipeRefreshLayout) findViewById(2131165255);
		titleText = (TextView) findViewById(2131165252);
		listView.setBackgroundColor(getResources().getColor(2131427330));
		SwipeRefreshHelper.showColorScheme(swipeRefresh);

		RelativeLayout header = (RelativeLayout) findViewById(2131165486);
		header.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		// The user cannot pull to refresh here; refreshList still calls setRefreshing(false) on
		// it.
		swipeRefresh.setEnabled(false);

		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		// listView头
		View header2 = inflater.inflate(R.layout.vippolicy_detail_headview, null);

		earningRateText = (TextView) header2.findViewById(2131165446);
		accuracyText = (TextView) header2
				.findViewById(2131165447);
		earningLabel = (TextView) header2
				.findViewById(2131165448);
		shareText = (TextView) header2.findViewById(2131165450);
		endDateText = (TextView) header2.findViewById(2131165692);
		startDateText = (TextView) header2.findViewById(2131165693);
		TextView earningLabel2 = (TextView) header2.findViewById(2131165449);
		TextView scoreText = (TextView) header2.findViewById(2131165453);
		TextView earningDetailText = (TextView) header2
				.findViewById(2131165454);
		ImageButton firstPopupButton = (ImageButton) header2
				.findViewById(2131165399);
		LinearLayout firstPopupLayout = (LinearLayout) header2
				.findViewById(2131165436);
		LinearLayout secondPopupLayout = (LinearLayout) header2
				.findViewById(2131165438);
		probLabel = (TextView) header2.findViewById(2131165455);
		TextView profitDetailText = (TextView) header2
				.findViewById(2131165456);
		ImageButton secondPopupButton = (ImageButton) header2
				.findViewById(2131165401);

		chartBoard = (BaseBoard) header2.findViewById(2131165437);
		indicatorLayout = (LinearLayout) header2.findViewById(2131165527);
		// Integer division runs first: with a screenHeight of 1920, 1920 / 11 = 174, times 4 = 696
		// px for the chart.
		chartBoard.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11 * 4));

		ratioProgress = (RoundProgressBar) header2
				.findViewById(2131165465);
		indexProgress = (RoundProgressBar) header2
				.findViewById(2131165466);

		collectText = (TextView) header2.findViewById(2131165451);
		volumeText = (TextView) header2
				.findViewById(2131165463);
		commentCountText = (TextView) header2.findViewById(2131165452);

		profitText = (TextView) header2
				.findViewById(2131165457);
		TextView historyText = (TextView) header2.findViewById(2131165458);
		emptyView = header2.findViewById(2131165441);
		emptyText = (TextView) header2.findViewById(2131165459);
		TextView beginDateText = (TextView) header2
				.findViewById(2131165443);
		TextView endTimeText = (TextView) header2
				.findViewById(2131165444);
		// Column headings above the list rows.
		beginDateText.setText("买入时间");
		endTimeText.setText("卖出时间");

		RelativeLayout canshu = (RelativeLayout) header2.findViewById(2131165431);
		canshu.setBackgroundColor(ChartUtils.getSkinColorId(this, "_bgcolor"));
		// Added as a non-selectable header before any adapter is set by showList.
		listView.addHeaderView(header2, null, false);
		// 字体颜色
		earningLabel2.setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		scoreText.setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		probLabel.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		profitText.setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));

		historyText.setOnClickListener(new VipPolicyHistoryClickListener(this));
		shareText.setOnClickListener(new ReplayClickListener(this));
		commentCountText.setOnClickListener(new ReplayButtonClickListener(this));
		earningDetailText.setOnClickListener(new IncomeDetailClickListener(this));
		profitDetailText.setOnClickListener(new ObbsDetailClickListener(this));
		Intent intent = getIntent();
		titleText.setText(intent.getStringExtra("strategy_name"));// 标题
		String accuracyString = intent.getStringExtra("latest_1_month_accuracy");// 准确率
		// Text containing a minus sign gets the first color resource, other text the second, e.g.
		// "-3.2" takes the first branch and "5.1" the second. The value is bold and doubly
		// enlarged, and setTextColor also colors the trailing "%" that sits outside the font tag.
		if (accuracyString.contains("-")) {
			accuracyText.setText(Html.fromHtml("<font color="
					+ getResources().getColor(2131427691)
					+ "><b><big><big>" + accuracyString
					+ "</big></big></b></font>%"));
			accuracyText.setTextColor(getResources().getColor(2131427691));
		} else {
			accuracyText.setText(Html.fromHtml("<font color="
					+ getResources().getColor(2131427690)
					+ "><b><big><big>" + accuracyString
					+ "</big></big></b></font>%"));
			accuracyText.setTextColor(getResources().getColor(2131427690));
		}

		String earningString = intent
				.getStringExtra("latest_1_month_earning_rate");// 近一月收益率
		// Same sign rule and formatting as the accuracy text, applied to the one-month earning
		// rate.
		if (earningString.contains("-")) {
			earningRateText.setText(Html.fromHtml("<font color="
					+ getResources().getColor(2131427691)
					+ "><b><big><big>" + earningString
					+ "</big></big></b></font>%"));
			earningRateText.setTextColor(getResources().getColor(2131427691));
		} else {
			earningRateText.setText(Html.fromHtml("<font color="
					+ getResources().getColor(2131427690)
					+ "><b><big><big>" + earningString
					+ "</big></big></b></font>%"));
			earningRateText.setTextColor(getResources().getColor(2131427690));
		}
		strategyId = intent.getStringExtra("strategy_id");
		// Each popup button is given the layout it controls and itself.
		firstPopupButton.setOnTouchListener(new FirstPopupTouchListener(this,
				firstPopupLayout, firstPopupButton));
		secondPopupButton.setOnTouchListener(new SecondPopupTouchListener(this,
				secondPopupLayout, secondPopupButton));
	}

	protected void addListener() {
		backButton.setOnClickListener(new CloseDetailClickListener(
				this));
		swipeRefresh.setOnRefreshListener(new DetailRefreshListener(this));
		// Touching the like counter goes through LikeTouchListener; likeStrategy below sends the
		// like request.
		collectText.setOnTouchListener(new LikeTouchListener(this));
	}

	/**
	 * 设置布局及底部数据
	 */
	final void showList(List list) {
		// A null or empty list shows the empty message and hides the other header view; any rows
		// reverse this.
		if (list == null || list.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		dataList = list;
		// Same list object is kept in dataList so refreshList can refill it in place.
		adapter = new MyListViewAdapter(this, list, 26, baseHandler, "", "", 6);
		listView.setAdapter(adapter);
	}

	/**
	 * 刷新列表数据
	 */
	static void refreshList(VipPolicyDetailActivity activity, List list) {
		// Same cases as the list screen: clear and refill in place, build the adapter on the first
		// non-null list, or leave an existing list empty when the new list is null. Only showList
		// updates the empty-message visibility.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.showList(list);
			activity.swipeRefresh.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.swipeRefresh.setRefreshing(false);
	}

	/**
	 * 获取VIP策略详情
	 */
	public final void loadData(boolean isLoadMore, boolean showProgress) {
		// isLoadMore is passed only to the callback; the request carries userId and strategyKey.
		new JSONObjectAsyncTasker(this, UrlConstants.strategyInfoUrl,
				new VipPolicyDetailLoadCallback(this, isLoadMore),
				new VipPolicyDetailParser(this), showProgress).execute(new HashMap[] { RequestParamUtil
				.toMap(new String[] { "userId", "strategyKey" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
						strategyId}) });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled on key down only; unlike the list screen, no result is set before
		// finishing.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(2130968585, 2130968581);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 绘制收益率柱状图及图例
	 */
	static void showChart(VipPolicyDetailActivity activity, List list,
			double minValue, double maxValue) {
		// Two x-axis category labels at positions 1 and 2, one per return period.
		List labels = new ArrayList();
		labels.add(new DataTxtLabel(1.0F, "近1个月收益率"));
		labels.add(new DataTxtLabel(2.0F, "近3个月收益率"));
		ChartUtils.applyDefaultBoardStyle(activity, activity.chartBoard, 3, "百分比", "",
				"", labels);
		BarChart chart = new BarChart();
		chart.setDatasets(list);
		// The zero line is drawn so negative returns read as below the axis.
		chart.setShowZeroY(true);
		// Text size, bar padding and zero-line width all scale by the same screen-width factor.
		chart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
		chart.setShowLabelByIndex(0, true);
		chart.setShowLabelByIndex(1, true);
		chart.getZeroYPaint().setStrokeWidth(
				5.0F * AppConfig.getThirdScreenWidth());
		chart.getZeroYPaint().setColor(
				activity.getResources().getColor(2131427384));
		chart.getLabelPaint().setColor(
				activity.getResources().getColor(2131427384));
		ChartUtils.setYAxisLabels(activity, minValue, maxValue, 3,
				activity.chartBoard, true, false, 0.0, 0.0, true, false);
		// Existing charts are removed first so a reload replaces the bar chart instead of stacking
		// another.
		activity.chartBoard.getCharts().clear();
		activity.chartBoard.addChart(chart, 0);
		activity.chartBoard.setVisibility(View.VISIBLE);
		activity.chartBoard.postInvalidate();
		String[] legendNames = { "策略收益率", "上证指数收益率" };
		// Two legend entries, i = 0 and 1, take skin colors "_twobar1" and "_twobar2" and the
		// matching names; each starts with the checked image and gets a touch listener holding the
		// chart and its index.
		for (int i = 0; i < 2; i++) {
			View legendView = LayoutInflater.from(
					activity.getApplicationContext()).inflate(R.layout.unify_legend_item, null);
			ImageButton legendButton = (ImageButton) legendView
					.findViewById(2131165551);
			((CircleView) legendView.findViewById(2131165549))
					.setColor(ChartUtils.getSkinColorId(activity, "_twobar"
							+ (i + 1)));
			TextView legendText = (TextView) legendView
					.findViewById(2131165550);
			legendButton.setFocusable(true);
			legendButton.setFocusableInTouchMode(true);
			legendButton.requestFocus();
			legendButton.requestFocusFromTouch();
			legendText.setText(legendNames[i]);
			legendButton.setImageResource(R.drawable.duigou_p);
			legendButton.setOnTouchListener(new ChartLabelTouchListener(activity,
					chart, i, legendButton));
			activity.indicatorLayout.addView(legendView);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 214 is handled; other codes leave the counters unchanged.
		switch (resultCode) {
		case 214:
			// The count shown in collectText comes from the "readCount" extra, and the comment
			// count from the "rpCount" extra.
			String rpCountString = data.getStringExtra("readCount");
			String commentString = data.getStringExtra("rpCount");
			String goodString = data.getStringExtra("goodFlag");
			// The like icon, disabled like counter and new like count apply only when goodFlag is
			// exactly "1".
			if (!CommonUtils.isEmpty(goodString) && "1".equals(goodString)) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.ltk_itemtpicon01_p);
				// setCompoundDrawables draws with the drawable's own bounds, so they are set to
				// its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				collectText.setCompoundDrawables(drawable, null, null, null);
				collectText.setEnabled(false);
				readCount = rpCountString;
				collectText.setText(readCount);
				goodFlag = goodString;
			}
			// An empty or missing comment extra keeps the current comment count.
			if (!CommonUtils.isEmpty(commentString)) {
				rpCount = commentString;
				commentCountText.setText(rpCount);
			}
			break;
		}
	}

	/**
	 * Posts userId and strategyKey as name-value pairs to the like URL; GoodFlagCallback receives
	 * the response.
	 */
	public final void likeStrategy() {
		new PostImgAsyncTasker(this, UrlConstants.updateStrategyGoodUrl,
				new GoodFlagCallback(this)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
				new String[] { "userId", "strategyKey" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
						strategyId}) });
	}

}
