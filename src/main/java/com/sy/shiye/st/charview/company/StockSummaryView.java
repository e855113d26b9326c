/*
 * Builds and fills a stock summary screen. A constructor splits the comma-separated code list,
 * inflates the layout in initViews, renders an optional "@"-joined quote and chart string through
 * applyQuoteJson and showPkChart, then wires the touch listeners. Later quotes come from
 * requestQuote, and the seven-argument constructor also starts a MarketTimer paced by
 * SummaryHandler. The package-private fields are state shared with the listener and handler
 * classes of this package, which read them through the view passed to their constructors.
 */
package com.sy.shiye.st.charview.company;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 股票摘要视图控制器
 */
@SuppressLint("HandlerLeak")
public final class StockSummaryView {
	private View rootView;
	BaseActivity activity;
	ImageButton backButton;
	ImageButton shareButton;
	private ImageButton alertButton;
	private ImageButton diagnoseButton;
	/**
	 * Five period tabs, found by the resource names val_tab_tv01 to val_tab_tv05; index 0 is
	 * highlighted at start, matching currentTabIndex.
	 */
	TextView[] tabViews;
	LinearLayout tabContainer;
	TextView stockNameView;
	private TextView changeRateView, priceChangeView, changeRateLabelView,
			priceChangeLabelView, currentPriceView;
	private ImageView flagImage;
	private RelativeLayout upperLayout;
	private RelativeLayout chartLayout;
	/**
	 * Six quote cells: 0 open, 1 high, 2 turnover, 3 previous close, 4 low, 5 market value, all
	 * written by applyQuoteJson.
	 */
	private TextView[] infoViews;
	private ImageView currentPriceArrow, priceChangeArrow, changeRateArrow,stockIcon;
	TextView titleView;
	/**
	 * Caller's handler: applyQuoteJson posts message 14 with the current price to it, and it is
	 * also handed to the PK chart fragment.
	 */
	private Handler callback;
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	// fragment实例
	Fragment currentFragment;
	// 5分钟k线图
	ValuetionChart_FiveMinKLine fiveMinKLineChart;
	// 日k
	ValuetionChart_RK rkChart;
	// 周k
	ValuetionChart_ZK zkChart;
	// 月k
	ValuetionChart_YK ykChart;
	// 分时 pk
	ValuetionChart_PK pkChart;
	/**
	 * The quote fields stay null until applyQuoteJson runs, so in the empty-data path showPkChart
	 * puts null todayHigh and todayLow into the chart's bundle.
	 */
	String lastPrice, currentPrice, openPrice,
			exchangeCode, stockCode, orgId, todayHigh,
			todayLow, reportTime, codeList;
	private String stockType;
	private String extraParam;
	int currentTabIndex = 0;
	/**
	 * Optional anchor for the share dialog; when it is null, PopupTouchListener uses tabContainer
	 * instead.
	 */
	View anchorView;
	String dataParam;
	/**
	 * Set only by the seven-argument constructor when initial data is present; SummaryHandler's
	 * message 10 dereferences it.
	 */
	MarketTimer dataTask;
	/**
	 * Inside the constructors a parameter named handler shadows this field, so handler means the
	 * caller's Handler and this.handler means this SummaryHandler.
	 */
	private Handler handler = new SummaryHandler(this);

	/**
	 * Never sets extraParam or dataParam, so initViews removes the upper layout and hides the
	 * flag, and no refresh timer is started.
	 */
	public StockSummaryView(final BaseActivity activity, String dataStr,
			Handler handler, String codeStr) {
		this.activity = activity;
		this.codeList = codeStr;
		this.callback = handler;
		try {
			// Expects at least four comma-separated parts: exchange, code, org id, type. With
			// fewer, the indexing throws, the catch only logs it, and the fields from the missing
			// part onward stay null.
			String[] codeArr = codeList.split(",");
			exchangeCode = codeArr[0];
			stockCode = codeArr[1];
			orgId = codeArr[2];
			stockType = codeArr[3];
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The views must exist before applyQuoteJson writes into them, so inflation comes first.
		initViews(activity);
		try {
			if (!CommonUtils.isEmpty(dataStr)) {
				// dataStr holds the quote JSON array before the "@" and the chart data after it.
				String[] datas = dataStr.split("@");
				applyQuoteJson(new JSONArray(datas[0]));
				showPkChart(activity, datas[1], handler);
				bindClickListeners(datas[1]);
			} else {
				showPkChart(activity, "", handler);
				bindClickListeners("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			showPkChart(activity, "", handler);
			bindClickListeners("");
		}
	}

	public StockSummaryView(final BaseActivity activity, String dataStr,
			Handler handler, String dataParam, View anchorView, String codeStr,
			String extraParam) {
		this.activity = activity;
		// extraParam and dataParam must be set before initViews, which reads both to decide
		// whether the alert button and the upper layout are shown.
		this.extraParam = extraParam;
		this.anchorView = anchorView;
		this.dataParam = dataParam;
		this.codeList = codeStr;
		this.callback = handler;

		try {
			String[] codeArr = codeStr.split(",");
			exchangeCode = codeArr[0];
			stockCode = codeArr[1];
			orgId = codeArr[2];
			stockType = codeArr[3];
		} catch (Exception e) {
			e.printStackTrace();
		}
		initViews(activity);

		try {
			if (!CommonUtils.isEmpty(dataStr)) {
				String[] datas = dataStr.split("@");
				applyQuoteJson(new JSONArray(datas[0]));
				showPkChart(activity, datas[1], handler);
				bindClickListeners(datas[1]);

				// 开始刷新数据
				dataTask = new MarketTimer(this.handler);
				// This message carries the timer with what 250 and goes to the caller's handler,
				// not to SummaryHandler, because handler here is the parameter.
				Message msg4dataTask = Message.obtain();
				msg4dataTask.obj = dataTask;
				msg4dataTask.what = 250;
				handler.sendMessage(msg4dataTask);
				// Message 10 reaches SummaryHandler after HttpUtil.getRequestCount() milliseconds,
				// and it starts the timer's session with that same value.
				Message msg = Message.obtain();
				msg.what = 10;
				this.handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
			} else {
				showPkChart(activity, "", handler);
				bindClickListeners("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			showPkChart(activity, "", handler);
			bindClickListeners("");
		}
	}

	// 显示实时图 pk图
	private void showPkChart(BaseActivity activity, String data,
			Handler handler) {
		// When more than five fragments are attached, every existing fragment of the five chart
		// types is removed in the same transaction that adds the PK chart.
		List<Fragment> fragments = activity.getSupportFragmentManager()
				.getFragments();
		fragmentManager = activity.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		if (fragments != null && fragments.size() > 5) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof ValuetionChart_PK
						|| fragment instanceof ValuetionChart_FiveMinKLine
						|| fragment instanceof ValuetionChart_RK
						|| fragment instanceof ValuetionChart_ZK
						|| fragment instanceof ValuetionChart_YK) {
					fragmentTransaction.remove(fragment);
				}
			}
		}
		// pkChart is created once, so its arguments, including todayHigh and todayLow from any
		// quote already applied, are fixed at creation and not refreshed by later calls.
		if (pkChart == null) {
			pkChart = ValuetionChart_PK.newInstance(handler);
			Bundle bundle = new Bundle();
			bundle.putString("stockCode", stockCode);
			bundle.putString("todayHigh", todayHigh);
			bundle.putString("todayLow", todayLow);
			bundle.putString("data", data);
			pkChart.setArguments(bundle);
		}
		// add is used rather than replace, so other fragments in the container stay unless they
		// were removed above.
		fragmentTransaction.add(R.id.fragmentPk, pkChart);
		currentFragment = pkChart;
		// commitAllowingStateLoss lets the commit go through even after the activity has saved its
		// state; the change is then lost if that state is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	public final View getView() {
		return rootView;
	}

	// 绑定点击事件
	private void bindClickListeners(final String dataStr) {
		// backButton's listener requests a fresh quote; dataStr is the chart data handed to the
		// full-screen listener.
		backButton.setOnTouchListener(new RefreshTouchListener(this));
		shareButton.setOnTouchListener(new PopupTouchListener(this));
		alertButton.setOnTouchListener(new BlankTouchListener(this));
		// 点击走势图
		chartLayout.setOnTouchListener(new FullScreenTouchListener(this, dataStr));
		diagnoseButton.setOnClickListener(new DiagnoseClickListener(this));
	}

	/**
	 * 初始化界面控件
	 * 
	 * @param activity
	 */
	private void initViews(BaseActivity activity) {
		// Inflated with no parent, so getView returns a detached view for the caller to attach.
		this.rootView = LayoutInflater.from(activity).inflate(
				R.layout.company_stock_summary_view, null);
		this.backButton = (ImageButton) rootView
				.findViewById(R.id.middle_ibtn01);
		this.shareButton = (ImageButton) rootView
				.findViewById(R.id.popupwin_imgbtn04);
		this.alertButton = (ImageButton) rootView
				.findViewById(R.id.popupwin_imgbtn03);
		this.diagnoseButton = (ImageButton) rootView
				.findViewById(R.id.popupwin_imgbtn02);
		this.tabContainer = (LinearLayout) rootView
				.findViewById(R.id.middleBtnGroup);
		this.stockNameView = (TextView) rootView
				.findViewById(R.id.middle_titletv01);
		titleView = (TextView) rootView.findViewById(R.id.title_code);
		stockIcon = (ImageView) rootView.findViewById(R.id.middle_img01);
		this.changeRateView = (TextView) rootView
				.findViewById(R.id.val_chghalf_tv);
		this.priceChangeView = (TextView) rootView
				.findViewById(R.id.val_chgquo_tv);
		this.changeRateLabelView = (TextView) rootView
				.findViewById(R.id.val_chghalf_tv3);
		this.priceChangeLabelView = (TextView) rootView
				.findViewById(R.id.val_chgquo_tv2);
		this.currentPriceView = (TextView) rootView.findViewById(R.id.val_quo_tv);
		flagImage = (ImageView) rootView.findViewById(R.id.adv_flag);
		upperLayout = (RelativeLayout) rootView.findViewById(R.id.show_adv_llay);
		chartLayout = (RelativeLayout) rootView
				.findViewById(R.id.charttab_rlay);

		// 有附加参数时显示提醒按钮
		if (!CommonUtils.isEmpty(extraParam)) {
			alertButton.setVisibility(View.VISIBLE);
		}

		this.tabViews = new TextView[5];
		for (int i = 0; i < 5; i++) {
			// Tab ids are resolved by name at run time, so the layout must define val_tab_tv01
			// through val_tab_tv05 for the lookups and the calls on each tab to work.
			int resId = activity.getResources().getIdentifier(
					"val_tab_tv0" + (i + 1), "id", activity.getPackageName());
			tabViews[i] = (TextView) rootView.findViewById(resId);
			tabViews[i].requestFocus();
			tabViews[i].requestFocusFromTouch();
			tabViews[i].setOnTouchListener(new TabTouchListener(this, i,
					activity));
		}

		// 计算图表高度
		LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (activity.screenHeight / 11 * 5.2));// 高对分成11等份，5.2份的高度值
		chartLayout.setLayoutParams(pms);

		// The four-argument constructor never sets dataParam, so with it the upper layout is
		// removed and the flag is hidden.
		if (CommonUtils.isEmpty(dataParam)) {
			upperLayout.setVisibility(View.GONE);
			flagImage.setVisibility(View.INVISIBLE);
		}

		this.currentPriceArrow = (ImageView) rootView.findViewById(R.id.show_now_img);
		this.priceChangeArrow = (ImageView) rootView.findViewById(R.id.val_chgquo_iv);
		this.changeRateArrow = (ImageView) rootView.findViewById(R.id.val_chghalf_iv);

		infoViews = new TextView[6];
		for (int i = 0; i < infoViews.length; i++) {
			int resId = activity.getResources().getIdentifier(
					"middle_cmtv0" + (i + 1), "id", activity.getPackageName());
			infoViews[i] = (TextView) rootView.findViewById(resId);
		}
		
		//皮肤
		stockNameView.setTextColor(ChartUtils.getSkinColorId(activity,
				"_ipo_ps_toptc"));
		stockIcon.setImageResource(ChartUtils.getSkinDrawableId(activity,
				"_middle_icon02"));
		diagnoseButton.setImageResource(ChartUtils.getSkinDrawableId(activity,
				"_diagnose_stock_icon"));
		
		tabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(
				activity, "_val_chart_tabtvbg_p"));
		tabViews[0].setTextColor(ChartUtils.getSkinColorId(activity,
				"_ipo_ps_toptc"));
	}

	/**
	 * 应用报价JSON
	 * 
	 * @param datas
	 */
	@SuppressWarnings("deprecation")
	void applyQuoteJson(JSONArray datas) {
		// Every value is read from element 0 of the array. The outer catch only logs, so a failure
		// not handled by an inner block stops the update part-way and skips message 14.
		try {
			// 获取昨收
			lastPrice = JsonHelper.getStringAt(datas, "lastPrice", 0);
			// 获取当前价
			currentPrice = JsonHelper.getStringAt(datas, "currentPrice", 0);
			String changeRate = JsonHelper.getStringAt(datas, "changeRate", 0);
			todayLow = JsonHelper.getStringAt(datas, "todayLow", 0);
			todayHigh = JsonHelper.getStringAt(datas, "todayHigh", 0);
			openPrice = DecimalRounding.toTwoDecimalStringOrZero(JsonHelper
					.getStringAt(datas, "todayOpenPrice", 0));
			reportTime = JsonHelper.getStringAt(datas, "reportTime", 0);
			String marketValue = JsonHelper.getStringAt(datas, "marketValue", 0);

			// 今开
			infoViews[0].setText(Double.parseDouble(openPrice) == 0 ? "--"
					: openPrice);
			// 最高
			try {
				if (CommonUtils.isEmpty(todayHigh)
						|| Double.parseDouble(todayHigh) == 0) {
					infoViews[1].setText("--");
				} else {
					infoViews[1]
							.setText(
									DecimalRounding
											.toTwoDecimalStringOrZero(todayHigh));
				}
			} catch (Exception e) {
				infoViews[1].setText("--");
			}
			// 市值
			infoViews[5].setText(marketValue);

			// 换手
			try {
				// Turnover shows -- for zero; on a parse failure it shows the raw text, or empty
				// text when there is none.
				infoViews[2]
						.setText(Double.parseDouble(changeRate) == 0 ? "--"
								: changeRate);
			} catch (Exception e) {
				infoViews[2].setText(CommonUtils.isEmpty(changeRate) ? ""
						: changeRate);
			}
			// 昨收
			try {
				infoViews[3]
						.setText(Double.parseDouble(lastPrice) == 0 ? "--"
								: DecimalRounding
										.toTwoDecimalStringOrZero(lastPrice));
			} catch (Exception e) {
				infoViews[3].setText("--");
			}

			// 最低
			try {
				if (CommonUtils.isEmpty(todayLow)
						|| Double.parseDouble(todayLow) == 0) {
					infoViews[4].setText("--");
				} else {
					infoViews[4].setText(DecimalRounding
							.toTwoDecimalStringOrZero(todayLow));
				}
			} catch (Exception e) {
				infoViews[4].setText("--");
			}

			// 当前价（返回含--等字符时原样显示）
			try {
				// Text already containing -- is shown as is; empty or zero shows -- with no arrow.
				// Otherwise the price is compared with lastPrice: higher is red with
				// ic_up04_active, lower is green with ic_up04_active2, and equal has no arrow.
				if (currentPrice.contains("--")) {
					currentPriceView.setText(currentPrice);
				} else if (CommonUtils.isEmpty(currentPrice)
						|| Double.parseDouble(currentPrice) == 0) {
					currentPriceView.setText("--");
					currentPriceArrow.setVisibility(View.GONE);
				} else {
					currentPriceView.setText(DecimalRounding
							.toTwoDecimalStringOrZero(currentPrice));
					if (Double.parseDouble(currentPrice) > Double
							.parseDouble(lastPrice)) {
						currentPriceArrow.setVisibility(View.VISIBLE);
						currentPriceArrow
								.setImageResource(R.drawable.ic_up04_active);
						currentPriceView.setTextColor(activity.getResources()
								.getColor(R.color.red));
					} else if (Double.parseDouble(currentPrice) < Double
							.parseDouble(lastPrice)) {
						currentPriceArrow.setVisibility(View.VISIBLE);
						currentPriceArrow
								.setImageResource(R.drawable.ic_up04_active2);
						currentPriceView.setTextColor(activity.getResources()
								.getColor(R.color.green));
					} else {
						currentPriceArrow.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				// Any exception, such as a null or non-numeric price, shows -- but leaves the
				// arrow and colour from the previous update.
				currentPriceView.setText("--");
			}
			// 涨跌额跟涨跌幅
			try {
				// Both change cells fall back to grey -- only when the current and open prices are
				// both zero; a zero current price with a non-zero open is still compared against
				// lastPrice.
				if (Double.parseDouble(currentPrice) == 0
						&& Double.parseDouble(openPrice) == 0) {
					priceChangeView.setText("--");
					changeRateView.setText("--");
					priceChangeView.setTextColor(activity.getResources()
							.getColor(R.color.text_subwhite));
					changeRateView.setTextColor(activity.getResources()
							.getColor(R.color.text_subwhite));
					priceChangeLabelView.setTextColor(activity.getResources()
							.getColor(R.color.text_subwhite));
					changeRateLabelView.setTextColor(activity.getResources()
							.getColor(R.color.text_subwhite));
				} else {
					// Example: current 10.50 and last 10.00 give num = 0.5 and num2 = 0.5 / 10.00
					// * 100, about 5, so both cells turn red2, the label reads 涨幅： and both arrows
					// use ic_up03_active.
					double num = (Double.parseDouble(currentPrice) - Double
							.parseDouble(lastPrice));
					priceChangeView.setText(DecimalRounding
							.toTwoDecimalString(num));
					if (num > 0) {
						priceChangeArrow.setVisibility(View.VISIBLE);
						priceChangeArrow
								.setImageResource(R.drawable.ic_up03_active);
						priceChangeView.setTextColor(activity.getResources()
								.getColor(R.color.red2));
						priceChangeLabelView.setTextColor(activity
								.getResources().getColor(R.color.red2));
					} else if (num < 0) {
						priceChangeArrow.setVisibility(View.VISIBLE);
						priceChangeArrow
								.setImageResource(R.drawable.ic_up03_active2);
						priceChangeView.setTextColor(activity.getResources()
								.getColor(R.color.green2));
						priceChangeLabelView.setTextColor(activity
								.getResources().getColor(R.color.green2));
					} else {
						// An unchanged price keeps the red2 colour but hides the arrow.
						priceChangeArrow.setVisibility(View.GONE);
						priceChangeView.setTextColor(activity.getResources()
								.getColor(R.color.red2));
						priceChangeLabelView.setTextColor(activity
								.getResources().getColor(R.color.red2));
					}

					double num2 = ((Double.parseDouble(currentPrice) - Double
							.parseDouble(lastPrice)) / Double
							.parseDouble(lastPrice)) * 100;
					changeRateView.setText(DecimalRounding
							.toTwoDecimalString(num2) + "%");
					if (num2 > 0) {
						changeRateArrow.setVisibility(View.VISIBLE);
						changeRateArrow
								.setImageResource(R.drawable.ic_up03_active);
						changeRateLabelView.setTextColor(activity
								.getResources().getColor(R.color.red2));
						changeRateView.setTextColor(activity.getResources()
								.getColor(R.color.red2));
						changeRateLabelView.setText("涨幅：");

					} else if (num2 < 0) {
						changeRateArrow.setVisibility(View.VISIBLE);
						changeRateArrow
								.setImageResource(R.drawable.ic_up03_active2);
						changeRateLabelView.setText("跌幅：");
						changeRateLabelView.setTextColor(activity
								.getResources().getColor(R.color.green2));
						changeRateView.setTextColor(activity.getResources()
								.getColor(R.color.green2));
					} else {
						changeRateArrow.setVisibility(View.GONE);
						changeRateLabelView.setText("涨幅：");
						changeRateLabelView.setTextColor(activity
								.getResources().getColor(R.color.red2));
						changeRateView.setTextColor(activity.getResources()
								.getColor(R.color.red2));
					}
				}
			} catch (Exception e) {
				// A parse failure puts -- in both cells and keeps the previous colours, arrows and
				// label text.
				priceChangeView.setText("--");
				changeRateView.setText("--");
			}

			// 通知当前价
			Message msg = Message.obtain();
			msg.obj = currentPrice;
			msg.what = 14;
			callback.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求报价
	 */
	public final void requestQuote(boolean isActiveFlag) {
		// Posts orgid, code and stockType from the parsed code list to UrlConstants.shareInfoUrl,
		// with a parser and callback both bound to this view. RefreshTouchListener passes true for
		// isActiveFlag and SummaryHandler passes false.
		new JSONObjectAsyncTasker(activity, UrlConstants.shareInfoUrl,
				new OrderBookCallback(this), new OrderBookParser(this),
				isActiveFlag)
				.execute(RequestParamUtil.toMap(
						new String[] { "orgid", "code", "stockType" },
						new String[] { orgId, stockCode, stockType }));
	}
}
