/*
 * Shows one US stock's quote header and a full-screen chart chosen by tab. onCreate fills the
 * header from intent extras. It then puts exactly one of four chart views into chartContainer,
 * picked by the "index" extra, and creates that view the first time it is needed.
 * updateChangeViews sets the quote colours and the "--" placeholders from the price and change
 * string fields, so those fields must be set before it runs. The shared handler goes to three of
 * the chart panels and to the MarketTimer that onResume starts and onPause stops, and
 * fetchStockDetail sends a realtime-price request whose callback and transformer both receive this
 * activity.
 */
package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.indicator.IndicatorPanel;
import com.sy.shiye.st.charview.indicator.IntradayChartView;
import com.sy.shiye.st.charview.indicator.StockChartPanel;
import com.sy.shiye.st.charview.indicator.StockIndicatorView;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

@SuppressWarnings({ "unused", "deprecation", "rawtypes", "unchecked" })
public class USKLineFullScreenActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView stockNameView;
	private TextView stockCodeView;
	TextView headerValueView;
	private TextView changePercentView;
	private TextView changeAmountView;
	private TextView changePercentLabel;
	RelativeLayout infoLayout;
	private TextView changeAmountTitleView;
	TextView latestPriceView;
	TextView changeRateView;
	RelativeLayout priceHeaderLayout;
	TextView volumeView;
	TextView timeView;
	TextView lastClosePriceView;
	TextView openPriceView;
	TextView lowPriceView;
	TextView highPriceView;
	// Four tab buttons, indexed 0 to 3 to match the "index" extra and selectedTab; initComponets
	// fills the array.
	TextView[] tabButtons;
	RelativeLayout chartContainer;
	// Chart views for tabs 3, 2, 1 and 0, in that order. Each stays null until onCreate first
	// shows its tab, and is reused after that.
	StockIndicatorView monthKLineView;
	IndicatorPanel weekKLineView;
	StockChartPanel dailyKLineView;
	IntradayChartView timeShareView;
	String stockCode;
	private String stockName;
	// Raw strings read from the extras in onCreate and parsed by updateChangeViews. A null or
	// non-numeric value there ends in the "--" placeholders rather than an exception.
	private String changePercentStr;
	private String changeStr;
	String latestPriceStr;
	private String openPriceStr;
	// Index 0 to 3 of the tab whose chart onCreate placed in chartContainer.
	int selectedTab;
	// Created once in onResume with handler and kept across pause and resume; onPause stops it.
	MarketTimer quoteRefresher;
	// The same instance goes to the three chart panels and to quoteRefresher, so their messages
	// all arrive here.
	Handler handler = new KLineQuoteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_kline_layout);
		// initComponets looks views up in the layout just set, so it must follow setContentView.
		// addListener uses backButton, so it must follow initComponets.
		initComponets();
		addListener();

		Intent intent = this.getIntent();
		this.latestPriceStr = intent.getStringExtra("newPrice");
		String reportTime = intent.getStringExtra("reportTime");
		this.openPriceStr = intent.getStringExtra("todayOpenPrice");
		this.changePercentStr = intent.getStringExtra("zdfStr");
		this.changeStr = intent.getStringExtra("zdStr");
		String index = intent.getStringExtra("index");
		this.stockName = intent.getStringExtra("stockName");
		this.stockCode = intent.getStringExtra("stockCode");
		
		// Each price is shown with two decimals. The lastPrice, todayHigh and todayLow extras go
		// straight to their views and are not kept in fields.
		this.openPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(openPriceStr));
		this.lastClosePriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(intent.getStringExtra("lastPrice")));
		this.highPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(intent.getStringExtra("todayHigh")));
		this.lowPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(intent.getStringExtra("todayLow")));
		// Reads latestPriceStr, openPriceStr, changeStr and changePercentStr, which are all
		// assigned just above.
		this.updateChangeViews();
		
		
		// The "index" extra must be an integer string, or parseInt throws. A value outside 0 to 3
		// matches no case below and leaves the chart area empty.
		int position = Integer.parseInt(index);

		// Clears the container so that only the chosen tab's chart is shown.
		this.chartContainer.removeAllViews();
		switch (position) {
		case 0:
			// The selected tab takes a skin-dependent background and text colour, looked up by
			// name through ChartUtils.
			this.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_kline_btbg_p"));
			this.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

			this.selectedTab = 0;
			if (null == this.timeShareView) {
				// The intraday view is built without the handler, unlike the other three chart
				// views.
				this.timeShareView = new IntradayChartView(this, this.stockCode);
			}

			this.chartContainer.addView(this.timeShareView.getView());
			break;

		case 1:
			this.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_kline_btbg_p"));
			this.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			// Cases 1 to 3 reset tab 0 to the normal style; no case touches any other tab.
			this.tabButtons[0].setTextColor(getResources().getColor(R.color.btn_tab_normal_bg));
			this.tabButtons[0].setBackgroundResource(R.drawable.btn_tab_normal_bg);

			this.selectedTab = 1;

			if (null == this.dailyKLineView) {
				this.dailyKLineView = new StockChartPanel(this, this.stockCode, this.handler);
			}

			this.chartContainer.addView(this.dailyKLineView.getRootView());
			break;

		case 2:
			this.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_kline_btbg_p"));
			this.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			this.tabButtons[0].setTextColor(getResources().getColor(R.color.btn_tab_normal_bg));
			this.tabButtons[0].setBackgroundResource(R.drawable.btn_tab_normal_bg);
			this.selectedTab = 2;
			if (null == this.weekKLineView) {
				this.weekKLineView = new IndicatorPanel(this, this.stockCode, this.handler);
			}

			this.chartContainer.addView(this.weekKLineView.getView());
			break;

		case 3:
			this.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_kline_btbg_p"));
			this.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			this.tabButtons[0].setTextColor(getResources().getColor(R.color.btn_tab_normal_bg));
			this.tabButtons[0].setBackgroundResource(R.drawable.btn_tab_normal_bg);
			this.selectedTab = 3;
			if (null == this.monthKLineView) {
				this.monthKLineView = new StockIndicatorView(this, this.stockCode, this.handler);
			}

			this.chartContainer.addView(this.monthKLineView.getView());
			break;
		}

		try {
			// Shows characters 11 to 15 of reportTime, which for a yyyy-MM-dd HH:mm:ss value is
			// the HH:mm part. A null or shorter string throws, and the time view keeps its layout
			// text.
			this.timeView.setText("时间：" + reportTime.substring(11, 16));
		} catch (Exception ignore) {
		}

		// A name with a space is cut to its first word; otherwise a name over 8 characters is cut
		// to its first 8. So "Foo Bar" shows "Foo" and "ABCDEFGHIJ" shows "ABCDEFGH". stockName
		// must be non-null.
		this.stockNameView.setText(this.stockName.contains(" ") ? this.stockName.split(" ")[0] : 
			(this.stockName.length()>8) ? this.stockName.subSequence(0, 8) : this.stockName);
		this.stockCodeView.setText(this.stockCode);
	}

	// Caches the views of full_screen_kline_layout, so it must run after setContentView with that
	// layout.
	@Override
	protected void initComponets() {
		this.backButton = (ImageButton) findViewById(R.id.full_kline_back);
		this.stockNameView = (TextView) findViewById(R.id.kline_longficg_name);
		this.stockCodeView = (TextView) findViewById(R.id.kline_longficg_code);
		this.latestPriceView = (TextView) findViewById(R.id.kline_longficg_newPric);
		this.changeAmountTitleView = (TextView) findViewById(R.id.kline_longficg_chgTitle);
		this.headerValueView = (TextView) findViewById(R.id.kline_longficg_chgRat);
		this.changePercentLabel = (TextView) findViewById(R.id.chgRat);
		this.changeAmountView = (TextView) findViewById(R.id.kline_longficg_chg);
		this.changeRateView = (TextView) findViewById(R.id.kline_longficg_Ratchg);
		this.changePercentView = (TextView) findViewById(R.id.kline_longficg_chgPer);
		this.timeView = (TextView) findViewById(R.id.kline_longficg_time);
		this.volumeView = (TextView) findViewById(R.id.kline_longficg_ratetotal);
		this.highPriceView = (TextView) findViewById(R.id.kline_longficg_hightest_value);
		this.lowPriceView = (TextView) findViewById(R.id.kline_longficg_lowest_value);
		this.openPriceView = (TextView) findViewById(R.id.kline_longficg_oppr_value);
		this.lastClosePriceView = (TextView) findViewById(R.id.kline_longficg_clpr_value);
		this.priceHeaderLayout = (RelativeLayout) findViewById(R.id.kline_longficg_layout);
		this.infoLayout = (RelativeLayout) findViewById(R.id.kline_longficg_showlayout);
		this.tabButtons = new TextView[4];

		for (int i = 0; i < 4; ++i) {
			// Tab ids are found by name, kline_ktv0 to kline_ktv3, so the layout must define all
			// four. Each listener is given the index of its own tab.
			this.tabButtons[i] = (TextView) findViewById(this.getResources().getIdentifier("kline_ktv" + i, "id", this.getPackageName()));
			this.tabButtons[i].setOnClickListener(new KLineTabClickListener(this, i));
		}
		this.chartContainer = (RelativeLayout) findViewById(R.id.kline_longficg_chart_layout);
	}

	@Override
	protected void addListener() {
		this.backButton.setOnClickListener(new KLineFullScreenCloseListener(this));
	}

	// Stops both periodic refreshers while the screen is hidden; onResume starts them again.
	@Override
	protected void onPause() {
		super.onPause();
		if (null != this.timeShareView) {
			this.timeShareView.stopRefresh();
		}
		if (null != this.quoteRefresher) {
			this.quoteRefresher.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only the intraday view restarts here, and only if tab 0 has already created it.
		if (null != this.timeShareView) {
			this.timeShareView.scheduleRefresh();
		}

		// The timer is made once and reused. startFullDayTimer is passed the current request count
		// from HttpUtil.
		if (this.quoteRefresher == null) {
			this.quoteRefresher = new MarketTimer(handler);
		}

		if (this.quoteRefresher != null) {
			this.quoteRefresher.enable();
		}

		this.quoteRefresher.startFullDayTimer(HttpUtil.getRequestCount());
	}

	// Requests the realtime quote using the stock code stored under STOCK_INFO in preferences, not
	// the stockCode field, together with the stored user id. KLineReportTimeCallback and
	// KLineDataTransformer, both bound to this activity, handle the reply.
	public final void fetchStockDetail() {
		String[] paramKeys = new String[] { "code", "userId" };
		String[] paramValues = new String[] {
				SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE"),
				SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") };

		new JSONObjectAsyncTasker(this, UrlConstants.refreshUsStockRealtimePriceUrl, new KLineReportTimeCallback(this),
				new KLineDataTransformer(this), false)
				.execute(new HashMap[] { RequestParamUtil.toMap(paramKeys, paramValues) });
	}

	// Fills the change, percent and latest-price views from the string fields. Each of the two
	// blocks has its own catch, so a parse error in the first still lets the latest price be set.
	final void updateChangeViews() {
		try {
			// When both the latest and the open price parse to zero, every change field shows "--"
			// in the neutral colour. For example, "0" and "0.00" both take this branch.
			if ((0 == Double.parseDouble(this.latestPriceStr)) && (0 == Double.parseDouble(this.openPriceStr))) {
				this.changeAmountView.setText("--");
				this.changeRateView.setText("--");
				this.changePercentView.setText("--");
				this.changeAmountView.setTextColor(getResources().getColor(R.color.txt_prom_count_bg));
				this.changePercentView.setTextColor(getResources().getColor(R.color.txt_prom_count_bg));
				this.changeAmountTitleView.setTextColor(getResources().getColor(R.color.txt_prom_count_bg));
				this.changePercentLabel.setTextColor(getResources().getColor(R.color.txt_prom_count_bg));
			} else {
				// An empty change string is treated as "0.00", which then takes the zero branch
				// below.
				if (CommonUtils.isEmpty(this.changeStr)) {
					this.changeStr = "0.00";
				}

				this.changeAmountView.setText(DecimalRounding.toTwoDecimalStringOrZero(this.changeStr));

				// The sign of the change picks the colours. Positive uses the rise colours and the
				// rise label. Negative uses the fall colours and the fall label. Exactly zero
				// keeps the rise label, colours the amount with the fall colour, and leaves the
				// latest price's colour unchanged.
				if (Float.parseFloat(this.changeStr) > 0) {
					this.changeAmountView.setTextColor(getResources().getColor(R.color.txt_zdf_style));
					this.changeAmountTitleView.setTextColor(getResources().getColor(R.color.txt_zdf_style));
					this.latestPriceView.setTextColor(getResources().getColor(R.color.incriaseColor));
					this.changePercentLabel.setTextColor(getResources().getColor(R.color.txt_zdf_style));
					this.changePercentView.setTextColor(getResources().getColor(R.color.txt_zdf_style));
					this.changePercentLabel.setText("涨幅：");
				} else if (Float.parseFloat(this.changeStr) < 0) {
					this.changeAmountView.setTextColor(getResources().getColor(R.color.fall_down_bg));
					this.changeAmountTitleView.setTextColor(getResources().getColor(R.color.fall_down_bg));
					this.latestPriceView.setTextColor(getResources().getColor(R.color.fall_downColor));
					this.changePercentLabel.setText("跌幅：");

					this.changePercentLabel.setTextColor(getResources().getColor(R.color.fall_down_bg));
					this.changePercentView.setTextColor(getResources().getColor(R.color.fall_down_bg));
				} else {
					this.changeAmountView.setTextColor(getResources().getColor(R.color.fall_down_bg));
					this.changeAmountTitleView.setTextColor(getResources().getColor(R.color.fall_down_bg));
					this.changePercentLabel.setText("涨幅：");
					this.changePercentLabel.setTextColor(getResources().getColor(R.color.txt_zdf_style));
					this.changePercentView.setTextColor(getResources().getColor(R.color.txt_zdf_style));
				}

				if (CommonUtils.isEmpty(this.changePercentStr)) {
					this.changePercentStr = "0.00";
				}

				// The same two-decimal percent, with a % appended, goes to both changePercentView
				// and changeRateView.
				this.changePercentView.setText(DecimalRounding.toTwoDecimalStringOrZero(this.changePercentStr) + "%");
				this.changeRateView.setText(DecimalRounding.toTwoDecimalStringOrZero(this.changePercentStr) + "%");
			}
		} catch (Exception ignore) {
			// Reached on any parse failure, including a null latestPriceStr or openPriceStr.
			this.changeAmountView.setText("--");
			this.changePercentView.setText("--");
		}

		try {
			// Text that already holds "--" is shown as is, and an empty or zero price shows "--".
			// A null price throws on contains, is caught below, and also shows "--".
			if (this.latestPriceStr.contains("--")) {
				this.latestPriceView.setText(this.latestPriceStr);
			} else if (CommonUtils.isEmpty(this.latestPriceStr) || (0 == Double.parseDouble(this.latestPriceStr))) {
				this.latestPriceView.setText("--");
			} else {
				this.latestPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(this.latestPriceStr));
			}
		} catch (Exception ignore) {
			this.latestPriceView.setText("--");
		}
	}
}
