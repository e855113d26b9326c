/*
 * Full-screen quote and chart screen for one stock. onCreate reads prices, the stock identity and
 * a starting tab from the launching Intent, fills the static price labels, then calls
 * updatePriceViews for the coloured change figures. It builds only the chart for the chosen tab
 * and places it in chartContainer. Chart objects are created lazily and cached in fields, and the
 * ones that take it get the shared handler. onResume and onPause start and stop the index chart's
 * refresh and the MarketTimer that drives periodic quote updates through that handler.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.UrlConstants;

/**
 *
 *	全屏k 线图
 */
public class KLineFullScreenActivity extends BaseActivity {
	
	

	private TextView stockNameView, stockCodeView,					//头部股票名
				changeView,										//左上角个股涨跌
				changeLabelView,								//右上角涨跌幅百分比  (上涨：   下跌：)
				changeAmountView,								//中间第一个个股涨跌
				changeRateView;									//中间第三个					  左上角涨跌幅百分比

	TextView newPriceView,
				volumeView,										//右上角成交量
				changePercentView,								//中间第二个                      右上角涨跌幅百分比
				timeView,
				turnoverView,									//成交额	
				todayHighView,todayLowView,todayOpenView,		/*前面左边三个*/
				lastPriceView;
	
	private ImageButton backButton;		//收起
	
	RelativeLayout headerLayout,timeLayout,chartContainer;
	
	TextView[] tabButtons;
	
	com.sy.shiye.st.charview.company.CompanyKLinePanel minuteChart;			//分时图
	com.sy.shiye.st.charview.company.StockChartView dailyChart;				//日K图
	com.sy.shiye.st.charview.company.StockChartPanel2 monthlyChart;			//周K图
	com.sy.shiye.st.charview.company.StockChartPanel yearlyChart;				//月K图
	com.sy.shiye.st.charview.company.CompanyChartView indexChart;				//大盘指数
	
	int selectedTab;				//选中的菜单
	
	/**
	 * Raw price strings from the Intent; updatePriceViews parses them with Double.parseDouble on
	 * every call.
	 */
	String lastPrice,newPrice,		//昨日收盘
	   	   todayHigh,todayLow,		//今日高低
	   	   indexData;				//指数数据
	private String todayOpenPrice, 	//今开
			stockName, orgId;
	
	String stockCode;				//通过此读取近日等数据

	/**
	 * Shared with the minute, daily, weekly and monthly charts and with quoteUpdater, so their
	 * messages all come back to this activity.
	 */
	Handler handler = new KLineMessageHandler(this);

	/**
	 * Created on the first onResume and reused afterwards; stopped in onPause and re-enabled in
	 * onResume.
	 */
	com.sy.shiye.st.util.MarketTimer quoteUpdater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.kline_activity);
        
        // Must run before the Intent values are shown, because it binds every TextView used below;
        // setContentView must come first so findViewById can resolve them.
        initComponets();
        addListener();
        
        Intent intent = getIntent();
        lastPrice = intent.getStringExtra("lastPrice");
        newPrice = intent.getStringExtra("newPrice");
        String reportTime = intent.getStringExtra("reportTime"); 
        todayOpenPrice = intent.getStringExtra("todayOpenPrice");
        todayHigh = intent.getStringExtra("todayHigh");
        todayLow = intent.getStringExtra("todayLow");
        indexData = intent.getStringExtra("zsData");
        String index = intent.getStringExtra("index");
       
        try {
        	// The stock name, code and org id are read here before any chart is built, because the
        	// charts take stockCode in their constructors.
        	stockName = intent.getStringExtra("stockName");
        	stockCode = intent.getStringExtra("stockCode");
        	orgId = intent.getStringExtra("orgid");
		} catch (Exception e) {
			e.printStackTrace();
		}

          
        // Each static price goes through toTwoDecimalStringOrZero, so a missing extra still fills
        // the label.
        todayOpenView.setText(DecimalRounding.toTwoDecimalStringOrZero(todayOpenPrice));
        lastPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(lastPrice));
        todayHighView.setText(DecimalRounding.toTwoDecimalStringOrZero(todayHigh));
        todayLowView.setText(DecimalRounding.toTwoDecimalStringOrZero(todayLow));
        		
        // Called after lastPrice, newPrice and todayOpenPrice are assigned, because it parses all
        // three.
        updatePriceViews();
       
        // The "index" extra must be a decimal integer; a missing or non-numeric value makes
        // parseInt throw here and onCreate does not finish.
        final int tabIndex = Integer.parseInt(index);
        
        // Clears the container so that only the chart for the chosen tab is attached.
        chartContainer.removeAllViews();
        
    	// Tabs 0 to 4 map to the index, minute, daily, weekly and monthly charts. Any other value
    	// leaves the container empty and selectedTab at 0.
    	switch (tabIndex) {
		case 0:
			
			
			// Tab 0 only gets the selected skin; cases 1 to 4 also reset tab 0 to the plain look,
			// so exactly one tab appears highlighted.
			tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(KLineFullScreenActivity.this, "_kline_btbg_p"));
			tabButtons[0].setTextColor(ChartUtils.getSkinColorId(KLineFullScreenActivity.this, "_ipo_ps_toptc"));

			
			selectedTab = 0;
			// The null check reuses an already-built chart instead of constructing a second one.
			if (indexChart == null) 			
				indexChart = new com.sy.shiye.st.charview.company.CompanyChartView(KLineFullScreenActivity.this, indexData,stockCode,todayHigh,todayLow);
			chartContainer.addView(indexChart.getRootView());
			
			break;
			
		case 1:
			tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(KLineFullScreenActivity.this, "_kline_btbg_p"));
			tabButtons[1].setTextColor(ChartUtils.getSkinColorId(KLineFullScreenActivity.this, "_ipo_ps_toptc"));
			
			tabButtons[0].setTextColor(getResources().getColor(R.color.color_darkblue));   
			tabButtons[0].setBackgroundResource(R.drawable.history_info_btn); 

			selectedTab = 1;
			if (minuteChart == null)
				minuteChart = new com.sy.shiye.st.charview.company.CompanyKLinePanel(KLineFullScreenActivity.this,stockCode, lastPrice,handler);
			chartContainer.addView(minuteChart.getView());
			
			break;
			
		case 2:
			tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(KLineFullScreenActivity.this, "_kline_btbg_p"));
			tabButtons[2].setTextColor(ChartUtils.getSkinColorId(KLineFullScreenActivity.this, "_ipo_ps_toptc"));
			
			tabButtons[0].setTextColor(getResources().getColor(R.color.color_darkblue));   
			tabButtons[0].setBackgroundResource(R.drawable.history_info_btn); 

			selectedTab = 2;
			if (dailyChart == null)
				dailyChart = new com.sy.shiye.st.charview.company.StockChartView(KLineFullScreenActivity.this, stockCode,handler);
			chartContainer.addView(dailyChart.getRootView());
			
			break;
			
		case 3:
			tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(KLineFullScreenActivity.this, "_kline_btbg_p"));
			tabButtons[3].setTextColor(ChartUtils.getSkinColorId(KLineFullScreenActivity.this, "_ipo_ps_toptc"));
			
			tabButtons[0].setTextColor(getResources().getColor(R.color.color_darkblue));   
			tabButtons[0].setBackgroundResource(R.drawable.history_info_btn); 

			selectedTab = 3;
			if (monthlyChart == null)
				monthlyChart = new com.sy.shiye.st.charview.company.StockChartPanel2(KLineFullScreenActivity.this, stockCode,handler);
			chartContainer.addView(monthlyChart.getView());
			
			break;

		case 4:
			
			tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(KLineFullScreenActivity.this, "_kline_btbg_p"));
			tabButtons[4].setTextColor(ChartUtils.getSkinColorId(KLineFullScreenActivity.this, "_ipo_ps_toptc"));
			
			tabButtons[0].setTextColor(getResources().getColor(R.color.color_darkblue));   
			tabButtons[0].setBackgroundResource(R.drawable.history_info_btn); 

			selectedTab = 4;
			if (yearlyChart == null)
				yearlyChart = new com.sy.shiye.st.charview.company.StockChartPanel(KLineFullScreenActivity.this, stockCode,handler);
			chartContainer.addView(yearlyChart.getRootView());
			
			break;
			
		default:
			break;
		}
    	
    	try {
    		// Shows characters 11 to 15 of reportTime, for example "12:34" from a timestamp
    		// formatted like "2000-01-01 12:34:56". If reportTime is null or shorter than 16
    		// characters, the exception is swallowed and the label keeps its layout text.
    		timeView.setText("时间："+reportTime.substring(11, 16));
		} catch (Exception e) {
		}
    	stockNameView.setText(stockName);
    	stockCodeView.setText(stockCode);	 
	}
	
	@Override
	protected void initComponets() {
		
		backButton = (ImageButton) findViewById(R.id.close_button);
		stockNameView = (TextView) findViewById(R.id.chartfullScreem_topStockName);
		stockCodeView = (TextView) findViewById(R.id.chartfullScreem_topStockCode);
		newPriceView = (TextView) findViewById(R.id.chartfullScreem_topNewPrice);
		changeView = (TextView) findViewById(R.id.chartfullScreem_topChangeTip);
		volumeView = (TextView) findViewById(R.id.chartfullScreem_topCjValue);
		changeLabelView = (TextView) findViewById(R.id.chartfullScreem_topZfTitle);
		changeAmountView = (TextView) findViewById(R.id.chartfullScreem_topRightZhangDie);
		changePercentView = (TextView) findViewById(R.id.chartfullScreem_topZhangFu);
		changeRateView = (TextView) findViewById(R.id.chartfullScreem_topChangeValue);
		timeView = (TextView) findViewById(R.id.chartfullScreem_time);
		turnoverView = (TextView) findViewById(R.id.chartfullScreem_cjValue);
		todayHighView = (TextView) findViewById(R.id.chartfullScreem_zgValue);
		todayLowView = (TextView) findViewById(R.id.chartfullScreem_zdValue);
		todayOpenView = (TextView) findViewById(R.id.chartfullScreem_jkValue);
		lastPriceView = (TextView) findViewById(R.id.chartfullScreem_zsValue);
	
		headerLayout = (RelativeLayout) findViewById(R.id.chartfullScreem_topRelativeLayout);
		timeLayout = (RelativeLayout) findViewById(R.id.chartfullScreem_timeRelativeLayout);
		
		tabButtons = new TextView[5];
		
		for (int i = 0; i < tabButtons.length; i++) {			
			// Tab views are found by the resource names kline_ktv0 to kline_ktv4, so the layout
			// must define all five ids. The listener receives the tab position i.
			tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("kline_ktv"+i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new TabClickListener(this, i));
		}	
		
		chartContainer = (RelativeLayout) findViewById(R.id.chartfullScreem_chartRelativeLayout);

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the index chart's refresh and the quote timer while the screen is hidden; onResume
		// restarts both.
		if (indexChart != null) indexChart.stopRefresh();		
		if (quoteUpdater != null) quoteUpdater.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (indexChart != null) indexChart.startRefresh();

		if (quoteUpdater == null) {
			quoteUpdater = new com.sy.shiye.st.util.MarketTimer(handler);		
		}
		if (quoteUpdater != null) quoteUpdater.enable(); 
		
		// Passes the value last stored with HttpUtil.setRequestCount, which LauncherApplication
		// sets to 5000.
		quoteUpdater.startSessionTimer(HttpUtil.getRequestCount());
	}
	
	/**
	 * Stock info is requested with orgid, code and stock type taken from the STOCK_INFO
	 * preferences, not from this activity's Intent fields. ShareInfoMapper parses the reply and
	 * OrderBookCallback receives it.
	 */
	public final void requestStockInfo() {
		new JSONObjectAsyncTasker(KLineFullScreenActivity.this, UrlConstants.shareInfoUrl, 
		 		new OrderBookCallback(this), 
		 		new ShareInfoMapper(KLineFullScreenActivity.this), 
		 		false).execute(RequestParamUtil.toMap("orgid,code,stockType".split(","), 
		 								new String[] { 
				 								SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID"),
				 								SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE"),
				 								SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_TYPE") }));
	}
	
	
	/**
	 * 
	 * 欲更新的控件：
	 * newPriceView   						右上角新价格
	 * changeView	,changeRateView,		左角和右角涨跌幅百分比
	 * changeAmountView,changePercentView	中间第一个第二个个股涨跌
	 * changeLabelView						中间涨跌幅百分比
	 */
	final void updatePriceViews() {
		// The first block formats and colours the latest price. A value containing "--" is shown
		// unchanged; an empty or zero price shows "--"; otherwise it turns red above lastPrice and
		// green below it, keeping its colour when equal.
		try {
			if (newPrice.contains("--")) {
				newPriceView.setText(newPrice);
			} else {				
				if (CommonUtils.isEmpty(newPrice) || Double.parseDouble(newPrice) == 0d) {
					newPriceView.setText("--");
				} else {
					newPriceView.setText(DecimalRounding.toTwoDecimalStringOrZero(newPrice));
					
					// If lastPrice cannot be parsed, the catch below replaces the already-set
					// price text with "--".
					if (Double.parseDouble(newPrice) > Double.parseDouble(lastPrice)) 
						newPriceView.setTextColor(getResources().getColor(R.color.red_txt));
					else if (Double.parseDouble(newPrice) < Double.parseDouble(lastPrice)) 
						newPriceView.setTextColor(getResources().getColor(R.color.green_txt));
				}
			}
		} catch (Exception e) {
			newPriceView.setText("--");
		}
		try {
			
			// A zero latest price together with a zero opening price is treated as having no quote
			// yet: every change field shows "--" in black, and the return skips the arithmetic.
			if (Double.parseDouble(newPrice) == 0d && Double.parseDouble(todayOpenPrice) == 0d) {
						
				changeAmountView.setText("--");
				changePercentView.setText("--");
				changeRateView.setText("--");
				changeAmountView.setTextColor(getResources().getColor(R.color.black_txt));
				changeRateView.setTextColor(getResources().getColor(R.color.black_txt));
				changeView.setTextColor(getResources().getColor(R.color.black_txt));
				changeLabelView.setTextColor(getResources().getColor(R.color.black_txt));
				
				return;
			}
			// Change is latest minus previous close. Example: newPrice "10.50" and lastPrice
			// "10.00" give 0.50.
			double changeValue = Double.parseDouble(newPrice) - Double.parseDouble(lastPrice);	
			changeAmountView.setText(DecimalRounding.toTwoDecimalString(changeValue));
			
			// A zero change falls into the green branch here, although the percentage branch below
			// labels zero as a rise in red.
			if (changeValue > 0d) {
				changeAmountView.setTextColor(getResources().getColor(R.color.color_red));
				changeView.setTextColor(getResources().getColor(R.color.color_red));
			} else {
				changeAmountView.setTextColor(getResources().getColor(R.color.color_green));
				changeView.setTextColor(getResources().getColor(R.color.color_green));
			} 
			
			// Percent change relative to the previous close. Continuing the example: 0.50 / 10.00
			// * 100 = 5.00, shown as "5.00%" in both percentage views.
			double changeRate = changeValue / Double.parseDouble(lastPrice) * 100d;
			changeRateView.setText(DecimalRounding.toTwoDecimalString(changeRate)+"%");
			changePercentView.setText(DecimalRounding.toTwoDecimalString(changeRate)+"%");
			// Positive shows the rise label in red, negative the fall label in green, and exactly
			// zero the rise label in red.
			if (changeRate > 0d) {
				changeLabelView.setTextColor(getResources().getColor(R.color.color_red));
				changeRateView.setTextColor(getResources().getColor(R.color.color_red));
				changeLabelView.setText("涨幅：");
			} else if (changeRate < 0d) {
				changeLabelView.setText("跌幅：");
				changeLabelView.setTextColor(getResources().getColor(R.color.color_green));
				changeRateView.setTextColor(getResources().getColor(R.color.color_green));
			} else {
				changeLabelView.setText("涨幅：");
				changeLabelView.setTextColor(getResources().getColor(R.color.color_red));
				changeRateView.setTextColor(getResources().getColor(R.color.color_red));
			}
		} catch (Exception e) {			
			// Any parse failure, such as a null or non-numeric price, blanks the change amount and
			// rate. changePercentView keeps its previous text.
			changeAmountView.setText("--");
			changeRateView.setText("--");
		}
	}
	
}
