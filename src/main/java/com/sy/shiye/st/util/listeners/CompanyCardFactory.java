/*
 * Builds the rows for company detail, stock, news, comment, article and follow lists out of raw
 * HashMap records. createItemView switches on a numeric view type. Most chart cases inflate
 * item_base_vol, give its chart container a height taken from activity.screenHeight, choose one
 * chart view from the record's "type" string and attach touch listeners to the header buttons.
 * Records are read with keys such as "type", "data", "helpUrl" and "title", and the same map
 * object is handed on to the listeners. The args string (named card in the helpers) carries
 * "@"-separated parts that some branches split to get an id or a code. News, stock, follow,
 * article and content rows reuse the convertView passed in and find their children through
 * ViewFinderUtil, so those rows set each bound field again on every call.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.adapter.profession.CpIndexListAdapter;
import com.sy.shiye.st.charview.chartpanel.AssetBarPanel;
import com.sy.shiye.st.charview.chartpanel.IncomeProfitPanel;
import com.sy.shiye.st.charview.chartpanel.RatioLinePanel;
import com.sy.shiye.st.charview.chartpanel.RiskAssetPanel;
import com.sy.shiye.st.charview.finance.AmountBarChartView;
import com.sy.shiye.st.charview.finance.AssetBarCard;
import com.sy.shiye.st.charview.finance.DebtPieCard;
import com.sy.shiye.st.charview.finance.DepositChartView;
import com.sy.shiye.st.charview.finance.LoanRiskChart;
import com.sy.shiye.st.charview.finance.PercentBarChartView;
import com.sy.shiye.st.charview.finance.PercentBarPanel;
import com.sy.shiye.st.charview.finance.ProfitChartView;
import com.sy.shiye.st.charview.broker.detail.BrokerIncomeStructureChart;
import com.sy.shiye.st.charview.broker.detail.BusinessProfitPieChart;
import com.sy.shiye.st.charview.company.CompanyBriefView;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.NoLineClickSpan;
import com.sy.shiye.st.ui.library_emoji.EmojiconTextView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.company.CompanyIndexTwoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import com.sy.shiye.st.charview.netvalue.ProfitRateView;
import com.sy.shiye.st.charview.netvalue.ProfitListView;
import com.sy.shiye.st.charview.netvalue.ProfitBarView;
import com.sy.shiye.st.charview.netvalue.NetValueBarView;
import com.sy.shiye.st.charview.netvalue.AssetsPileView;
import com.sy.shiye.st.charview.finance.CapitalRatioView;
import com.sy.shiye.st.charview.company.chart.TurnoverChart;
import com.sy.shiye.st.charview.company.chart.RateChartView;
import com.sy.shiye.st.charview.company.chart.OperationFundChart;
import com.sy.shiye.st.charview.company.chart.MarginChartPanel;
import com.sy.shiye.st.charview.company.chart.LineChartView;
import com.sy.shiye.st.charview.company.chart.InterestChartView;
import com.sy.shiye.st.charview.company.chart.IncomeChartPanel;
import com.sy.shiye.st.charview.company.chart.FlowDebtChartView;
import com.sy.shiye.st.charview.company.chart.DebtRatioView2;
import com.sy.shiye.st.charview.company.chart.DebtRatioView;
import com.sy.shiye.st.charview.company.chart.CostRateView;
import com.sy.shiye.st.charview.company.chart.CostPieView;
import com.sy.shiye.st.charview.company.chart.CompanyBarLineChart;
import com.sy.shiye.st.charview.company.chart.CashFlowComboView;
import com.sy.shiye.st.charview.company.chart.CashFlowBarView;
import com.sy.shiye.st.charview.company.chart.BalanceBarView;
import com.sy.shiye.st.charview.company.ValuationChartPanel;
import com.sy.shiye.st.charview.company.TurnoverChartView;
import com.sy.shiye.st.charview.company.StockSummaryView;
import com.sy.shiye.st.charview.company.ShareholderPieView;
import com.sy.shiye.st.charview.company.ShareholderGridCard;
import com.sy.shiye.st.charview.company.RoePeChart;
import com.sy.shiye.st.charview.company.OperationBarView;
import com.sy.shiye.st.charview.company.ManagementTablePanel;
import com.sy.shiye.st.charview.company.FundFlowChartView;
import com.sy.shiye.st.charview.company.FlowChartView;
import com.sy.shiye.st.charview.company.DividendCard;
import com.sy.shiye.st.charview.company.DebtChartView;
import com.sy.shiye.st.charview.company.DashBoardView;
import com.sy.shiye.st.charview.company.CompanyInfoPanel;
import com.sy.shiye.st.charview.company.ChartSummaryCard;
import com.sy.shiye.st.charview.company.CashFlowChartView;
import com.sy.shiye.st.charview.company.CapitalChartView;
import com.sy.shiye.st.charview.chartpanel.RoeChartView;
import com.sy.shiye.st.charview.chart4.ValueChartView;
import com.sy.shiye.st.charview.chart4.SingleLineChartView;
import com.sy.shiye.st.charview.chart4.RatioChartCard;
import com.sy.shiye.st.charview.chart4.LineChartHolder;
import com.sy.shiye.st.charview.chart4.LineChartCard;
import com.sy.shiye.st.charview.chart4.InvestmentAssetPanel;
import com.sy.shiye.st.charview.chart4.BarChartHolder;
import com.sy.shiye.st.charview.chart4.BarChartCard;
import com.sy.shiye.st.charview.chart3.WithdrawRateView;
import com.sy.shiye.st.charview.chart3.IncomeProfitView;
import com.sy.shiye.st.charview.chart3.BarLineChartPanel;
import com.sy.shiye.st.charview.chart3.AssetsRatioView;
import com.sy.shiye.st.charview.chart2.ProfitBarChartLoader;
import com.sy.shiye.st.charview.balance.panel.StructurePanel;
import com.sy.shiye.st.charview.balance.panel.RatioChartView2;
import com.sy.shiye.st.charview.balance.panel.NetCapitalChartView;
import com.sy.shiye.st.charview.balance.panel.DualRatioChartView;

/**
 * 公司项目中各种Item卡片的创建
 * 
 */
public final class CompanyCardFactory {

	/**
	 * Builds one list row for viewType from rawMap, whose "type" and usually "data" entries choose
	 * and feed the chart. Only cases 5, 14, 41, 44, 68, 71, 72 and 73 reuse convertView. Every other
	 * case inflates a new view on each call, because charts are added into its container.
	 */
	public static View createItemView(BaseActivity activity,
			Handler handler, int viewType, HashMap rawMap,
			String args, int pos, View convertView) {
		// Every case below inflates through this inflater with a null parent, so no parent layout
		// params are applied at inflation time and the chart cases set the container params
		// themselves.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Stays null when viewType matches no case and the default branch runs, so the caller gets
		// null back for unknown view types.
		View view = null;

		// Each case fills view with its own layout. Cases that delegate to build* helpers pass
		// convertView only to the helpers that recycle it; the chart helpers for 46 to 64 always
		// inflate a fresh row.
		switch (viewType) {
		case 1:
			view = inflater.inflate(0, null);
			break;
		case 5: 				// 新闻
			// buildNewsRow reuses convertView when it is non-null and inflates news_loosely
			// otherwise.
			view = buildNewsRow(activity, inflater, rawMap, convertView);
			break;
		case 7: {
			// Company module card. The container gets a fixed height, one chart view is added for
			// type "1" to "7", and then the header button, chart area and help button get their
			// listeners.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			// The title color is looked up through ChartUtils by the key "_ipo_ps_toptc". The
			// other chart cards use the same key for their titles.
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			// This header button is found by a numeric id rather than an R constant. It is the
			// view that receives the module touch listener at the end of the case.
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
			// The help button's image is replaced here. The button is only made visible further
			// down, when the record has a non-empty helpUrl.
			chartBaseBtn.setImageResource(R.drawable.share_bt);

			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			// Integer division runs first. With screenHeight 1920, 1920 / 11 = 174 and 174 * 5 =
			// 870 pixels, a little under the exact 5/11 (872.7). The same expression sets the
			// default height in most chart cards in this class.
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			// The "1".equals(type) form means a null or unknown type matches no branch. The
			// container then stays empty, but every listener below is still attached.
			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				// Each branch picks its icon by a skin key and sets a fixed title before adding
				// the chart. The chart reads its payload from the "data" string of the record.
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("业绩信息");
				String data = (String) rawMap.get("data");
				// The chart object is built from the activity, the data string and the handler.
				// Only its view is kept and added to the container.
				chartContainer.addView(new OperationBarView(activity, data, handler).getView());
			} else if ("2".equals(type)) { 				// 盈利水平
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("盈利水平");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new com.sy.shiye.st.charview.company.ProfitChartPanel(activity, data).getView());
			} else if ("3".equals(type)) { 				// 成本结构
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("成本结构");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new DebtChartView(activity, data, handler).getView());
				// Type "3" sets the same 5/11 height again after adding its chart, so the final
				// height equals the one set before the branch.
				int chartHeight2 = (activity.screenHeight / 11) * 5;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight2));
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("运营水平");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new TurnoverChartView(activity, data, handler).getView());
			} else if ("5".equals(type)) { 				// 资本结构
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("资本结构");
				String data = (String) rawMap.get("data");
				// CapitalChartView exposes its view through getRoot, while most other charts in
				// this case use getView.
				chartContainer.addView(new CapitalChartView(activity, data, handler).getRoot());
			} else if ("6".equals(type)) { 				// 偿还能力
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("偿还能力");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new FlowChartView(activity, data, handler).getView());
			} else if ("7".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("现金流状况");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CashFlowChartView(activity, data, handler).getView());
			}

			// baseBtn is made focusable in touch mode before requestFocusFromTouch. Android does
			// not give focus to a view that is not focusable in touch mode while the device is in
			// touch mode.
			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			// The module listener receives the title, the data TextView, the whole row view and
			// both buttons together with args and the record, so it can change any of these on
			// this row.
			baseBtn.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, baseTitle, args, rawMap, view,
					baseData, baseBtn, chartBaseBtn));
			// A tap on the chart area goes to CommonDetailClickListener, keyed by args and the
			// record's type string, so each module opens its own detail.
			chartContainer.setOnClickListener(new CommonDetailClickListener(activity, args, type));
			// The help button becomes visible only for a non-empty helpUrl, but its touch listener
			// is attached either way. A hidden button receives no touches.
			if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
				chartBaseBtn.setVisibility(View.VISIBLE);
			}
			chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
			break;
		}
		case 8: {
			// Income and profit card. Types "1" to "4" choose a bar or line panel, and the number
			// passed to the panel equals the type's number (1 for "1", up to 4 for "4").
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近三年及一期收入净利润");
				String data = (String) rawMap.get("data");
				// Written with its package because other classes named BarChartPanel, from chart2
				// and finance, are used elsewhere in this file.
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.BarChartPanel(activity, data, handler, 1).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近5个季度收入、净利润");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.BarChartPanel(activity, data, handler, 2).getView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近5个季度环比增长率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new IncomeChartPanel(activity, data, handler, 3).getRootView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近5个季度同比增长率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new IncomeChartPanel(activity, data, handler, 4).getRootView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			// Unlike case 7, this card hands the type to ModuleTapHandler and adds no chart click
			// listener and no help button.
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 9: {
			// Margin and investment income card. As in case 8, MarginChartPanel and
			// BarLineChartView get the same number as the type string.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近三年及一期利润率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new MarginChartPanel(activity, data, handler, 1).getRootView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近5个季度利润率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new MarginChartPanel(activity, data, handler, 2).getRootView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期投资收益情况");
				String data = (String) rawMap.get("data");
				// Written with its package because a chart4 BarLineChartView is also used in this
				// file, in buildInvestRow.
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.BarLineChartView(activity, data, handler, 3).getView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期营业外收益（支出）情况");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.BarLineChartView(activity, data, handler, 4).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap,
					view, baseData, baseBtn));
			break;
		}
		case 10: {
			// Cost card. Type "1" sets the 5/11 height again, "2" adds CostPieView and "3" adds
			// CostRateView. Any other type leaves the container empty.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				int chartHeight2 = (activity.screenHeight / 11) * 5;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight2));
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近一期项目成本概览");
				String data = (String) rawMap.get("data");
				// Written with its package because a chart2 IncomeChartView is used in case 19.
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.IncomeChartView(activity, data, handler).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
				baseTitle.setText("最近一期成本结构比重");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CostPieView(activity, data, handler).getView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近5个季度费用率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CostRateView(activity, data, handler).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 11: {
			// Turnover and working capital card. Types "1" and "2" use their own chart classes.
			// CompanyBarLineChart is used by types "3" and "4".
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近三年及一期运营周转天数");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new TurnoverChart(activity, data, handler).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期运营资金");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new OperationFundChart(activity, data, handler).getView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近5个季度存货情况");
				String data = (String) rawMap.get("data");
				// CompanyBarLineChart gets 2 for type "3" and 3 for type "4", so here the number
				// passed is one less than the type.
				chartContainer.addView(new CompanyBarLineChart(activity, data, handler, 2).getView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期应收账款情况");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CompanyBarLineChart(activity, data, handler, 3).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap,
					view, baseData, baseBtn));
			break;
		}
		case 12: {
			// Capital structure card. None of its four branches changes the height, so each keeps
			// the 5/11 height set before the branch.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近一期截止资本结构");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new BalanceBarView(activity, data, handler).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText(" 最近3年及今年截至的资产负债率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new DebtRatioView2(activity, data, handler).getView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
				baseTitle.setText("最近一期资产结构");
				String data = (String) rawMap.get("data");
				// Written with its package because a finance PieChartView is used in
				// buildIncomeRow.
				chartContainer.addView(new com.sy.shiye.st.charview.company.chart.PieChartView(activity, data, handler).getView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近5个季度债务结构");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new DebtRatioView(activity, data, handler).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 13: {
			// Solvency card, wired like cases 8 to 12: a fixed 5/11 height, one chart for types
			// "1" to "4", and ModuleTapHandler on the header button.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期偿债能力");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new FlowDebtChartView(activity, data, handler).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近5个季度流动/速动比率");
				String data = (String) rawMap.get("data");
				// RateChartView's view is taken with getRootView. The other three branches of this
				// card call getView.
				chartContainer.addView(new RateChartView(activity, data, handler).getRootView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近三年及一期利息能力");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new InterestChartView(activity, data, handler).getView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("最近三年及一期现金流偿还能力");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new LineChartView(activity, data, handler).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 14: 				// 摘要类新闻
			view = buildNewsSummaryRow(activity, inflater, rawMap, convertView);
			break;
		case 19: { 			// 行业指标
			// Industry indicator card. Type "3" makes the container taller and type "5" switches
			// it to WRAP_CONTENT; all other types keep the 5/11 height.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("细分行业公司平均收入");
				String data = (String) rawMap.get("data");
				// Written with its package because a company.chart IncomeChartView is used in case
				// 10. Type "5" below adds the same chart2 class.
				chartContainer.addView(new com.sy.shiye.st.charview.chart2.IncomeChartView(activity, data, handler).getRootView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("细分行业公司平均利润");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new ProfitBarChartLoader(activity, data, handler).getView());
			} else if ("3".equals(type)) {
				// The product is a double, cast to int afterward. With screenHeight 1920: 1920 /
				// 11 = 174, 174 * 5.5 = 957.0, cast to 957.
				int chartHeight2 = (int) ((activity.screenHeight / 11) * 5.5);
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight2));
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("细分行业平均毛利率、净利率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new com.sy.shiye.st.charview.chart2.RatioChartView(activity, data, handler).getRootView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("细分行业公司平均资产负债率");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new com.sy.shiye.st.charview.chart2.BarChartPanel(activity, data, handler).getView());
			} else if ("5".equals(type)) {
				// WRAP_CONTENT replaces the fixed height set before the branch, so the container
				// grows to fit the view added to it.
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				baseTitle.setText("行业前十排名");
				String data = (String) rawMap.get("data");
				rawMap.get("index");
				chartContainer.addView(new com.sy.shiye.st.charview.chart2.IncomeChartView(activity, data, handler).getRootView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			// This card uses ModuleActionTouchListener, which is not given the type string.
			baseBtn.setOnTouchListener(new ModuleActionTouchListener(activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 22: {
			// Market data card on item_base_vol_chart_last. No height is set before the branch
			// here, so each branch sets its own height after adding its chart, and an unknown type
			// keeps the layout's own height.
			view = inflater.inflate(R.layout.item_base_vol_chart_last, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
			// In this card focus is requested before the chart is added. The item_base_vol cards
			// request it after.
			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();

			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			RelativeLayout baseDe_Re = (RelativeLayout) view.findViewById(R.id.baseDetail_Re);

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				// Type "1" is a summary block. It wraps its content, hides the detail header
				// baseDetail_Re and clears the container before StockSummaryView is added.
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				baseDe_Re.setVisibility(View.GONE);
				chartContainer.removeAllViews();

				String data = (String) rawMap.get("data");

				// id joins the first "@" part of args with the record's moduleKey and iconFlag.
				// For args "A@B", moduleKey "m" and iconFlag "f" the id is "A,m,f". A missing key
				// shows up as the text "null" through string concatenation. Empty args give an
				// empty id.
				String id = "";
				if (CommonUtils.isEmpty(args)) {
					id = "";
				} else {
					// args 多个用@分开
					String bk = (String) rawMap.get("moduleKey");
					String iconFlag = (String) rawMap.get("iconFlag");
					id = args.split("@")[0] + "," + bk + "," + iconFlag;
				}

				String code = "";
				if (CommonUtils.isEmpty(args)) {
					code = "";
				} else {
					// When args is non-empty it must contain at least one "@". Otherwise parts[1]
					// throws ArrayIndexOutOfBoundsException, which is not caught here. For "A@B"
					// the code is "B".
					String[] parts = args.split("@");
					code = parts[1];
				}

				// helpUrl goes to StockSummaryView here and is also checked after the branches to
				// show the help button.
				String url = (String) rawMap.get("helpUrl");

				chartContainer.addView(new StockSummaryView(activity, data, handler,
						id, view, code, url).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				baseTitle.setText("技术指标");
				String data = (String) rawMap.get("data");
				// For non-empty args the code is the second comma field of the second "@" part, so
				// "A@p,q" gives "q". The second part must contain a comma, or the array index
				// throws; nothing here catches it.
				String code = null;
				if (CommonUtils.isEmpty(args)) {
					code = "";
				} else {
					code = args.split("@")[1].split(",")[1];
				}
				chartContainer.addView(new CompanyIndexTwoView(activity, data, code).getView());

				// Height is set after the chart is added: (screenHeight / 11) * 4.5. With
				// screenHeight 1920 that is 174 * 4.5 = 783.
				int chartHeight = (int) ((activity.screenHeight / 11) * 4.5);
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon07"));
				baseTitle.setText("主力资金流向");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new DashBoardView(activity, data, handler).getRootView());
				// 3.6 elevenths: 174 * 3.6 = 626.4, cast down to 626 for a 1920-pixel screen.
				int chartHeight = (int) ((activity.screenHeight / 11) * 3.6);
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近10日主力资金净流向");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new FundFlowChartView(activity, data, handler).getRootView());
				int chartHeight = (activity.screenHeight / 11) * 5;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("5".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				baseTitle.setText("股价走势对比");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new ValuationChartPanel(activity, data).getRootView());
				int chartHeight = (activity.screenHeight / 11) * 5;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("6".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon08"));
				// The trade name is added after "- " only when present, so a missing or empty
				// tradeName leaves just the fixed title.
				baseTitle.setText("行业内估值分布"
						+ (CommonUtils.isEmpty((String) rawMap.get("tradeName")) ? ""
								: ("- " + (String) rawMap.get("tradeName"))));
				String data = (String) rawMap.get("data");
				// RoePeChart gets an empty string as its last argument. buildCompanyTabRow uses
				// RoeChartView for the same type.
				chartContainer.addView(new RoePeChart(activity, data, handler, "").getView());
				int chartHeight = (activity.screenHeight / 11) * 5;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			}

			// ModuleIconTouchListener receives the type and both header buttons. It is attached
			// after the branches, so it is set even for an unknown type.
			baseBtn.setOnTouchListener(new ModuleIconTouchListener(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn, chartBaseBtn));
			if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
				chartBaseBtn.setVisibility(View.VISIBLE);
			}
			chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
			break;
		}
		case 23: {
			// Cash flow card. CashFlowComboView is used by types "1" to "3" and gets the type's
			// number; type "4" uses CashFlowBarView.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
			int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期的现金流状况");
				String data = (String) rawMap.get("data");
				// CashFlowComboView gets 1, 2 or 3, so a single class draws the three cash flow
				// views.
				chartContainer.addView(new CashFlowComboView(activity, data, handler, 1).getView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近三年及一期的经营活动现金流状况");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CashFlowComboView(activity, data, handler, 2).getView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				baseTitle.setText("最近五个季度的经营活动现金流状况");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CashFlowComboView(activity, data, handler, 3).getView());
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				baseTitle.setText("最近三年及一期的自由现金流状况");
				String data = (String) rawMap.get("data");
				// CashFlowBarView takes no number; it is the only chart in this card built that
				// way.
				chartContainer.addView(new CashFlowBarView(activity, data, handler).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, args, rawMap, view,
					baseData, baseBtn));
			break;
		}
		case 27: 				// 公司名称
			// buildNameRow needs only the handler, inflater and record. Each call inflates a new
			// row.
			view = buildNameRow(handler, inflater, rawMap);
			break;
		case 29: {
			// Company profile card. Types "2" and "4" read a code from args.split("@")[1], so for
			// those types args must hold at least one "@"; null or "@"-less args throw there.
			view = inflater.inflate(R.layout.item_base_vol, null);
			ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
			TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
			TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
			baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			// The divider is found by a numeric id and is hidden only by type "7".
			ImageView baseDivider = (ImageView) view.findViewById(2131165333);
			RelativeLayout baseDe_Re = (RelativeLayout) view.findViewById(R.id.baseDetail_Re);
			ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
			ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
			RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);

			String type = (String) rawMap.get("type");
			if ("1".equals(type)) {
				// Type "1" hides the detail header so only the info panel shows. No layout params
				// are set, so the container keeps the height from the layout.
				baseDe_Re.setVisibility(View.GONE);
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CompanyInfoPanel(activity, data, handler).getRootView());
			} else if ("2".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_icon"));
				baseTitle.setText("公司分红转增情况");
				String data = (String) rawMap.get("data");
				String code = args.split("@")[1];
				chartContainer.addView(new DividendCard(activity, data, code).getRootView());
			} else if ("3".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
				baseTitle.setText("股权结构");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new ShareholderPieView(activity, data, handler).getRootView());
				// The shareholder pie gets 4 elevenths: 174 * 4 = 696 pixels for a 1920 screen.
				int chartHeight = (activity.screenHeight / 11) * 4;
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("4".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				baseTitle.setText("董监高");
				String data = (String) rawMap.get("data");
				String code = args.split("@")[1];
				chartContainer.addView(new ManagementTablePanel(activity, data, handler, code).getRootView());
				// The management table gets 5.8 elevenths: 174 * 5.8 = 1009.2, cast to 1009.
				int chartHeight = (int) ((activity.screenHeight / 11) * 5.8);
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
			} else if ("5".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item5_icon"));
				baseTitle.setText("所属行业");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new ChartSummaryCard(activity, data).getView());
			} else if ("6".equals(type)) {
				baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon17"));
				baseTitle.setText("所属概念");
				String data = (String) rawMap.get("data");
				chartContainer.addView(new ShareholderGridCard(activity, data, handler).getRootView());
			} else if ("7".equals(type)) {
				// Type "7" wraps its content and hides both the detail header and the divider, so
				// the brief view stands alone.
				chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				baseDe_Re.setVisibility(View.GONE);
				baseDivider.setVisibility(View.GONE);
				String data = (String) rawMap.get("data");
				chartContainer.addView(new CompanyBriefView(activity, data, handler).getView());
			}

			baseBtn.setFocusable(true);
			baseBtn.setFocusableInTouchMode(true);
			baseBtn.requestFocus();
			baseBtn.requestFocusFromTouch();
			// Listener and help button wiring match case 7, but this card sets no click listener
			// on the chart container.
			baseBtn.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, baseTitle, args, rawMap, view,
					baseData, baseBtn, chartBaseBtn));
			if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
				chartBaseBtn.setVisibility(View.VISIBLE);
			}
			chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
			break;
		}
		case 37: {
			// Search result row. Each call inflates a new view, and the name and code come from
			// shortName and code.
			view = inflater.inflate(R.layout.ipo_search_listview_item, null);
			TextView nameTv = (TextView) view.findViewById(2131166254);
			TextView codeTv = (TextView) view.findViewById(2131166255);
			nameTv.setText((CharSequence) rawMap.get("shortName"));
			codeTv.setText((CharSequence) rawMap.get("code"));
			// The touch listener gets the row view together with the record and args.
			view.setOnTouchListener(new ProfessionDetailTouchListener(view, activity, rawMap, args));
			break;
		}
		case 38: 		// 行业列表
			// buildIndexListRow is package-private, so other classes in this package can call it
			// as well.
			view = buildIndexListRow(activity, handler, inflater, rawMap);
			break;
		case 41: 			// 新视界
			// Delegates to ListItemViewFactory with view type 9, passing the record, args,
			// position and convertView unchanged.
			view = ListItemViewFactory.createItemView(activity, handler, 9, rawMap, args, pos, convertView);
			break;
		case 43: 			// 讨论
			// buildTalkRow needs pos because its like, delete and detail listeners carry the row
			// position.
			view = buildTalkRow(activity, handler, inflater, rawMap, pos);
			break;
		case 42: 			// 评论
			view = buildCommentRow(activity, handler, inflater, rawMap);
			break;
		case 44: 			// 文章
			view = buildArticleRow(activity, inflater, rawMap, args, convertView);
			break;
		case 46:
			// Cases 46 to 64 pass args as the card string. Each helper inflates a new row on every
			// call and takes no convertView.
			view = buildProfileRow(activity, handler, inflater, rawMap, args);
			break;
		case 47:
			view = buildIncomeRow(activity, handler, inflater, rawMap, args);
			break;
		case 48:
			view = buildRoaRow(activity, handler, inflater, rawMap, args);
			break;
		case 49:
			view = buildRiskRow(activity, handler, inflater, rawMap, args);
			break;
		case 50:
			view = buildLoanRow(activity, handler, inflater, rawMap, args);
			break;
		case 51:
			view = buildLoanRatioRow(activity, handler, inflater, rawMap, args);
			break;
		case 52:
			view = buildBusinessRow(activity, handler, inflater, rawMap, args);
			break;
		case 53:
			view = buildIncomeProfitRow(activity, handler, inflater, rawMap, args);
			break;
		case 54:
			// buildProfitRateRow, buildInvestYieldRow and buildRetentionRow take no handler,
			// because their chart constructors are called without one.
			view = buildProfitRateRow(activity, inflater, rawMap, args);
			break;
		case 55:
			view = buildNetAssetRow(activity, handler, inflater, rawMap, args);
			break;
		case 56:
			view = buildBusinessProfitRow(activity, handler, inflater, rawMap,
					args);
			break;
		case 57:
			view = buildAssetRow(activity, handler, inflater, rawMap, args);
			break;
		case 58:
			view = buildCompanyTabRow(activity, handler, inflater, rawMap, args);
			break;
		case 59:
			view = buildEarningsRow(activity, handler, inflater, rawMap, args);
			break;
		case 60:
			view = buildInvestYieldRow(activity, inflater, rawMap, args);
			break;
		case 61:
			view = buildInvestRow(activity, handler, inflater, rawMap, args);
			break;
		case 62:
			view = buildRetentionRow(activity, inflater, rawMap, args);
			break;
		case 63:
			view = buildDebtRow(activity, handler, inflater, rawMap, args);
			break;
		case 64:
			view = buildValuationRow(activity, handler, inflater, rawMap, args);
			break;
		case 68: 						// 关注推荐
			// buildFollowRow reuses convertView and needs pos for its follow button listener.
			view = buildFollowRow(activity, handler, inflater, rawMap, pos, convertView);
			break;
		case 70: 		// 相似新闻
			// buildSimilarNewsRow inflates a new view on every call, so the source icon strip
			// starts empty each time.
			view = buildSimilarNewsRow(activity, inflater, rawMap);
			break;
		case 71: 		// 资讯显示
			view = buildContentRow(activity, inflater, rawMap, convertView);
			break;
		case 72: {
			// Stock row with a follow toggle, on the same item_stock layout as case 73 but with
			// attention_tv left visible. Because convertView may be reused, the text, enabled
			// state and drawable of attention_tv are all set again below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_stock, null);
			}
			ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
			TextView tagNameTv = (TextView) viewFinder.findView(R.id.tag_name_tv, convertView);
			TextView tagInfoTv = (TextView) viewFinder.findView(R.id.tag_info_tv, convertView);
			TextView tagCodeTv = (TextView) viewFinder.findView(R.id.tag_code_tv, convertView);
			TextView attentionTv = (TextView) viewFinder.findView(R.id.attention_tv, convertView);
			tagNameTv.setText((CharSequence) rawMap.get("shortName"));
			tagCodeTv.setText((CharSequence) rawMap.get("code"));
			// Reset before the valid check, so a recycled row that showed the followed state does
			// not keep it for an unfollowed stock.
			attentionTv.setText("");
			attentionTv.setEnabled(true);
			// valid "1" disables the button, shows the followed text and removes its drawable. Any
			// other value, null included, keeps empty text and shows the add drawable.
			if ("1".equals((String) rawMap.get("valid"))) {
				attentionTv.setEnabled(false);
				attentionTv.setText("已关注");
				attentionTv.setCompoundDrawables(null, null, null, null);
			} else {
				Drawable drawable = activity.getResources().getDrawable(R.drawable.r_menu_addbtn_bg);
				// setCompoundDrawables draws by the drawable's bounds, so the bounds are set to
				// its minimum size first. Without bounds the icon would be drawn at zero size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				attentionTv.setCompoundDrawables(drawable, null, null, null);
			}
			// stockType is compared as the string "10". INVISIBLE keeps the tag's space in the
			// layout, while GONE would remove it.
			if ("10".equals(rawMap.get("stockType"))) {
				tagInfoTv.setVisibility(View.VISIBLE);
			} else {
				tagInfoTv.setVisibility(View.INVISIBLE);
			}
			// A click on the attention text goes to StockDataClickListener with pos. A touch
			// anywhere else on the row goes to FollowStockTouchListener.
			attentionTv.setOnClickListener(new StockDataClickListener(rawMap, activity, handler, pos));
			convertView.setOnTouchListener(new FollowStockTouchListener(convertView, activity, rawMap));
			view = convertView;
			break;
		}
		case 73:
			view = buildStockRow(activity, inflater, rawMap, convertView);
			break;
		default:
			break;
		}

		// Returns the built row, or null for view types that no case handles.
		return view;
	}

	/**
	 * Binds a stock row without a follow button into item_stock, reusing convertView. attention_tv
	 * is set to GONE on every call, so the row never shows it, even when the recycled view had it
	 * visible.
	 */
	private static View buildStockRow(BaseActivity activity, LayoutInflater inflater, HashMap rawMap,
			View convertView) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_stock, null);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);

		final TextView tagNameTv = (TextView) viewFinder.findView(R.id.tag_name_tv, convertView);
		final TextView tagInfoTv = (TextView) viewFinder.findView(R.id.tag_info_tv, convertView);
		final TextView tagCodeTv = (TextView) viewFinder.findView(R.id.tag_code_tv, convertView);
		((TextView) viewFinder.findView(R.id.attention_tv, convertView)).setVisibility(View.GONE);

		// The casts to CharSequence sit in a try. A failure is only logged, and whichever field
		// was not set keeps its previous text.
		try {
			tagNameTv.setText((CharSequence) rawMap.get("shortName"));
			tagCodeTv.setText((CharSequence) rawMap.get("code"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("10".equals(rawMap.get("stockType"))) {
			tagInfoTv.setVisibility(View.VISIBLE);
		} else {
			tagInfoTv.setVisibility(View.INVISIBLE);
		}
		// StockItemTouchListener2 gets the row view and the record.
		convertView.setOnTouchListener(new StockItemTouchListener2(convertView, activity, rawMap));
		return convertView;
	}

	/**
	 * Binds a news row into news_loosely, reusing convertView. The normal title and content colors
	 * are set first and then grayed if the record's news_id is in HttpUtil's cached items, so a
	 * recycled row never keeps another item's read color.
	 */
	private static View buildNewsRow(BaseActivity activity, LayoutInflater inflater, HashMap rawMap,
			View convertView) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_loosely, null);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
		TextView timeTv = (TextView) viewFinder.findView(R.id.news_item_time_tv, convertView);
		TextView contentTv = (TextView) viewFinder.findView(R.id.news_item_content_tv, convertView);
		TextView titleTv = (TextView) viewFinder.findView(R.id.news_item_title_tv, convertView);
		// The source TextView is found by a numeric id through the same ViewFinder as the other
		// fields.
		TextView sourceTv = (TextView) viewFinder.findView(2131165674, convertView);

		titleTv.setTextColor(activity.getResources().getColor(R.color.title_content));
		contentTv.setTextColor(activity.getResources().getColor(R.color.summary_img_content));
				titleTv.setText((CharSequence) rawMap.get("title"));

		// 已读过的新闻置灰
		if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
				&& (HttpUtil.getCachedItems().contains(rawMap.get("news_id")))) {
			titleTv.setTextColor(activity.getResources().getColor(R.color.content_header));
			contentTv.setTextColor(activity.getResources().getColor(R.color.content_header));

		}

		// Content is cleared before parsing, so a failed parse leaves it blank instead of showing
		// the summary of the item this view held before.
		contentTv.setText("");
		try {
			// The summary is a JSON array of strings, joined with no separator, so ["ab","cd"]
			// becomes "abcd". If summary is missing or not a JSON array, the exception is only
			// logged and contentTv stays empty.
			JSONArray contexts = new JSONArray((String) rawMap.get("summary"));
			StringBuffer sBuffer = new StringBuffer();
			for (int it = 0; it < contexts.length(); it++) {
				sBuffer.append(contexts.getString(it));
			}
			contentTv.setText(sBuffer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// source and created_time are shown as they arrive, with no formatting.
		sourceTv.setText((CharSequence) rawMap.get("source"));
		timeTv.setText((CharSequence) rawMap.get("created_time"));
		// NewsTouchListener gets the title and content views along with the record.
		convertView.setOnTouchListener(new NewsTouchListener(titleTv, activity, contentTv, rawMap));
		return convertView;
	}
	/**
	 * Same binding as buildNewsRow, but on the news_detail layout, with NewsMoreTouchListener and
	 * a half-width conversion of the summary.
	 */
	private static View buildNewsSummaryRow(BaseActivity activity, LayoutInflater inflater, HashMap rawMap,
			View convertView) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_detail, null);
			// The title bar is hidden only when a new view is inflated here. A recycled view keeps
			// the state it was given when it was first built.
			convertView.findViewById(R.id.title_layout).setVisibility(View.GONE);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
		TextView timeTv = (TextView) viewFinder.findView(R.id.news_item_time_tv, convertView);
		TextView contentTv = (TextView) viewFinder.findView(R.id.news_item_content_tv, convertView);
		TextView titleTv = (TextView) viewFinder.findView(R.id.news_item_title_tv, convertView);
		TextView sourceTv = (TextView) viewFinder.findView(2131165674, convertView);

		titleTv.setTextColor(activity.getResources().getColor(R.color.title_content));
		contentTv.setTextColor(activity.getResources().getColor(R.color.summary_img_content));
				titleTv.setText((CharSequence) rawMap.get("title"));

		// Graying happens only when the cache is non-null, non-empty and contains this news_id.
		// Otherwise the colors set just above stay.
		if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
				&& (HttpUtil.getCachedItems().contains(rawMap.get("news_id")))) {
			titleTv.setTextColor(activity.getResources().getColor(R.color.content_header));
			contentTv.setTextColor(activity.getResources().getColor(R.color.content_header));

		}

		// Cleared first, so an empty, null or unparsable summary leaves the content blank for this
		// record.
		contentTv.setText("");
		try {
			// An empty or null summary skips parsing and leaves contentTv empty. Otherwise the
			// joined array text is converted with CommonUtils.toHalfWidth before display.
			if(!CommonUtils.isEmpty((String) rawMap.get("summary"))){
				JSONArray contexts = new JSONArray((String) rawMap.get("summary"));
				StringBuilder sBuffer = new StringBuilder();
				for (int it = 0; it < contexts.length(); it++) {
					sBuffer.append(contexts.getString(it));
				}
				// CommonUtils.toHalfWidth runs on the joined text just before display.
				// buildNewsRow shows its summary without this step.
				contentTv.setText(CommonUtils.toHalfWidth(sBuffer.toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		sourceTv.setText((CharSequence) rawMap.get("source"));
		timeTv.setText((CharSequence) rawMap.get("created_time"));
		convertView.setOnTouchListener(new NewsMoreTouchListener(titleTv, activity, contentTv, rawMap));
		return convertView;
	}
	/**
	 * Inflates a company name row on each call. The image is hidden here but still passed to
	 * ShowStockMessageClickListener together with the record and handler.
	 */
	private static View buildNameRow(Handler handler, LayoutInflater inflater, HashMap rawMap) {
		View view = inflater.inflate(R.layout.item_eara_fulton, null);
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(view);
		TextView idname_Tv = (TextView) viewFinder.findView(R.id.idName_Tv, view);
		ImageView idname_Img = (ImageView) viewFinder.findView(R.id.idName_Img, view);
		idname_Img.setVisibility(View.GONE);

		// A name value that is not text is only logged, and the TextView keeps its layout text.
		try {
			idname_Tv.setText((CharSequence) rawMap.get("name"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		view.setOnClickListener(new ShowStockMessageClickListener(idname_Img, rawMap, handler));
		return view;
	}

	/**
	 * Builds an industry row whose nested list shows the "array" JSON string. The header text is
	 * the moduleFlagName of element 0, and the adapter receives the same raw string to parse
	 * itself.
	 */
	static View buildIndexListRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap) {
		View view = inflater.inflate(R.layout.item_t_vol, null);
		TextView baseHy_Tv_list = (TextView) view.findViewById(R.id.baseHy_Tv);
		ImageView baseDian_Img_List = (ImageView) view.findViewById(R.id.baseDian_Img);
		MyScrollListView babeLisView = (MyScrollListView) view.findViewById(R.id.baseLis_Lv);
		// The nested list is made visible here. Row clicks go to ListToggleClickListener, which
		// gets the list and its indicator image.
		babeLisView.setVisibility(View.VISIBLE);

		// If array is missing or not JSON, the error is logged and the header keeps its layout
		// text. The adapter is still created from the same value.
		try {
			JSONArray arr = new JSONArray((String) rawMap.get("array"));
			baseHy_Tv_list.setText(JsonHelper.getStringAt(arr, "moduleFlagName", 0));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The adapter gets the unparsed string and the handler, not the JSONArray built above.
		babeLisView.setAdapter(new CpIndexListAdapter(activity, (String) rawMap.get("array"), handler));
		view.setOnClickListener(new ListToggleClickListener(babeLisView, baseDian_Img_List));
		return view;
	}
	
	/**
	 * Builds a talk row: the like sends message 16 and the delete button (own talks only) message
	 * 17, each with talkId in obj and the position in arg1; a tap opens the talk's detail.
	 */
	private static View buildTalkRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, int pos) {
		// Inflates newview_itemlayout2 on each call. talkId is read once and shared by the like,
		// delete and detail listeners.
		View view = inflater.inflate(R.layout.newview_itemlayout2, null);
		String talkId = (String) rawMap.get("talkId");
		// The avatar URL is apiBaseUrl followed by headPic. A missing headPic gives a URL ending
		// in "null" by string concatenation.
		ImageLoaderHelper.displayImage((ImageView) view.findViewById(2131166638), UrlConstants.apiBaseUrl
				+ (String) rawMap.get("headPic"));
		((TextView) view.findViewById(2131166639)).setText((String) rawMap.get("nickname"));
		((TextView) view.findViewById(2131166640)).setText((String) rawMap.get("createTime"));
		((TextView) view.findViewById(2131165628)).setText((String) rawMap.get("talk"));
		TextView goodTv = (TextView) view.findViewById(2131166643);
		goodTv.setText((String) rawMap.get("goodTotal"));
		((TextView) view.findViewById(2131166645)).setText((String) rawMap.get("commentCount"));
		// These children, found by numeric ids, are hidden in every talk row. The loop runs to
		// hidden.length, so adding an id to the array hides one more view.
		int[] hidden = { 2131165399, 2131165623, 2131165624, 2131165626, 2131165627, 2131166648, 2131165796 };
		for (int i = 0; i < hidden.length; i++) {
			view.findViewById(hidden[i]).setVisibility(View.GONE);
		}
		// The like listener is attached only when goodFlag is empty or null. A talk already liked
		// gets no click handler on its like count.
		if (CommonUtils.isEmpty((String) rawMap.get("goodFlag"))) {
			goodTv.setOnClickListener(new TalkActionClickListener(handler, 16, talkId, pos));
		}
		ImageButton delBtn = (ImageButton) view.findViewById(2131166649);
		// The delete button stays only when the USER_ID stored under USER_INFO equals the record's
		// userId; for every other talk it is GONE.
		if (SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID").equals(rawMap.get("userId"))) {
			delBtn.setOnClickListener(new TalkActionClickListener(handler, 17, talkId, pos));
		} else {
			delBtn.setVisibility(View.GONE);
		}
		// A tap on the row opens the talk detail, with talkId and pos.
		view.setOnClickListener(new TalkDetailClickListener(activity, talkId, pos));
		return view;
	}

	/**
	 * Builds a comment row. The body comes from Base64 baseContent or from plain comment HTML, the
	 * author from Base64 baseNickname, nickname or a fixed anonymous label, and the row also gets
	 * an avatar and a shortened time.
	 */
	private static View buildCommentRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap) {
		View view;
		view = inflater.inflate(R.layout.item_card_comment, null);
		ViewFinder finder = ViewFinderUtil.getViewFinder(view);
		TextView title = (TextView) finder.findView(R.id.com_title, view);
		TextView time = (TextView) finder.findView(R.id.com_time, view);
		EmojiconTextView content = (EmojiconTextView) finder.findView(R.id.com_content, view);
		CircleImageView headPic = (CircleImageView) finder.findView(R.id.com_fa_headPic, view);
		
		try {
			String fcomment = (String) rawMap.get("baseContent");

			// A non-empty baseContent is Base64-decoded and then parsed as HTML. An empty or null
			// one falls back to the comment field parsed as HTML.
			if (!CommonUtils.isEmpty(fcomment)) {
				content.setText(Html.fromHtml(CryptoUtils.base64DecodeToString(fcomment)));
				// 链接替换为无下划线的可点击样式
				Spannable span = (Spannable) Spannable.Factory.getInstance().newSpannable(content.getText());
				// newSpannable copies the displayed text, so the links are swapped on this copy,
				// which is then set back on the view at the end of the branch.
				URLSpan[] spans = span.getSpans(0, span.length(), URLSpan.class);
				for (URLSpan rs : spans) {
					int start = span.getSpanStart(rs);
					int end = span.getSpanEnd(rs);
					span.removeSpan(rs);
					// Each URLSpan is removed and replaced by a NoLineClickSpan with the same URL
					// over the same start and end, so a range never holds both spans.
					span.setSpan(new NoLineClickSpan(rs.getURL()), start, end, 0);

				}
				content.setText(span);

			} else {
				// Fallback path when baseContent is empty. The comment HTML gets the same link
				// replacement as the decoded path.
				content.setText(Html.fromHtml((String) rawMap.get("comment")));
				Spannable span = (Spannable) Spannable.Factory.getInstance().newSpannable(content.getText());
				URLSpan[] spans = span.getSpans(0, span.length(), URLSpan.class);
				for (URLSpan rs : spans) {
					int start = span.getSpanStart(rs);
					int end = span.getSpanEnd(rs);
					span.removeSpan(rs);
					span.setSpan(new NoLineClickSpan(rs.getURL()), start, end, 0);

				}
				content.setText(span);

			}

		} catch (Exception e) {
			// Any failure above, such as bad Base64, runs the plain comment path again, so the row
			// still shows the comment text with the same link treatment before the error is
			// logged.
			content.setText(Html.fromHtml((String) rawMap.get("comment")));
			Spannable span = (Spannable) Spannable.Factory.getInstance().newSpannable(content.getText());
			URLSpan[] spans = span.getSpans(0, span.length(), URLSpan.class);
			for (URLSpan rs : spans) {
				int start = span.getSpanStart(rs);
				int end = span.getSpanEnd(rs);
				span.removeSpan(rs);
				span.setSpan(new NoLineClickSpan(rs.getURL()), start, end, 0);

			}
			content.setText(span);

			e.printStackTrace();
		}
		try {
			// The author name follows this order: decoded baseNickname, then nickname, then the
			// anonymous label.
			String name = (String) rawMap.get("baseNickname");
			if (!CommonUtils.isEmpty(name)) {
				title.setText(CryptoUtils.base64DecodeToString(name));
			} else if (!CommonUtils.isEmpty((String) rawMap.get("nickname"))) {
				title.setText((CharSequence) rawMap.get("nickname"));
			} else {
				title.setText("匿名");
			}
			// A non-empty officialFlag puts the badge drawable to the right of the name and colors
			// the name. Bounds are set first because setCompoundDrawables draws by bounds.
			if (!CommonUtils.isEmpty((String) rawMap.get("officialFlag"))) {
				Drawable drawableV = activity.getResources().getDrawable(R.drawable.lable_v_icon);
				drawableV.setBounds(0, 0, drawableV.getMinimumWidth(), drawableV.getMinimumHeight());
				title.setCompoundDrawables(null, null, drawableV, null);
				title.setTextColor(activity.getResources().getColor(R.color.text_color_red_en));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// If decoding baseNickname fails, the catch applies the fallback without it, including
			// the same badge rule.
			if (!CommonUtils.isEmpty((String) rawMap.get("nickname"))) {
				title.setText((CharSequence) rawMap.get("nickname"));
			} else {
				title.setText("匿名");
			}
			if (!CommonUtils.isEmpty((String) rawMap.get("officialFlag"))) {
				Drawable drawableV = activity.getResources().getDrawable(R.drawable.lable_v_icon);
				drawableV.setBounds(0, 0, drawableV.getMinimumWidth(), drawableV.getMinimumHeight());
				title.setCompoundDrawables(null, null, drawableV, null);
				title.setTextColor(activity.getResources().getColor(R.color.text_color_red_en));
			}
		}
		
		// The avatar URL is apiBaseUrl plus headPic, loaded through ImageLoaderHelper.
		String p = UrlConstants.apiBaseUrl+((String) rawMap.get("headPic"));
		ImageLoaderHelper.displayImage(headPic, p);
		
		try {
			// Keeps characters 5 to 15 of createTime, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd
			// HH:mm". A null or shorter value throws, the error is logged and the time text stays
			// as laid out.
			time.setText(((String) rawMap.get("createTime")).substring(5, 16));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// NicknameTouchListener gets the record and handler, not the row view.
		view.setOnTouchListener(new NicknameTouchListener(rawMap, handler));
		return view;
	}

	/**
	 * Binds an article row into item_card_article, reusing convertView. The three date views are
	 * hidden first and only the ones this item needs are shown again, so a recycled row never
	 * keeps the previous item's date layout.
	 */
	private static View buildArticleRow(BaseActivity activity, LayoutInflater inflater, HashMap rawMap,
			String args, View convertView) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_card_article, null);

		}

		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
		CircleImageView headPic = (CircleImageView) viewFinder.findView(R.id.hk_ar_iv, convertView);
		TextView title = (TextView) viewFinder.findView(R.id.hk_ar_tc, convertView);
		TextView day = (TextView) viewFinder.findView(R.id.hk_ar_time1, convertView);
		TextView year = (TextView) viewFinder.findView(R.id.hk_ar_time, convertView);
		TextView yueri = (TextView) viewFinder.findView(R.id.hk_ar_time2, convertView);
		TextView txtDesc = (TextView) viewFinder.findView(R.id.hk_ar_socre, convertView);
		// All three date views start hidden on every call; the date block below shows either the
		// day view alone or the year and month-day views.
		day.setVisibility(View.GONE);
		year.setVisibility(View.GONE);
		yueri.setVisibility(View.GONE);
	
        title.setTextColor(activity.getResources().getColor(R.color.title_content));
		txtDesc.setTextColor(activity.getResources().getColor(R.color.text_content));


		title.setText((CharSequence) rawMap.get("title"));

		// Read state for articles is keyed by contentId, not news_id.
		if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
				&& (HttpUtil.getCachedItems().contains(rawMap.get("contentId")))) {
			title.setTextColor(activity.getResources().getColor(R.color.content_header));
			txtDesc.setTextColor(activity.getResources().getColor(R.color.content_header));
		}

		// The avatar URL is the API base URL plus headPic.
		String p = UrlConstants.apiBaseUrl+((String) rawMap.get("headPic"));
		ImageLoaderHelper.displayImage(headPic, p);

		txtDesc.setText((CharSequence) rawMap.get("summary"));

		try {

			// createTime must start with a four-digit year and hold at least 10 characters.
			// Otherwise the exception is logged and all three date views stay hidden.
			String date = (String) rawMap.get("createTime");
			long dd = System.currentTimeMillis();
			// The current year as "yyyy" is compared with the first four characters of createTime.
			// For this year only characters 5 to 9 ("MM-dd") show. For other years the year and
			// MM-dd show separately, with the year in the skin title color.
			SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy");
			String sd = fmt1.format(new Date(dd));
			// 今年的只显示月日，往年的另显示年份
			if (sd.equals(date.subSequence(0, 4))) {
				day.setVisibility(View.VISIBLE);
				day.setText(date.subSequence(5, 10));
			} else {
				year.setVisibility(View.VISIBLE);
				yueri.setVisibility(View.VISIBLE);
				year.setText(date.subSequence(0, 4));
				yueri.setText(date.subSequence(5, 10));
				int color1 = ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc");

				year.setTextColor(color1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The click listener gets the title and summary views along with the record and args.
		convertView.setOnClickListener(new SpecialDetailClickListener2(title, activity, txtDesc, rawMap, args));
		return convertView;

	}
	/**
	 * Card for view type 46, where card is the args string. Types "1" to "5" each add one panel,
	 * and a click on the chart area goes to BankDetailClickListener2 with the type and card.
	 */
	private static View buildProfileRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
		ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
		chartBaseBtn.setImageResource(R.drawable.share_bt);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		// Same 5/11 height as the company cards. Type "3" below sets that identical height again
		// after adding its panel.
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("业绩信息");
			String data = (String) rawMap.get("data");
			final View vol = (new IncomeProfitPanel(activity, data, handler)).getRoot();
			chartContainer.addView(vol);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("盈利水平");
			String data = (String) rawMap.get("data");
			// Written with its package because finance and chart3 classes named LineChartPanel are
			// also used in this file.
			View cc = (new com.sy.shiye.st.charview.chartpanel.LineChartPanel(activity, data)).getRootView();
			chartContainer.addView(cc);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("资产规模结构");
			String data = (String) rawMap.get("data");
			View vol = (new AssetBarPanel(activity, data, handler)).getRootView();
			chartContainer.addView(vol);
			final int chartHeight2 = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight2));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("资产质量");
			String data = (String) rawMap.get("data");
			View chartView = (new RatioLinePanel(activity, data)).getRoot();
			chartContainer.addView(chartView);
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("资本充足");
			String data = (String) rawMap.get("data");
			chartContainer.addView(new RiskAssetPanel(activity, data, handler).getRoot());
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		// Wiring matches case 7: the module listener with both buttons, a chart click listener,
		// and a help button shown only for a non-empty helpUrl.
		baseBtn.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, baseTitle, card, rawMap, view, baseData, baseBtn, chartBaseBtn));

		// The detail listener receives the type first and then the card, the reverse of case 7's
		// CommonDetailClickListener.
		chartContainer.setOnClickListener(new BankDetailClickListener2(activity, type, card));
		if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
			chartBaseBtn.setVisibility(View.VISIBLE);
		}
		chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
		return view;
	}
	/**
	 * Card for view type 47, with no chart click listener and no help button. Types "4" and "5"
	 * pass their own number to ProfitChartView.
	 */
	private static View buildIncomeRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的收入净利润");
			String data = (String) rawMap.get("data");
			// Written with its package because a balance.panel BarChartView is used in
			// buildIncomeProfitRow.
			View barChartView = (new com.sy.shiye.st.charview.finance.BarChartView(activity, data, handler)).getRootView();
			chartContainer.addView(barChartView);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的利息净收入");
			String data = (String) rawMap.get("data");
			View barchartView = (new AmountBarChartView(activity, data, handler)).getRootView();
			chartContainer.addView(barchartView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
			baseTitle.setText("最近一期的收入结构");
			String data = (String) rawMap.get("data");
			View vol1 = (new com.sy.shiye.st.charview.finance.PieChartView(activity, data, handler)).getRootView();
			chartContainer.addView(vol1);
			final int chartHeight1 = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight1));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润环比增长率");
			String data = (String) rawMap.get("data");
			// ProfitChartView gets 4 here and 5 in the next branch, matching the type string.
			View lineView = (new ProfitChartView(activity, data, 4)).getRootView();
			chartContainer.addView(lineView);
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润同比增长率");
			String data = (String) rawMap.get("data");
			View chartView = (new ProfitChartView(activity, data, 5)).getRootView();
			chartContainer.addView(chartView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 48. Types "1" to "3" share the finance RatioChartView and differ only in
	 * the number passed; type "4" uses PercentBarChartView.
	 */
	private static View buildRoaRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的ROA、ROAA");
			String data = (String) rawMap.get("data");
			// Written with its package because chart2, balance.panel and chart4 classes named
			// RatioChartView are used elsewhere in this file.
			View ratioView = (new com.sy.shiye.st.charview.finance.RatioChartView(activity, data, 1)).getView();
			chartContainer.addView(ratioView);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的ROE、ROAE");
			String data = (String) rawMap.get("data");
			View roeView = (new com.sy.shiye.st.charview.finance.RatioChartView(activity, data, 2)).getView();
			chartContainer.addView(roeView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的净利差、净利息收益率");
			String data = (String) rawMap.get("data");
			View lineView = (new com.sy.shiye.st.charview.finance.RatioChartView(activity, data, 3)).getView();
			chartContainer.addView(lineView);
			final int chartHeight1 = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight1));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去5个半年的成本收入比");
			String data = (String) rawMap.get("data");
			View lineView = (new PercentBarChartView(activity, data, handler)).getRootView();
			chartContainer.addView(lineView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 49. CapitalRatioView gets 2 or 3, matching the type.
	 */
	private static View buildRiskRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去5个半年的风险加权资产");
			String data = (String) rawMap.get("data");
			// Written with its package because company.chart and chart2 BarChartPanel classes are
			// also used in this file.
			View riskAssetChart = (new com.sy.shiye.st.charview.finance.BarChartPanel(activity, data, handler)).getRootView();
			chartContainer.addView(riskAssetChart);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的核心一级资本充足率");
			String data = (String) rawMap.get("data");
			View rcbLineView = (new CapitalRatioView(activity, data, 2)).getRootView();
			chartContainer.addView(rcbLineView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的资本充足率");
			String data = (String) rawMap.get("data");
			View rcbLinel= (new CapitalRatioView(activity, data, 3)).getRootView();
			chartContainer.addView(rcbLinel);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 50. AssetBarCard gets 1 or 2, matching the type; types "3" and "4" use
	 * DebtPieCard and DepositChartView.
	 */
	private static View buildLoanRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的总资产及贷款");
			String data = (String) rawMap.get("data");
			// The number tells the one AssetBarCard class which of its two views this card is.
			View assetBar = (new AssetBarCard(activity, data, handler, 1)).getRootView();
			chartContainer.addView(assetBar);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的总负债及存款");
			String data = (String) rawMap.get("data");
			View loanBarcard = (new AssetBarCard(activity, data, handler, 2)).getRootView();
			chartContainer.addView(loanBarcard);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
			baseTitle.setText("最近一期的贷款结构");
			String data = (String) rawMap.get("data");
			View loanPieCard = (new DebtPieCard(activity, data, handler)).getRootView();
			chartContainer.addView(loanPieCard);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
			baseTitle.setText("最近一期的活期存款、定期存款");
			String data = (String) rawMap.get("data");
			View rca = (new DepositChartView(activity, data, handler)).getView();
			chartContainer.addView(rca);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 51. LoanRiskChart gets 2 or 3, matching the type.
	 */
	private static View buildLoanRatioRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的存贷比");
			String data = (String) rawMap.get("data");
			// Written with its package because chartpanel and chart3 classes named LineChartPanel
			// are also used here.
			View loanRatio = (new com.sy.shiye.st.charview.finance.LineChartPanel(activity, data)).getRootView();
			chartContainer.addView(loanRatio);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("最近5个半年的不良贷款");
			String data = (String) rawMap.get("data");
			View loanRisk = (new LoanRiskChart(activity, data, handler, 2)).getView();
			chartContainer.addView(loanRisk);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("最近5个半年的贷款拨备");
			String data = (String) rawMap.get("data");
			View loanRisk = (new LoanRiskChart(activity, data, handler, 3)).getView();
			chartContainer.addView(loanRisk);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去5个半年的拨备覆盖率");
			String data = (String) rawMap.get("data");
			View rca = (new PercentBarPanel(activity, data, handler)).getRootView();
			chartContainer.addView(rca);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 52, with the share and help buttons and a chart click handled by
	 * SecurityDetailClickListener. Type "2" takes the second "@" part of card as a code, so card
	 * must contain "@" for that type.
	 */
	private static View buildBusinessRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
		ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
		chartBaseBtn.setImageResource(R.drawable.share_bt);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("业绩信息");
			String data = (String) rawMap.get("data");
			View yjxx = (new ProfitBarView(activity, data, handler)).getView();
			chartContainer.addView(yjxx);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("业务水平");
			String data = (String) rawMap.get("data");
			// card.split("@")[1] is the part after the first "@": "A@B" gives "B".
			View srzcs = (new ProfitListView(activity, data, handler, card.split("@")[1])).getView();
			chartContainer.addView(srzcs);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("盈利水平");
			String data = (String) rawMap.get("data");
			View yingli = (new ProfitRateView(activity, data)).getView();
			chartContainer.addView(yingli);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("资产负债结构");
			String data = (String) rawMap.get("data");
			View gmjg = (new AssetsPileView(activity, data, handler)).getRootView();
			chartContainer.addView(gmjg);
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("风险控制");
			String data = (String) rawMap.get("data");
			View z = (new NetValueBarView(activity, data, handler)).getRootView();
			chartContainer.addView(z);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, baseTitle, card, rawMap, view, baseData, baseBtn, chartBaseBtn));

		// The detail listener gets the type and card, as in buildProfileRow.
		chartContainer.setOnClickListener(new SecurityDetailClickListener(activity, type, card));
		if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
			chartBaseBtn.setVisibility(View.VISIBLE);
		}
		// 点击帮助
		chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
		return view;
	}
	/**
	 * Card for view type 53. LineChartCard gets 3 or 4, matching the type.
	 */
	private static View buildIncomeProfitRow(BaseActivity activity, Handler handler,
			LayoutInflater inflater, HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的收入净利润");
			String data = (String) rawMap.get("data");
			// Written with its package because a finance BarChartView is used in buildIncomeRow.
			View chartView = (new com.sy.shiye.st.charview.balance.panel.BarChartView(activity, data, handler)).getView();
			chartContainer.addView(chartView);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("最近一期的收入结构");
			String data = (String) rawMap.get("data");
			View incomeView = (new BrokerIncomeStructureChart(activity, data, handler)).getView();
			chartContainer.addView(incomeView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润环比增长率");
			String data = (String) rawMap.get("data");
			View profitLineview = (new LineChartCard(activity, data, 3)).getView();
			chartContainer.addView(profitLineview);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润同比增长率");
			String data = (String) rawMap.get("data");
			View chartView = (new LineChartCard(activity, data, 4)).getView();
			chartContainer.addView(chartView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 56. Type "1" needs card to contain "@" for its code, and ProfitChartPanel
	 * gets the type's number, 2 to 5.
	 */
	private static View buildBusinessProfitRow(BaseActivity activity, Handler handler,
			LayoutInflater inflater, HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("最近一期业务利润构成");
			String data = (String) rawMap.get("data");
			// The pie chart is given the part of card after its first "@"; card without "@" throws
			// here.
			View csfb = (new BusinessProfitPieChart(activity, data, handler, card.split("@")[1])).getView();
			chartContainer.addView(csfb);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的经纪业务利润");
			String data = (String) rawMap.get("data");
			// Written with its package because a company ProfitChartPanel is used in case 7.
			View rcbLineView = (new com.sy.shiye.st.charview.balance.panel.ProfitChartPanel(activity, data, handler, 2)).getRootView();
			chartContainer.addView(rcbLineView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的投行业务利润");
			String data = (String) rawMap.get("data");
			View vol = (new com.sy.shiye.st.charview.balance.panel.ProfitChartPanel(activity, data, handler, 3)).getRootView();
			chartContainer.addView(vol);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的自营业务利润");
			String data = (String) rawMap.get("data");
			View lineView = (new com.sy.shiye.st.charview.balance.panel.ProfitChartPanel(activity, data, handler, 4)).getRootView();
			chartContainer.addView(lineView);
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的资管业务利润");
			String data = (String) rawMap.get("data");
			View lineView = (new com.sy.shiye.st.charview.balance.panel.ProfitChartPanel(activity, data, handler, 5)).getRootView();
			chartContainer.addView(lineView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 54: three ratio charts that differ only in the number passed.
	 */
	private static View buildProfitRateRow(BaseActivity activity, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的净利润率");
			String data = (String) rawMap.get("data");
			// balance.panel RatioChartView, written with its package because several classes with
			// this name are used in this file.
			View chartview0 = (new com.sy.shiye.st.charview.balance.panel.RatioChartView(activity, data, 1)).getRootView();
			chartContainer.addView(chartview0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的净资产利润率");
			String data = (String) rawMap.get("data");
			View chartView1 = (new com.sy.shiye.st.charview.balance.panel.RatioChartView(activity, data, 2)).getRootView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的总资产利润率");
			String data = (String) rawMap.get("data");
			View chartView2 = (new com.sy.shiye.st.charview.balance.panel.RatioChartView(activity, data, 3)).getRootView();
			chartContainer.addView(chartView2);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	
	/**
	 * Card for view type 57. StructurePanel gets 3 or 4, matching the type.
	 */
	private static View buildAssetRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("今年截至的资产、负债、权益");
			String data = (String) rawMap.get("data");
			// Written with its package because a chart4 BalanceSheetPanel is used in buildDebtRow.
			View chartView0 = (new com.sy.shiye.st.charview.balance.panel.BalanceSheetPanel(activity, data, handler)).getView();
			chartContainer.addView(chartView0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("最近三年及一期的资产负债率");
			String data = (String) rawMap.get("data");
			View chartView1 = (new RatioChartView2(activity, data)).getView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
			baseTitle.setText("最近一期的资产结构");
			String data = (String) rawMap.get("data");
			View chartView2 = (new StructurePanel(activity, data, handler, 3)).getView();
			chartContainer.addView(chartView2);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
			baseTitle.setText("最近一期的负债结构");
			String data = (String) rawMap.get("data");
			View chartView3 = (new StructurePanel(activity, data, handler, 4)).getView();
			chartContainer.addView(chartView3);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	
	/**
	 * Card for view type 55. DualRatioChartView gets 2, 3 or 4, matching the type.
	 */
	private static View buildNetAssetRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去5个半年的净资本");
			String data = (String) rawMap.get("data");
			View chartView0 = (new NetCapitalChartView(activity, data, handler)).getRootView();
			chartContainer.addView(chartView0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的净资本比率");
			String data = (String) rawMap.get("data");
			View chartView1 = (new DualRatioChartView(activity, data, 2)).getRootView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的负债比率");
			String data = (String) rawMap.get("data");
			View chartView2 = (new DualRatioChartView(activity, data, 3)).getRootView();
			chartContainer.addView(chartView2);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的自营业务风险比率");
			String data = (String) rawMap.get("data");
			View chartView3 = (new DualRatioChartView(activity, data, 4)).getRootView();
			chartContainer.addView(chartView3);
			// Type "4" enlarges the container to 5.5 elevenths after its chart is added: 174 * 5.5
			// = 957 for a 1920 screen.
			final int chartHeight2 = (int) ((activity.screenHeight / 11) * 5.5);
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight2));
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * View type 58, with the same six branches as case 22 but reading codes from card without an
	 * empty check. card must hold "@" for types "1" and "2", and type "2" also needs a comma in
	 * the second part. Type "6" uses RoeChartView where case 22 uses RoePeChart.
	 */
	private static View buildCompanyTabRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol_chart_last, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
		ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		RelativeLayout baseDe_Re = (RelativeLayout) view.findViewById(R.id.baseDetail_Re);

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			baseDe_Re.setVisibility(View.GONE);

			String temp1 = (String) rawMap.get("data");
			// For card "A@B", moduleKey "m" and iconFlag "f", id is "A,m,f" and code is "B".
			String id = card.split("@")[0] + "," + (String) rawMap.get("moduleKey") + ","
					+ (String) rawMap.get("iconFlag");
			String code = card.split("@")[1];
			String url = (String) rawMap.get("helpUrl");
			View t = new StockSummaryView(activity, temp1, handler, id, view, code, url).getView();
			chartContainer.addView(t);

		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
			baseTitle.setText("技术指标");
			String temp1 = (String) rawMap.get("data");
			// The code is the second comma field of the second "@" part: "A@p,q" gives "q".
			chartContainer.addView((new CompanyIndexTwoView(activity, temp1, card.split("@")[1].split(",")[1])).getView());

			final int temp2_t = (int) ((activity.screenHeight / 11) * 4.5);
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, temp2_t));

		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon07"));
			baseTitle.setText("主力资金流向");
			String temp1 = (String) rawMap.get("data");
			chartContainer.addView(new DashBoardView(activity, temp1, handler).getRootView());

			final int temp2_t = (int) ((activity.screenHeight / 11) * 3.6);
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, temp2_t));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("最近10日主力资金净流向");
			String temp1 = (String) rawMap.get("data");
			chartContainer.addView(new FundFlowChartView(activity, temp1, handler).getRootView());

			final int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("股价走势对比");
			String temp1 = (String) rawMap.get("data");

			chartContainer.addView(new ValuationChartPanel(activity, temp1).getRootView());

			final int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
		} else if ("6".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon08"));
			baseTitle.setText("行业内估值分布"
					+ (CommonUtils.isEmpty((String) rawMap.get("tradeName")) ? "" : ("- " + (String) rawMap
							.get("tradeName"))));
			String temp1 = (String) rawMap.get("data");

			// RoeChartView gets an empty string as its last argument, as RoePeChart does in case
			// 22.
			chartContainer.addView(new RoeChartView(activity, temp1, handler, "").getView());

			final int chartHeight = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));
		}

		baseBtn.setOnTouchListener(new ModuleIconTouchListener(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn, chartBaseBtn));

		if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
			chartBaseBtn.setVisibility(View.VISIBLE);
		}
		chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
		return view;
	}
	/**
	 * Card for view type 64, with share and help buttons. Chart clicks go to
	 * InsureDetailClickListener with the type and card.
	 */
	private static View buildValuationRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);
		ImageButton chartBaseBtn = (ImageButton) view.findViewById(R.id.chartBaseBtn);
		chartBaseBtn.setImageResource(R.drawable.share_bt);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("业绩信息");
			String data = (String) rawMap.get("data");
			View barchartView = (new IncomeProfitView(activity, data, handler)).getView();
			chartContainer.addView(barchartView);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("内含价值");
			String data = (String) rawMap.get("data");
			View ratioView = (new BarChartHolder(activity, data, handler)).getView();
			chartContainer.addView(ratioView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("盈利水平");
			String data = (String) rawMap.get("data");
			// Written with its package because chartpanel and finance classes named LineChartPanel
			// are also used in this file.
			View roeView = (new com.sy.shiye.st.charview.chart3.LineChartPanel(activity, data)).getView();
			chartContainer.addView(roeView);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("资产负债结构");
			String data = (String) rawMap.get("data");
			View lineView = (new AssetsRatioView(activity, data)).getView();
			chartContainer.addView(lineView);
		} else if ("5".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("运营能力");
			String data = (String) rawMap.get("data");
			View lineView = (new WithdrawRateView(activity, data)).getView();
			chartContainer.addView(lineView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, baseTitle, card, rawMap, view, baseData, baseBtn, chartBaseBtn));

		// Same order of arguments as the other detail listeners in the helpers: activity, type,
		// card.
		chartContainer.setOnClickListener(new InsureDetailClickListener(activity, type, card));
		if (!CommonUtils.isEmpty((String) rawMap.get("helpUrl"))) {
			chartBaseBtn.setVisibility(View.VISIBLE);
		}
		chartBaseBtn.setOnTouchListener(new HelpBookTouchListener(activity, rawMap));
		return view;
	}
	/**
	 * Card for view type 59. Type "3" sets the same 5/11 height again after adding its chart.
	 */
	private static View buildEarningsRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的收入净利润");
			String data = (String) rawMap.get("data");
			View chartView = (new BarChartCard(activity, data, handler)).getView();
			chartContainer.addView(chartView);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去三年及一期的已赚保费");
			String data = (String) rawMap.get("data");
			View incomeView = (new BarLineChartPanel(activity, data, handler)).getView();
			chartContainer.addView(incomeView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润环比增长率");
			String data = (String) rawMap.get("data");
			// chart4 LineChartCard with 3 here and 4 in the next branch, matching the type.
			View profitLineview = (new com.sy.shiye.st.charview.chart4.LineChartCard(activity, data, 3)).getView();
			chartContainer.addView(profitLineview);
			final int chartHeight1 = (activity.screenHeight / 11) * 5;
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight1));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个季度收入利润同比增长率");
			String data = (String) rawMap.get("data");
			View chartView = (new com.sy.shiye.st.charview.chart4.LineChartCard(activity, data, 4)).getView();
			chartContainer.addView(chartView);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 61. BarLineChartView gets 1, 3 or 4, matching the type, and type "2" uses
	 * ValueChartView.
	 */
	private static View buildInvestRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的内含价值");
			String data = (String) rawMap.get("data");
			// Written with its package because a company.chart BarLineChartView is used in case 9.
			View chartView3 = (new com.sy.shiye.st.charview.chart4.BarLineChartView(activity, data, handler, 1)).getView();
			chartContainer.addView(chartView3);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的每股价值");
			String data = (String) rawMap.get("data");
			View ratioView = (new ValueChartView(activity, data)).getView();
			chartContainer.addView(ratioView);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的有效业务价值");
			String data = (String) rawMap.get("data");
			View chartView0 = (new com.sy.shiye.st.charview.chart4.BarLineChartView(activity, data, handler, 3)).getView();
			chartContainer.addView(chartView0);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			baseTitle.setText("过去5个半年的新业务价值");
			String data = (String) rawMap.get("data");
			View chartView01 = (new com.sy.shiye.st.charview.chart4.BarLineChartView(activity, data, handler, 4)).getView();
			chartContainer.addView(chartView01);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 60, built on a view named ongzi. RatioChartView gets 2 or 3, matching the
	 * type; type "1" uses LineChartHolder.
	 */
	private static View buildInvestYieldRow(BaseActivity activity, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View ongzi = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) ongzi.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) ongzi.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) ongzi.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) ongzi.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) ongzi.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的净利润率");
			String data = (String) rawMap.get("data");
			View chartview0 = (new LineChartHolder(activity, data)).getView();
			chartContainer.addView(chartview0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去三年及一期的资产利润率");
			String data = (String) rawMap.get("data");
			// chart4 RatioChartView, written with its package to pick it among the classes of that
			// name used here.
			View chartView1 = (new com.sy.shiye.st.charview.chart4.RatioChartView(activity, data, 2)).getView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的投资收益率");
			String data = (String) rawMap.get("data");
			View chartView2 = (new com.sy.shiye.st.charview.chart4.RatioChartView(activity, data, 3)).getView();
			chartContainer.addView(chartView2);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, ongzi, baseData, baseBtn));

		return ongzi;
	}
	/**
	 * Card for view type 62: four RatioChartCard charts, each given the type's number.
	 */
	private static View buildRetentionRow(BaseActivity activity, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的退保率");
			String data = (String) rawMap.get("data");
			// RatioChartCard takes no handler, which is why this helper has none.
			View chartView0 = (new RatioChartCard(activity, data, 1)).getView();
			chartContainer.addView(chartView0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的偿付能力充足率");
			String data = (String) rawMap.get("data");
			View chartView1 = (new RatioChartCard(activity, data, 2)).getView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的个人寿险业务13个月继续率");
			String data = (String) rawMap.get("data");
			View chartView2 = (new RatioChartCard(activity, data, 3)).getView();
			chartContainer.addView(chartView2);
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("过去5个半年的个人寿险业务25个月继续率");
			String data = (String) rawMap.get("data");
			View chartView3 = (new RatioChartCard(activity, data, 4)).getView();
			chartContainer.addView(chartView3);
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * Card for view type 63. Types "3" and "4" switch the container to WRAP_CONTENT after adding
	 * the balance panel, replacing the fixed 5/11 height.
	 */
	private static View buildDebtRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, String card) {
		View view = inflater.inflate(R.layout.item_base_vol, null);

		ImageView baseIcon = (ImageView) view.findViewById(R.id.baseIcon_Img);
		TextView baseTitle = (TextView) view.findViewById(R.id.baseTitle_Tv);
		baseTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

		TextView baseData = (TextView) view.findViewById(R.id.baseData_Tv);
		ImageButton baseBtn = (ImageButton) view.findViewById(2131165399);

		RelativeLayout chartContainer = (RelativeLayout) view.findViewById(R.id.chartContainer);
		int chartHeight = (activity.screenHeight / 11) * 5;
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight));

		String type = (String) rawMap.get("type");
		if ("1".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
			baseTitle.setText("最近三年及一期的资产负债率");
			String data = (String) rawMap.get("data");
			View chartView0 = (new SingleLineChartView(activity, data)).getView();
			chartContainer.addView(chartView0);
		} else if ("2".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("过去5个半年的投资资产");
			String data = (String) rawMap.get("data");
			View chartView1 = (new InvestmentAssetPanel(activity, data, handler)).getRootView();
			chartContainer.addView(chartView1);
		} else if ("3".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("最近一年的投资资产结构");
			String data = (String) rawMap.get("data");
			// Written with its package because a balance.panel BalanceSheetPanel is used in
			// buildAssetRow.
			View chartView2 = (new com.sy.shiye.st.charview.chart4.BalanceSheetPanel(activity, data, handler, 3)).getRootView();
			chartContainer.addView(chartView2);
			// WRAP_CONTENT lets the container take the panel's full height instead of the 870
			// pixels a 1920 screen would give.
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else if ("4".equals(type)) {
			baseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			baseTitle.setText("最近一年的负债结构");
			String data = (String) rawMap.get("data");
			View chartView3 = (new com.sy.shiye.st.charview.chart4.BalanceSheetPanel(activity, data, handler, 4)).getRootView();
			chartContainer.addView(chartView3);
			chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		baseBtn.setFocusable(true);
		baseBtn.setFocusableInTouchMode(true);
		baseBtn.requestFocus();
		baseBtn.requestFocusFromTouch();
		baseBtn.setOnTouchListener(new ModuleTapHandler(type, activity, baseTitle, card, rawMap, view, baseData, baseBtn));

		return view;
	}
	/**
	 * 关注推荐
	 * @return
	 */
	private static View buildFollowRow(BaseActivity activity, Handler handler, LayoutInflater inflater,
			HashMap rawMap, int position, View convertView) {
		// Reuses convertView when it is non-null, so every field below is set again for the
		// current record.
		View followView = convertView;

		if (convertView == null) {
			followView = inflater.inflate(R.layout.item_follow, null);
		}

		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(followView);
		CircleImageView iconIma = (CircleImageView) viewFinder.findView(R.id.follow_header_img, followView);

		TextView nameTv = (TextView) viewFinder.findView(R.id.follow_name_tv, followView);
		TextView desTv = (TextView) viewFinder.findView(R.id.follow_des_tv, followView);
		TextView joinTv = (TextView) viewFinder.findView(R.id.follow_join_tv, followView);

		// The name and description come straight from name and attestation. The avatar URL is
		// apiBaseUrl plus headPic.
		nameTv.setText((CharSequence) rawMap.get("name"));
		String headStr = UrlConstants.apiBaseUrl+(String) rawMap.get("headPic");
		ImageLoaderHelper.displayImage(iconIma, headStr);

		desTv.setText((CharSequence) rawMap.get("attestation"));

		// valid "0" shows the follow state with the skin button and color. Any other value, null
		// included, shows the cancel state on follow_defaut with white text.
		String valid = (String) rawMap.get("valid");
		try {
			if ("0".equals(valid)) {
				joinTv.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_special_addbtn"));
				joinTv.setText("关注");
				int color = ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc");

				joinTv.setTextColor(color);
			} else {
				joinTv.setBackgroundResource(R.drawable.follow_defaut);
				joinTv.setText("取消");
				int text_color = activity.getResources().getColor(R.color.text_color_white_en);

				joinTv.setTextColor(text_color);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener captures valid as it is read now, together with the position, record and
		// handler.
		joinTv.setOnClickListener(new ColumnistClickListener(position, rawMap, valid, handler));

		// A tap anywhere else on the row goes to SpecialPageClickListener with the record.
		followView.setOnClickListener(new SpecialPageClickListener(activity, rawMap));
		return followView;
	}
	private static View buildSimilarNewsRow(BaseActivity activity, LayoutInflater inflater,
			HashMap rawMap) {
		// Builds a headline row with a strip of similar news source icons, a title, a source name,
		// a summary and a time. A new view is inflated on each call.
		View relatedNewsView = inflater.inflate(R.layout.effect_news, null);

		TextView newsTitle = (TextView) relatedNewsView.findViewById(R.id.news_title_tv);
		TextView similarTitle = (TextView) relatedNewsView.findViewById(R.id.similar_news_title_tv);
		TextView newsSummary = (TextView) relatedNewsView.findViewById(R.id.news_summary_tv);
		TextView seeDetailTv = (TextView) relatedNewsView.findViewById(R.id.see_detail_tv);
		TextView newsTime = (TextView) relatedNewsView.findViewById(R.id.news_time_tv);
		ImageView sourceIma = (ImageView) relatedNewsView.findViewById(R.id.news_source_ima);
		ImageView seeDetailIma = (ImageView) relatedNewsView.findViewById(R.id.see_detail_ima);

		// Icons are added to this LinearLayout, which starts empty because the row is always
		// freshly inflated.
		final LinearLayout layoutLL = (LinearLayout) relatedNewsView.findViewById(R.id.ll_layout);

		try {
			JSONArray similarNews =  new JSONArray((String) rawMap.get("similarity"));

			// An empty similarity array hides the see-detail text and arrow. A missing or invalid
			// one throws, is logged, and leaves them visible with no icons.
			if (similarNews.length() == 0) {
				seeDetailTv.setVisibility(View.GONE);
				seeDetailIma.setVisibility(View.GONE);
			} else {
				// At most six sources are shown: 9 entries give 6 icons and 4 entries give 4.
				int maxSize = 0;
				
				// 最多显示6个来源
				if (similarNews.length() > 6) {
					maxSize = 6;
				} else {
					maxSize = similarNews.length();
				}

				for (int i = 0; i < maxSize; i++) {
					View itemView = inflater.inflate(R.layout.similarity_item, null);
					ImageView similarIma = (ImageView) itemView.findViewById(R.id.similar_news_ima);
					ImageView similarDvider = (ImageView) itemView.findViewById(R.id.similar_dvider_ima);
					// The icon is looked up by name, built from a fixed prefix and the entry's
					// source value. getIdentifier returns 0 when no drawable has that name.
					int id = activity.getResources().
									getIdentifier("headline02_itemsicon" + JsonHelper.getStringAt(similarNews,
											"source", i), "drawable", activity.getPackageName());
					similarIma.setImageResource(id);

					similarDvider.setVisibility(View.VISIBLE);
					// Every icon but the last gets a divider. The divider is set visible first and
					// then hidden for index maxSize - 1.
					if (i == (maxSize - 1)) {
						similarDvider.setVisibility(View.GONE);
					}

					// Width 0 with weight 1.0 splits the strip evenly, so four icons each take a
					// quarter of it.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
					itemView.setLayoutParams(params);

					// Each icon's listener gets the whole array and its own index.
					itemView.setOnClickListener(new HeadLineClickListener(activity, similarNews, i));
					layoutLL.addView(itemView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The title color is set before the read check; a news_id found in the cached items grays
		// it.
		newsTitle.setTextColor(activity.getResources().getColor(R.color.news_color));
		newsTitle.setText((CharSequence) rawMap.get("title"));

		if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
				&& (HttpUtil.getCachedItems().contains(rawMap.get("news_id")))) {
			newsTitle.setTextColor(activity.getResources().getColor(R.color.content_header));
		}

		try {
			sourceIma.setImageResource(activity.getResources().
					getIdentifier("headline02_itemicon" + (String) rawMap.get("source"), "drawable", activity.getPackageName()));
			// source must parse as an int and be a valid index into AppConfig.newsSources.
			// Otherwise the exception is logged and newsSummary keeps its layout text, while the
			// source icon above may already be set.
			newsSummary.setText(AppConfig.newsSources[Integer.parseInt((String) rawMap.get("source"))]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Summary entries are appended as their string forms with no separator. The joined
			// text goes into similarTitle, which is grayed when the item has been read.
			JSONArray summarys = new JSONArray((String) rawMap.get("summary"));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < summarys.length(); i++) {
				sb.append(summarys.get(i));
			}

			similarTitle.setText(sb.toString());

			if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
					&& (HttpUtil.getCachedItems().contains(rawMap.get("news_id")))) {
				similarTitle.setTextColor(activity.getResources().getColor(R.color.content_header));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// created_time is shown as it arrives.
		newsTime.setText((CharSequence) rawMap.get("created_time"));

		// The row click gets both title views and the record.
		relatedNewsView.setOnClickListener(new HeadLineDetailClickListener(newsTitle, activity, similarTitle, rawMap));

		return relatedNewsView;
	}
	/**
	 * Binds a content row into cp_content, reusing convertView. The unread flag, colors, texts and
	 * all four click listeners are set again on each call.
	 */
	private static View buildContentRow(BaseActivity activity, LayoutInflater inflater,
			HashMap rawMap, View convertView) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cp_content, null);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(convertView);
		CircleImageView iconIma = (CircleImageView) viewFinder.findView(R.id.hk_ar_iv, convertView);
		TextView nameTv = (TextView) viewFinder.findView(R.id.cp_content_name_tv, convertView);
		TextView titleTv = (TextView) viewFinder.findView(R.id.cp_content_title_tv, convertView);
		TextView dateTv = (TextView) viewFinder.findView(R.id.cp_content_date_tv, convertView);
		TextView desTv = (TextView) viewFinder.findView(R.id.cp_content_des_tv, convertView);
		TextView souceTv = (TextView) viewFinder.findView(R.id.hk_ar_tc, convertView);
		ImageView draftFLagIma = (ImageView) viewFinder.findView(R.id.cp_content_draftFLag_ima, convertView);

		RelativeLayout detailLayout = (RelativeLayout) viewFinder.findView(R.id.cp_comment_detail_RE, convertView);
		// The background is a skin drawable looked up by name, even though it is held in a
		// variable called color.
		int color = ChartUtils.getSkinDrawableId(activity, "_special_itemcontentbg");

		detailLayout.setBackgroundResource(color);

		// 未读标记
		if ("0".equals(rawMap.get("readFlag"))) {
			draftFLagIma.setVisibility(View.VISIBLE);
		} else {
			draftFLagIma.setVisibility(View.GONE);
		}

		nameTv.setText((CharSequence) rawMap.get("name"));

		String headStr = UrlConstants.apiBaseUrl+(String) rawMap.get("headPic");
		ImageLoaderHelper.displayImage(iconIma, headStr);
		desTv.setText((CharSequence) rawMap.get("summary"));

		try {
			// Shows the first 16 characters of createTime, for example "yyyy-MM-dd HH:mm",
			// followed by a fixed suffix. A null or shorter value is logged and the date keeps its
			// previous text.
			dateTv.setText(((String) rawMap.get("createTime")).substring(0, 16) + "发表");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Colors are reset before the read check. A contentId found in the cached items grays the
		// title and gives the summary cp_content_des_color.
		titleTv.setTextColor(activity.getResources().getColor(R.color.title_content));
		desTv.setTextColor(activity.getResources().getColor(R.color.content_header));

		titleTv.setText((CharSequence) rawMap.get("title"));

		if ((HttpUtil.getCachedItems() != null) && (HttpUtil.getCachedItems().size() > 0)
				&& (HttpUtil.getCachedItems().contains(rawMap.get("contentId")))) {
			titleTv.setTextColor(activity.getResources().getColor(R.color.content_header));
			desTv.setTextColor(activity.getResources().getColor(R.color.cp_content_des_color));
		}

		// Each of the four click targets gets its own listener. The source, name and avatar
		// listeners also get the unread flag image, and the row listener gets the title and
		// summary views.
		souceTv.setOnClickListener(new SpecialBannerDismissListener(draftFLagIma, activity, rawMap));
		nameTv.setOnClickListener(new SpecialBannerClickListener(draftFLagIma, activity, rawMap));
		iconIma.setOnClickListener(new SpecialColumnClickListener(draftFLagIma, activity, rawMap));
		convertView.setOnClickListener(new ContentDetailClickListener(titleTv, activity, desTv, rawMap));
		return convertView;
	}
}
