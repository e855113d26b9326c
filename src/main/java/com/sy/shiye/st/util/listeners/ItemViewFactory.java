/*
 * Builds the row views that list adapters display, from one static entry point that switches on an
 * integer item type. Each row reads String values from a raw HashMap by fixed keys. Most
 * chart-module rows also take a second string, data2, which is split first on "@" and then on ","
 * to give context to charts and dialog listeners. Simple rows refill a recycled view when one is
 * passed in. Module rows inflate a new layout every time, choose an icon, title and chart from the
 * map's "type" value, size the chart container from the screen height and attach touch listeners.
 * The list-container rows nest a MyScrollListView whose MyViewAdapter is built with item codes 16,
 * 17, 18 or 25, the same codes this switch handles.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.adapter.shareindex.UsStockItemListAdapter;
import com.sy.shiye.st.charview.stocktable.ContrastView;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.indicator.CompanyProfileView;
import com.sy.shiye.st.charview.indicator.InsideTradeSummaryView;
import com.sy.shiye.st.charview.indicator.InstitutionHoldingChartView;
import com.sy.shiye.st.charview.indicator.ManagementListView;
import com.sy.shiye.st.charview.indicator.PeRoeBobbleView;
import com.sy.shiye.st.charview.indicator.PieChartPanel;
import com.sy.shiye.st.charview.us.finance.BalanceSheetView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.RoundProgressBar;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sy.shiye.st.charview.us.finance.TurnoverChartView;
import com.sy.shiye.st.charview.us.finance.TrendChartView;
import com.sy.shiye.st.charview.us.finance.RatioBarView;
import com.sy.shiye.st.charview.us.finance.MarginChartView;
import com.sy.shiye.st.charview.us.finance.LiquidityView;
import com.sy.shiye.st.charview.us.finance.IncomeProfitChartView;
import com.sy.shiye.st.charview.us.finance.GrowthRateChartView;
import com.sy.shiye.st.charview.us.finance.FundPileView;
import com.sy.shiye.st.charview.us.finance.ExpenseRatioPanel;
import com.sy.shiye.st.charview.us.finance.EbitdaChartView;
import com.sy.shiye.st.charview.us.finance.EbitdaChartPanel;
import com.sy.shiye.st.charview.us.finance.DualAxisChartView;
import com.sy.shiye.st.charview.us.finance.CashFlowView2;
import com.sy.shiye.st.charview.us.finance.CashDebtChartPanel;
import com.sy.shiye.st.charview.indicator.TurnoverPanel;
import com.sy.shiye.st.charview.indicator.ProfitChartView;
import com.sy.shiye.st.charview.indicator.IncomeProfitPanel;
import com.sy.shiye.st.charview.indicator.CashFlowPanel2;
import com.sy.shiye.st.charview.us.finance.DebtCoverView;
import com.sy.shiye.st.charview.indicator.BalanceSheetChartView;
import com.sy.shiye.st.charview.indicator.BalanceChartView;
import com.sy.shiye.st.charview.chart.YieldChartView;
import com.sy.shiye.st.charview.chart.ScrollChartView;
import com.sy.shiye.st.charview.chart.EarningRatePanel;
import com.sy.shiye.st.charview.us.finance.DebtPanel;
import com.sy.shiye.st.charview.us.finance.CashFlowView;
import com.sy.shiye.st.charview.us.finance.AssetDebtRatioView;
import com.sy.shiye.st.charview.indicator.ValuationTabView;
import com.sy.shiye.st.charview.indicator.USValuetionChartOne;
import com.sy.shiye.st.charview.indicator.BrokerRankView;

/**
 * Has no fields, so builders share nothing between calls except what they read from the activity,
 * HttpUtil, AppConfig and UrlConstants.
 */
public final class ItemViewFactory {
	/**
	 * Builds (or refills) the list item view for the given item type; returns null for unknown types.
	 */
	public static View createItemView(BaseActivity activity, Handler handler, int type, HashMap data, String data2, int position, View view) {
		// The inflater comes from the activity's system service and is passed to every helper. The
		// view parameter is the recycled row or null, position is the row index used for striping
		// and colouring, and data2 is the "@"-separated context string. Every layout is inflated
		// with a null root, so nothing here attaches a row to a parent; the caller places the
		// returned view.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Cases 2, 3, 4, 6, 18, 21 and 26, and the helpers for 16, 17, 20 and 25, reuse a non-null
		// view, so they must overwrite every field and listener they touch. Cases 1, 5, 7 to 14,
		// 19, 23 and 24 always inflate, and any recycled view passed with those types is dropped.
		// Cases 15 and 22 reuse only a bare MyScrollListView.
		switch (type) {
		// Valuation module: the chart depends on the map's "type" values "1" to "5". Any other
		// value leaves the chart container as inflated, but the dialog and help listeners below
		// are still attached.
		case 1: {
			View moduleView = inflater.inflate(R.layout.val_chartonitemlayout, null);
			// Child lookups use fixed numeric ids. The same ids are also looked up in
			// us_equlitychart_itemlayout and finance_itemlayout, so each of those layouts must
			// hold views of these classes under them, or the casts or later calls fail.
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			// The title colour is resolved through ChartUtils from the key "_ipo_ps_toptc". The
			// same key colours every module title and list header in this file.
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			ImageButton helpBt = (ImageButton) moduleView.findViewById(2131165401);
			// These four calls let the dialog button take focus even while the device is in touch
			// mode. Here they run before the chart is added; cases 7 to 14 and 23 make the same
			// calls after adding theirs.
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			RelativeLayout extraLayout = (RelativeLayout) moduleView.findViewById(2131165404);
			// Each comparison puts the literal first and calls equals on it, so a missing "type"
			// key matches no branch instead of throwing.
			String moduleType = (String) data.get("type");
			// data2 is expected in the form "A@B,C". The part before "@" goes into the chart's
			// context string, and the part after it is passed whole here but split on "," for
			// subtypes 2, 3 and 5. An empty data2 gives the charts empty strings, but a non-empty
			// data2 without "@" makes index 1 throw.
			if ("1".equals(moduleType)) {
				// LinearLayout.LayoutParams are set on the container, so in each of these layouts
				// the chart container's parent must be a LinearLayout. Subtype 1 sizes to its
				// content and hides the extra layout; no other subtype does this.
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				extraLayout.setVisibility(View.GONE);
				// Clears any children the inflated layout placed in the container before the
				// chart's root view is added.
				chartLayout.removeAllViews();
				// The context string joins data2's first part, moduleKey and iconFlag with commas.
				// For example, data2 "A@B,C", moduleKey "k" and iconFlag "1" give "A,k,1". The
				// chart also receives the whole module view, "B,C" and helpUrl.
				chartLayout.addView(new USValuetionChartOne(activity, (String) data.get("data"), handler,
						CommonUtils.isEmpty(data2) ? "" : data2.split("@")[0] + "," + (String) data.get("moduleKey") + "," + (String) data.get("iconFlag"),
						moduleView, CommonUtils.isEmpty(data2) ? "" : data2.split("@")[1], (String) data.get("helpUrl")).getRootView());
			} else if ("2".equals(moduleType)) {
				// Subtypes 2 to 5 set a fixed icon and title string. Subtype 1 keeps the layout's
				// own and hands the module view to USValuetionChartOne instead.
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u80a1\u4ef7\u6da8\u8dcc\u5e45\u60c5\u51b5");
				// Only the second comma field after "@" reaches the tab view: "A@B,C" yields "C",
				// and "A@B" with no comma throws on index 1.
				chartLayout.addView(new ValuationTabView(activity, (String) data.get("data"), CommonUtils.isEmpty(data2) ? "" : data2.split("@")[1].split(",")[1]).getRootView());
				// The height divides before it multiplies. A screenHeight of 1920 gives 1920 / 11
				// = 174, then 174 * 5.5 = 957.0, which is cast to 957 px. Dividing first drops the
				// remainder; 1920 * 5.5 / 11 would give 960.
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (activity.screenHeight / 11 * 5.5)));
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon32"));
				titleText.setText("\u6295\u884c\u8bc4\u7ea7\u60c5\u51b5");
				chartLayout.addView(new BrokerRankView(activity, (String) data.get("data"), CommonUtils.isEmpty(data2) ? "" : data2.split("@")[1].split(",")[1]).getListView());
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon08"));
				titleText.setText("\u884c\u4e1a\u5185\u4f30\u503c\u5206\u5e03");
				// This chart receives an empty context string whatever data2 holds.
				chartLayout.addView(new PeRoeBobbleView(activity, (String) data.get("data"), handler, "").getView());
				// With a screenHeight of 1920 this gives 174 * 5 = 870 px, the same height most
				// finance modules below use.
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u53ef\u6bd4\u516c\u53f8\u4f30\u503c");
				// ContrastView takes a numeric code. This module passes 0, and the finance modules
				// below pass 100 to 106, one per case.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 0, CommonUtils.isEmpty(data2) ? "" : data2.split("@")[1].split(",")[1]).getView());
			}
			// The dialog listener receives the title, the raw data2, the map and the module's own
			// views. Unlike the listener in case 5, it is not given moduleType.
			dialogBt.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, titleText, data2, data, moduleView, moreTV, dialogBt, helpBt));
			// The help button is only ever made visible here, never hidden. Because moduleView is
			// freshly inflated, an empty helpUrl leaves the layout's own visibility in place.
			if (!CommonUtils.isEmpty((String) data.get("helpUrl"))) {
				helpBt.setVisibility(View.VISIBLE);
			}
			helpBt.setOnTouchListener(new HelpBookTouchListener6(activity, data));
			// Returns the new module view, discarding any recycled view that was passed in.
			view = moduleView;
			break;
		}
		// Rating row: refills the recycled view when one is given, otherwise inflates
		// us_valuetion_itemlayout3.
		case 2: {
			if (view == null)
				view = inflater.inflate(R.layout.us_valuetion_itemlayout3, null);
			// Child views are found through the ViewFinder obtained for this row view rather than
			// with findViewById.
			ViewFinder viewFinderF = ViewFinderUtil.getViewFinder(view);
			TextView reportDate = (TextView) viewFinderF.findView(2131165446, view);
			TextView orgName = (TextView) viewFinderF.findView(2131165447, view);
			TextView rating = (TextView) viewFinderF.findView(2131165448, view);
			TextView targetPrice = (TextView) viewFinderF.findView(2131165449, view);
			// The padding is in raw pixels (50 top and bottom), so it does not scale with screen
			// density.
			view.setPadding(0, 50, 0, 50);
			// Rows alternate backgrounds: even positions (0, 2, ...) use the skin colour and odd
			// ones a fixed colour resource. Both branches set a colour, which lets a recycled row
			// drop its previous stripe.
			if (position % 2 == 0) {
				view.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
			} else {
				view.setBackgroundColor(activity.getResources().getColor(2131427330));
			}
			// An empty or missing broker, exp_price or grade shows "--". rank_date is set as is,
			// so a missing value leaves the field blank.
			orgName.setText(CommonUtils.isEmpty((String) data.get("broker")) ? "--" : (String) data.get("broker"));
			targetPrice.setText(CommonUtils.isEmpty((String) data.get("exp_price")) ? "--" : (String) data.get("exp_price"));
			rating.setText(CommonUtils.isEmpty((String) data.get("grade")) ? "--" : (String) data.get("grade"));
			reportDate.setText((CharSequence) data.get("rank_date"));
			// Only the target-price column is shrunk, to 11 dip.
			targetPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
			break;
		}
		// News row: recycled when possible, with read state taken from the ids cached by HttpUtil.
		case 3: {
			if (view == null)
				view = inflater.inflate(R.layout.news_itemlayout04, null);
			ViewFinder viewFinderR = ViewFinderUtil.getViewFinder(view);
			TextView time = (TextView) viewFinderR.findView(2131165669, view);
			TextView summary = (TextView) viewFinderR.findView(2131165672, view);
			TextView title = (TextView) viewFinderR.findView(2131165667, view);
			TextView source = (TextView) viewFinderR.findView(2131165674, view);
			// The default colours are set first on every call. Without this, a recycled row that
			// was shown as read would keep the read colour when reused for an unread item.
			title.setTextColor(activity.getResources().getColor(2131427336));
			summary.setTextColor(activity.getResources().getColor(2131427340));
			title.setText((CharSequence) data.get("title"));
			// An item counts as read when its news_id is in HttpUtil.getCachedItems(). The null
			// and size checks let a null or empty cache fall through to the default colours.
			if (HttpUtil.getCachedItems() != null && HttpUtil.getCachedItems().size() > 0 && HttpUtil.getCachedItems().contains(data.get("news_id"))) {
				title.setTextColor(activity.getResources().getColor(2131427359));
				summary.setTextColor(activity.getResources().getColor(2131427359));
			}
			summary.setText((CharSequence) data.get("summary"));
			source.setText((CharSequence) data.get("source"));
			time.setText((CharSequence) data.get("created_time"));
			// The touch listener receives both text views, the activity and the map.
			view.setOnTouchListener(new UsNewsTouchListener(title, activity, summary, data));
			break;
		}
		// Three-column row whose text colour is chosen by position, not by data.
		case 4: {
			if (view == null)
				view = inflater.inflate(R.layout.us_equity_chartthree_item, null);
			ViewFinder viewFinderEps = ViewFinderUtil.getViewFinder(view);
			TextView item1TV = (TextView) viewFinderEps.findView(2131165446, view);
			TextView item2TV = (TextView) viewFinderEps.findView(2131165447, view);
			TextView item3TV = (TextView) viewFinderEps.findView(2131165448, view);
			item1TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
			item2TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
			item3TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
			// Position 1 uses one colour, position 2 another, and every other position, including
			// 0, a third. All three columns are always recoloured, so a recycled row never keeps
			// an old colour.
			if (position == 1) {
				item1TV.setTextColor(activity.getResources().getColor(2131427690));
				item2TV.setTextColor(activity.getResources().getColor(2131427690));
				item3TV.setTextColor(activity.getResources().getColor(2131427690));
			} else if (position == 2) {
				item1TV.setTextColor(activity.getResources().getColor(2131427691));
				item2TV.setTextColor(activity.getResources().getColor(2131427691));
				item3TV.setTextColor(activity.getResources().getColor(2131427691));
			} else {
				item1TV.setTextColor(activity.getResources().getColor(2131427385));
				item2TV.setTextColor(activity.getResources().getColor(2131427385));
				item3TV.setTextColor(activity.getResources().getColor(2131427385));
			}

			// The "one", "two" and "three" values are set without fallbacks, so a missing key
			// shows an empty cell.
			item1TV.setText((CharSequence) data.get("one"));
			item2TV.setText((CharSequence) data.get("two"));
			item3TV.setText((CharSequence) data.get("three"));
			break;
		}
		// Company module, built like case 1 but with its own layout and subtypes. Its dialog
		// listener also receives moduleType.
		case 5: {
			View moduleView = inflater.inflate(R.layout.us_equlitychart_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			ImageButton helpBt = (ImageButton) moduleView.findViewById(2131165401);
			// investorTV is looked up for every subtype, but only subtype 5 shows it and gives it
			// text and a listener.
			TextView investorTV = (TextView) moduleView.findViewById(2131165446);
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			moduleView.findViewById(2131165404);
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
				titleText.setText("\u673a\u6784\u6301\u80a1\u91cf");
				// With a screenHeight of 1920 this gives 174 * 3.3 = 574.2, cast to 574 px.
				// Subtype 2 gives 174 * 4 = 696 and subtype 3 gives 174 * 3.5 = 609.
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (activity.screenHeight / 11 * 3.3)));
				// Only subtype 1 clears layout-provided children; the other subtypes add their
				// chart without clearing.
				chartLayout.removeAllViews();
				chartLayout.addView(new InstitutionHoldingChartView(activity, (String) data.get("data")).getView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon13"));
				titleText.setText("\u673a\u6784\u6301\u80a1\u524d\u4e94\u540d");
				chartLayout.addView(new PieChartPanel(activity, (String) data.get("data")).getView());
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 4));
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon30"));
				titleText.setText("\u5185\u5e55\u4ea4\u6613\u6458\u8981");
				chartLayout.addView(new InsideTradeSummaryView(activity, (String) data.get("data")).getView());
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (activity.screenHeight / 11 * 3.5)));
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon31"));
				titleText.setText("\u4e3b\u8981\u9ad8\u5c42\u7ba1\u7406\u4eba\u5458");
				chartLayout.addView(new ManagementListView(activity, (String) data.get("data")).getView());
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon14"));
				titleText.setText("\u516c\u53f8\u7b80\u4ecb");
				// INVISIBLE, not GONE, keeps the dialog button's space in the header. Its touch
				// listener is still attached below.
				dialogBt.setVisibility(View.INVISIBLE);
				// The investor link is shown only when urlInvestor is non-empty, but its text and
				// listener are set either way.
				if (!CommonUtils.isEmpty((String) data.get("urlInvestor"))) {
					investorTV.setVisibility(View.VISIBLE);
				}
				chartLayout.addView(new CompanyProfileView(activity, (String) data.get("data")).getView());
				// Wrapping the string resource in <u> through Html.fromHtml underlines the text.
				investorTV.setText(Html.fromHtml("<u>" + activity.getResources().getString(R.string.us_val_tv16) + "</u>"));
				investorTV.setOnTouchListener(new InvestorHelpTouchListener(investorTV, activity, data));
			}
			// Unlike case 1, this listener is also given moduleType, so it can tell the subtypes
			// apart.
			dialogBt.setOnTouchListener(new StockModuleTouchListener(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt, helpBt));
			if (!CommonUtils.isEmpty((String) data.get("helpUrl"))) {
				helpBt.setVisibility(View.VISIBLE);
			}
			// Uses StockHelpBookTouchListener, whereas case 1 attaches HelpBookTouchListener6 to
			// the same button.
			helpBt.setOnTouchListener(new StockHelpBookTouchListener(activity, data));
			view = moduleView;
			break;
		}
		// Management row: recycled when possible and striped like case 2.
		case 6: {
			if (view == null)
				view = inflater.inflate(R.layout.us_equity_chartfour_item, null);
			ViewFinder viewFinderM = ViewFinderUtil.getViewFinder(view);
			TextView nameTV = (TextView) viewFinderM.findView(2131165446, view);
			TextView briefTV = (TextView) viewFinderM.findView(2131165449, view);
			TextView payTV = (TextView) viewFinderM.findView(2131165447, view);
			TextView exercisedTV = (TextView) viewFinderM.findView(2131165448, view);
			// The age is appended after a comma only when present: name "N" with age "52" gives
			// "N,52", and an empty age gives "N". A missing name key shows "null", because string
			// concatenation turns the null into that text.
			nameTV.setText((String) data.get("name") + (CommonUtils.isEmpty((String) data.get("age")) ? "" : "," + (String) data.get("age")));
			briefTV.setText((CharSequence) data.get("brief"));
			payTV.setText((CharSequence) data.get("pay"));
			exercisedTV.setText((CharSequence) data.get("exercised"));
			if (position % 2 == 0) {
				view.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
			} else {
				view.setBackgroundColor(activity.getResources().getColor(2131427330));
			}
			// A new listener replaces whatever touch listener the recycled row had.
			view.setOnTouchListener(new NoOpTouchListener2());
			break;
		}
		// Finance module with seven subtypes, all at the single height set below. Unlike cases 8
		// to 14, the chart container itself also gets a touch listener.
		case 7: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			ImageButton helpBt = (ImageButton) moduleView.findViewById(2131165401);
			// Replaces the help button's icon with a fixed drawable; only this module does so.
			helpBt.setImageResource(R.drawable.vl_optateicon3);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			// The height is set once for every subtype: 1920 / 11 * 5 = 870 px on a 1920 px
			// screen.
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u4e1a\u7ee9\u4fe1\u606f");
				chartLayout.addView(new IncomeProfitPanel(activity, (String) data.get("data"), handler).getView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u76c8\u5229\u6c34\u5e73");
				chartLayout.addView(new ProfitChartView(activity, (String) data.get("data")).getView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6210\u672c\u7ed3\u6784");
				chartLayout.addView(new BalanceChartView(activity, (String) data.get("data"), handler).getRootView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u8fd0\u8425\u6c34\u5e73");
				chartLayout.addView(new TurnoverPanel(activity, (String) data.get("data"), handler).getView());
			} else if ("5".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u8d44\u672c\u7ed3\u6784");
				chartLayout.addView(new BalanceSheetChartView(activity, (String) data.get("data"), handler).getView());
			} else if ("6".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u507f\u8fd8\u80fd\u529b");
				chartLayout.addView(new CashFlowPanel2(activity, (String) data.get("data"), handler).getRootView());
			} else if ("7".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u73b0\u91d1\u6d41\u72b6\u51b5");
				chartLayout.addView(new CashFlowView(activity, (String) data.get("data"), handler).getRootView());
			}
			// Here the focus calls come after the chart is added, whereas cases 1 and 5 make them
			// before.
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleDialogWithButtonTouchListener(activity, titleText, data2, data, moduleView, moreTV, dialogBt, helpBt));
			// The whole chart area responds to touch through a listener given data2 and the map.
			chartLayout.setOnTouchListener(new UsFinanceDetailTouchListener(activity, data2, data));
			if (!CommonUtils.isEmpty((String) data.get("helpUrl"))) {
				helpBt.setVisibility(View.VISIBLE);
			}
			helpBt.setOnTouchListener(new StockHelpTouchListener(activity, data));
			view = moduleView;
			break;
		}
		// Five-subtype finance module with no help button. Its ModuleTapHandler receives
		// moduleType.
		case 8: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			// This is the default height for subtypes 1 to 4. Subtype 5 replaces it with
			// WRAP_CONTENT so the container takes the comparison view's height.
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd15\u5e74\u6536\u5165\u51c0\u5229\u6da6");
				// The fourth argument equals the subtype number: 1 and 2 go to
				// IncomeProfitChartView, 3 and 4 to GrowthRateChartView.
				chartLayout.addView(new IncomeProfitChartView(activity, (String) data.get("data"), handler, 1).getRootView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u6536\u5165\u3001\u51c0\u5229\u6da6");
				chartLayout.addView(new IncomeProfitChartView(activity, (String) data.get("data"), handler, 2).getRootView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u73af\u6bd4\u589e\u957f\u7387");
				chartLayout.addView(new GrowthRateChartView(activity, (String) data.get("data"), handler, 3).getRootView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u540c\u6bd4\u589e\u957f\u7387");
				chartLayout.addView(new GrowthRateChartView(activity, (String) data.get("data"), handler, 4).getRootView());
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u4e1a\u7ee9\u6c34\u5e73\u5bf9\u6bd4\u8868");
				// Unlike case 1, data2 is not checked for emptiness here. It must contain "@"
				// followed by at least two comma fields; for example, "A@B,C" passes "C".
				// Otherwise the split indexing throws and no row is returned.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 100, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			// No help button is wired in this module; only the dialog button gets a listener.
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// Built like case 8. The variant argument again equals the subtype: 1 and 2 for
		// MarginChartView, 3 and 4 for EbitdaChartView.
		case 9: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u5e74\u5229\u6da6\u7387");
				chartLayout.addView(new MarginChartView(activity, (String) data.get("data"), handler, 1).getRootView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u5229\u6da6\u7387");
				chartLayout.addView(new MarginChartView(activity, (String) data.get("data"), handler, 2).getRootView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u5e74EBITDA\u7387");
				chartLayout.addView(new EbitdaChartView(activity, (String) data.get("data"), handler, 3).getRootView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6EBITDA\u7387");
				chartLayout.addView(new EbitdaChartView(activity, (String) data.get("data"), handler, 4).getRootView());
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u76c8\u5229\u6c34\u5e73\u5bf9\u6bd4\u8868 ");
				// Comparison code 101, with the same "A@B,C" requirement on data2 as case 8.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 101, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// Built like case 8, but the comparison table is subtype 4, and a "5" adds no chart.
		case 10: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd1\u8d22\u5e74\u9879\u76ee\u6210\u672c\u6982\u89c8");
				chartLayout.addView(new FundPileView(activity, (String) data.get("data"), handler).getView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd1\u8d22\u5e74\u6210\u672c\u7ed3\u6784\u6bd4\u91cd");
				chartLayout.addView(new RatioBarView(activity, (String) data.get("data"), handler).getRootView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u5e74\u8d39\u7528\u7387");
				chartLayout.addView(new ExpenseRatioPanel(activity, (String) data.get("data"), handler).getRootView());
			} else if ("4".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u6210\u672c\u7ed3\u6784\u5bf9\u6bd4\u8868 ");
				// Comparison code 102, with the same data2 requirement.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 102, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// Built like case 8, with five subtypes.
		case 11: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd15\u5e74\u8fd0\u8425\u5468\u8f6c\u7387");
				chartLayout.addView(new TurnoverChartView(activity, (String) data.get("data"), handler).getRootView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u5e74\u8fd0\u8425\u8d44\u91d1");
				// TrendChartView takes no handler, unlike the other charts in this case.
				chartLayout.addView(new TrendChartView(activity, (String) data.get("data")).getRootView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u5b58\u8d27\u60c5\u51b5");
				// The two DualAxisChartView subtypes pass variants 2 and 3, one less than their
				// subtype numbers 3 and 4.
				chartLayout.addView(new DualAxisChartView(activity, (String) data.get("data"), 2).getRootView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u5e74\u5e94\u6536\u8d26\u6b3e\u60c5\u51b5");
				chartLayout.addView(new DualAxisChartView(activity, (String) data.get("data"), 3).getRootView());
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u8fd0\u8425\u6c34\u5e73\u5bf9\u6bd4\u8868 ");
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 103, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// Built like case 8, with five subtypes and comparison code 104 for subtype 5.
		case 12: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd1\u4e00\u671f\u8d44\u672c\u7ed3\u6784");
				chartLayout.addView(new BalanceSheetView(activity, (String) data.get("data"), handler).getView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u5e74\u7684\u8d44\u4ea7\u8d1f\u503a\u7387");
				// AssetDebtRatioView gets variant 2 for subtype 2 and variant 3 for subtype 3.
				chartLayout.addView(new AssetDebtRatioView(activity, (String) data.get("data"), handler, 2).getRootView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u7684\u8d44\u4ea7\u8d1f\u503a\u7387");
				chartLayout.addView(new AssetDebtRatioView(activity, (String) data.get("data"), handler, 3).getRootView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u503a\u52a1\u7ed3\u6784");
				chartLayout.addView(new DebtPanel(activity, (String) data.get("data"), handler).getRootView());
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u8d44\u672c\u7ed3\u6784\u5bf9\u6bd4\u8868");
				// The same data2 requirement as case 8 applies here.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 104, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// Built like case 8, with five subtypes at the default 5/11 height except the comparison
		// table.
		case 13: {
			View moduleView = inflater.inflate(R.layout.finance_itemlayout, null);
			ImageView iconImage = (ImageView) moduleView.findViewById(2131165400);
			TextView titleText = (TextView) moduleView.findViewById(2131165398);
			titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ImageButton dialogBt = (ImageButton) moduleView.findViewById(2131165399);
			TextView moreTV = (TextView) moduleView.findViewById(2131165402);
			RelativeLayout chartLayout = (RelativeLayout) moduleView.findViewById(2131165403);
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
			String moduleType = (String) data.get("type");
			if ("1".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
				titleText.setText("\u6700\u8fd15\u5e74\u507f\u8fd8\u80fd\u529b");
				chartLayout.addView(new CashDebtChartPanel(activity, (String) data.get("data"), handler).getView());
			} else if ("2".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u6d41\u52a8/\u901f\u52a8\u6bd4\u7387");
				chartLayout.addView(new LiquidityView(activity, (String) data.get("data"), handler).getView());
			} else if ("3".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
				titleText.setText("\u6700\u8fd15\u5e74\u5229\u606f\u80fd\u529b");
				chartLayout.addView(new DebtCoverView(activity, (String) data.get("data"), handler).getView());
			} else if ("4".equals(moduleType)) {
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
				titleText.setText("\u6700\u8fd15\u5e74\u73b0\u91d1\u6d41\u507f\u8fd8\u80fd\u529b");
				chartLayout.addView(new EbitdaChartPanel(activity, (String) data.get("data"), handler).getView());
			} else if ("5".equals(moduleType)) {
				chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
				titleText.setText("\u507f\u8fd8\u80fd\u529b\u5bf9\u6bd4\u8868 ");
				// Comparison code 105, with the same data2 requirement.
				chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 105, data2.split("@")[1].split(",")[1]).getView());
			}
			dialogBt.setFocusable(true);
			dialogBt.setFocusableInTouchMode(true);
			dialogBt.requestFocus();
			dialogBt.requestFocusFromTouch();
			dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, moduleView, moreTV, dialogBt));
			view = moduleView;
			break;
		}
		// From here on several types delegate to private helpers. Each helper's result replaces
		// view, so helpers that ignore the recycled view drop it.
		case 14:
			view = createCashFlowModuleView(activity, handler, inflater, data, data2);
			break;
		case 15:
			view = createVipListView(activity, handler, inflater, data, view);
			break;
		case 16:
			view = createStrategyItemView(activity, inflater, data, view);
			break;
		case 17:
			view = createFundItemView(activity, inflater, data, position, data2, view);
			break;
		// Advert row: recycled when possible. The image is sized to a third of the screen width
		// and a tenth of its height; a 1080 by 1920 screen gives 360 by 192 px.
		case 18: {
			if (view == null)
				view = inflater.inflate(R.layout.homepage_listitem3_layout, null);
			ViewFinder viewFinderAD = ViewFinderUtil.getViewFinder(view);
			TextView adTV = (TextView) viewFinderAD.findView(2131165446, view);
			ImageView adIV = (ImageView) viewFinderAD.findView(2131165447, view);
			// New RelativeLayout params replace the image's params on every call, dropping any
			// layout rules the XML gave it. The image's parent must therefore be a RelativeLayout.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(activity.screenWidth / 3, activity.screenHeight / 10);
			adIV.setLayoutParams(rlp);
			adTV.setText((CharSequence) data.get("content"));
			// The image URL is UrlConstants.apiBaseUrl followed by the map's pic value, so pic
			// must be a path relative to that base.
			ImageLoaderHelper.displayImage(adIV, UrlConstants.apiBaseUrl + (String) data.get("pic"));
			// This row uses a click listener, while most rows in this file use touch listeners.
			view.setOnClickListener(new AdDetailClickListener2(activity, data));
			break;
		}
		case 19:
			view = createHotStockListView(activity, inflater, data, data2);
			break;
		case 20:
			view = createStockRankItemView(activity, inflater, data, position, view);
			break;
		// Logo tile: recycled when possible.
		case 21: {
			if (view == null)
				view = inflater.inflate(R.layout.ideatheme_rmidea_itemlayout, null);
			ViewFinder viewFinderLogo = ViewFinderUtil.getViewFinder(view);
			TextView nameTV = (TextView) viewFinderLogo.findView(2131165446, view);
			ImageView logoIV = (ImageView) viewFinderLogo.findView(2131165463, view);
			nameTV.setText((CharSequence) data.get("twoName"));
			// Both branches set a background and an image, so a recycled tile replaces both. An
			// empty or missing logo shows a fixed placeholder, and setBackgroundResource(0) clears
			// the background.
			if (CommonUtils.isEmpty((String) data.get("logo"))) {
				logoIV.setBackgroundResource(0);
				logoIV.setImageResource(R.drawable.ideatheme_itemmorebtn);
			} else {
				logoIV.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_pfs_d_dialog2bg"));
				ImageLoaderHelper.displayImage(logoIV, ((String) data.get("logo")).trim());
			}
			view.setOnTouchListener(new IdeaItemTouchListener(data, activity));
			break;
		}
		case 22:
			view = createFreeListView(activity, handler, inflater, data, view);
			break;
		case 23:
			view = createProfitChartView(activity, inflater, data, data2);
			break;
		case 24:
			view = createPlanStockView(activity, handler, inflater, data);
			break;
		case 25:
			view = createHoldingItemView(activity, inflater, data, position, view);
			break;
		// Planned-stock row: striped like case 2, four text fields taken straight from the map,
		// and a touch listener on the whole row.
		case 26: {
			if (view == null)
				view = inflater.inflate(R.layout.usstock_list_itemlayout, null);
			ViewFinder viewFinderPlan = ViewFinderUtil.getViewFinder(view);
			TextView stockNameTV = (TextView) viewFinderPlan.findView(2131165897, view);
			TextView stockCodeTV = (TextView) viewFinderPlan.findView(2131165898, view);
			TextView buyDateTV = (TextView) viewFinderPlan.findView(2131165899, view);
			TextView sellDateTV = (TextView) viewFinderPlan.findView(2131165900, view);
			if (position % 2 == 0) {
				view.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
			} else {
				view.setBackgroundColor(activity.getResources().getColor(2131427330));
			}
			stockNameTV.setText((CharSequence) data.get("stock_name"));
			stockCodeTV.setText((CharSequence) data.get("st_code"));
			buyDateTV.setText((CharSequence) data.get("plan_buy_date"));
			sellDateTV.setText((CharSequence) data.get("plan_sell_date"));
			view.setOnTouchListener(new StockSelectTouchListener2(activity, data));
			break;
		}
		// An unknown type returns null, not the recycled view.
		default:
			view = null;
			break;
		}
		return view;
	}

	/**
	 * Cash-flow module for type 14. It always inflates and defaults to the 5/11 height. Subtypes 1
	 * to 3 use CashFlowView2 with a variant equal to the subtype, subtype 4 uses CashFlowView, and
	 * subtype 5 the comparison table.
	 */
	private static View createCashFlowModuleView(BaseActivity activity, Handler handler, LayoutInflater inflater, HashMap data, String data2) {
		View view = inflater.inflate(R.layout.finance_itemlayout, null);
		ImageView iconImage = (ImageView) view.findViewById(2131165400);
		TextView titleText = (TextView) view.findViewById(2131165398);
		titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		ImageButton dialogBt = (ImageButton) view.findViewById(2131165399);
		RelativeLayout chartLayout = (RelativeLayout) view.findViewById(2131165403);
		chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
		TextView moreTV = (TextView) view.findViewById(2131165402);
		String moduleType = (String) data.get("type");
		if ("1".equals(moduleType)) {
			iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			titleText.setText("\u6700\u8fd15\u5e74\u73b0\u91d1\u6d41\u72b6\u51b5");
			chartLayout.addView(new CashFlowView2(activity, (String) data.get("data"), handler, 1).getView());
		} else if ("2".equals(moduleType)) {
			iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			titleText.setText("\u6700\u8fd15\u5e74\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u72b6\u51b5");
			chartLayout.addView(new CashFlowView2(activity, (String) data.get("data"), handler, 2).getView());
		} else if ("3".equals(moduleType)) {
			iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			titleText.setText("\u6700\u8fd15\u4e2a\u5b63\u5ea6\u7684\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u72b6\u51b5");
			chartLayout.addView(new CashFlowView2(activity, (String) data.get("data"), handler, 3).getView());
		} else if ("4".equals(moduleType)) {
			iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
			titleText.setText("\u6700\u8fd15\u5e74\u81ea\u7531\u73b0\u91d1\u6d41\u72b6\u51b5");
			chartLayout.addView(new CashFlowView(activity, (String) data.get("data"), handler).getRootView());
		} else if ("5".equals(moduleType)) {
			chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			iconImage.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
			titleText.setText("\u73b0\u91d1\u6d41\u72b6\u51b5\u5bf9\u6bd4\u8868");
			// Comparison code 106. As in cases 8 to 13, data2 needs "@" and a second comma field
			// after it.
			chartLayout.addView(new ContrastView(activity, (String) data.get("data"), handler, 106, data2.split("@")[1].split(",")[1]).getView());
		}
		dialogBt.setFocusable(true);
		dialogBt.setFocusableInTouchMode(true);
		dialogBt.requestFocus();
		dialogBt.requestFocusFromTouch();
		// The listener receives this newly inflated view as the module root.
		dialogBt.setOnTouchListener(new ModuleTapHandler(moduleType, activity, titleText, data2, data, view, moreTV, dialogBt));
		return view;
	}

	/**
	 * Builds a MyScrollListView container whose rows come from a nested MyViewAdapter. A recycled
	 * view is kept only if it has neither an adapter nor a header. A list that was already filled
	 * is replaced, because adding to it again would stack a second header.
	 */
	private static View createVipListView(BaseActivity activity, Handler handler, LayoutInflater inflater, HashMap data, View view) {
		// A non-null recycled view of any other class makes the cast throw ClassCastException, so
		// this type may only be recycled from its own rows.
		if (view == null || ((MyScrollListView) view).getAdapter() != null || ((MyScrollListView) view).getHeaderViewsCount() > 0) {
			view = new MyScrollListView(activity);
		}
		// The subtype is parsed as an integer, so a missing or non-numeric "type" throws
		// NumberFormatException. Values other than 1 to 3 return the list without an adapter.
		switch (Integer.parseInt((String) data.get("type"))) {
		case 1:
			try {
				MyScrollListView lv5 = (MyScrollListView) view;
				View headerView = inflater.inflate(R.layout.homepage_listitemtoplayout, null);
				TextView tv1 = (TextView) headerView.findViewById(2131165446);
				tv1.setText("vip\u7b56\u7565");
				tv1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				TextView moreView = (TextView) headerView.findViewById(2131165447);
				moreView.setOnClickListener(new VipPolicyClickListener(activity));
				// Passing false makes the header row unselectable, so taps on it are not list item
				// clicks. Only the "more" text inside the header has a listener.
				lv5.addHeaderView(headerView, null, false);
				lv5.setDivider(activity.getResources().getDrawable(2130838575));
				// Each object in the "data" JSON array becomes one map. The second key array holds
				// the names createStrategyItemView reads (strategy_name, strategy_date, accuracy,
				// ...), in the same order as the JSON names in the first. Item code 16 is the one
				// this switch sends to createStrategyItemView. A JSONException is printed, and the
				// list is left without an adapter.
				lv5.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "trade_sys_name", "earning_rate", "trade_sys_id", "accuracy", "evaluation_date", "vip_type" },
						new String[] { "strategy_name", "earning_rate", "strategy_id", "accuracy", "strategy_date", "vip_type" }, new JSONArray((String) data.get("data"))), 16, handler, "",
						"", 6));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				MyScrollListView lv5 = (MyScrollListView) view;
				View headerView = inflater.inflate(R.layout.homepage_listitemtoplayout, null);
				TextView tv1 = (TextView) headerView.findViewById(2131165446);
				tv1.setText("\u7406\u8d22\u533a");
				tv1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				TextView moreView = (TextView) headerView.findViewById(2131165447);
				moreView.setOnClickListener(new MoneyPolicyClickListener(activity));
				lv5.addHeaderView(headerView, null, false);
				lv5.setDivider(activity.getResources().getDrawable(2130838575));
				// Fund list: the JSON names are kept unchanged and match the keys
				// createFundItemView reads, and item code 17 routes rows to that builder. This is
				// the only list here that passes a non-empty label string to the adapter.
				lv5.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "stockType", "fundId", "rate", "rateName", "fee", "feeName", "fundType", "orgid", "fundName", "typeName",
						"discountFee", "fundRiskLevel" }, new String[] { "stockType", "fundId", "rate", "rateName", "fee", "feeName", "fundType", "orgid", "fundName", "typeName", "discountFee", "fundRiskLevel" },
						new JSONArray((String) data.get("data"))), 17, handler, "\u7406\u8d22\u533a", "", 6));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			MyScrollListView lv5 = (MyScrollListView) view;
			// Advert list: it has no header and uses a different divider resource from subtypes 1
			// and 2.
			lv5.setDivider(activity.getResources().getDrawable(2131427339));
			// The divider height is 20 scaled by AppConfig.getThirdScreenWidth(). A factor of 1.5
			// gives 30.0, which the cast turns into 30 px; any fraction is truncated.
			lv5.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
			try {
				// Item code 18 is this factory's advert-row case, which reads content and pic; url
				// is carried along in each map.
				lv5.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "content", "pic", "url" }, new String[] { "content", "pic", "url" }, new JSONArray((String) data.get("data"))),
						18, handler, "", "", 6));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

		return view;
	}

	/**
	 * Strategy row (item code 16), recycled when possible: a progress ring for accuracy, then
	 * name, date, a coloured earning rate and a medal icon.
	 */
	private static View createStrategyItemView(BaseActivity activity, LayoutInflater inflater, HashMap itemBeanMap, View view) {
		if (view == null) {
			view = inflater.inflate(R.layout.homepage_listitem1_layout, null);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(view);
		TextView tv1 = (TextView) viewFinder.findView(2131165448, view);
		TextView tv2 = (TextView) viewFinder.findView(2131165446, view);
		TextView tv3 = (TextView) viewFinder.findView(2131165447, view);
		ImageView medalIV = (ImageView) viewFinder.findView(2131165472, view);
		RoundProgressBar mRoundProgressBar1 = (RoundProgressBar) viewFinder.findView(2131165463, view);
		// The ring's maximum is set to 60 before the progress. The progress is passed as the
		// accuracy text with "%" removed, so "45%" becomes "45".
		mRoundProgressBar1.setMax(60.0F);

		try {
			// Any failure here, including a missing accuracy, is swallowed. In that case the bar
			// is reset to zero.
			mRoundProgressBar1.setProgress(((String) itemBeanMap.get("accuracy")).replace("%", ""));
		} catch (Exception e) {
			mRoundProgressBar1.setProgress("0");
		}

		tv2.setText((CharSequence) itemBeanMap.get("strategy_name"));
		tv1.setText((CharSequence) itemBeanMap.get("strategy_date"));

		// A rate containing "-" anywhere is shown green (#21cb22), otherwise red (#d6432f). Either
		// way it is bold, enlarged twice and placed after the label and an ideographic space. For
		// example, "-3.2" shows "-3.2%" in green. A missing earning_rate makes contains throw.
		String rate = (String) itemBeanMap.get("earning_rate");
		if (rate.contains("-")) {
			tv3.setText(Html.fromHtml(activity.getResources().getString(R.string.homepager_tv12) + "\u3000<font color=#21cb22><b><big><big>" + rate + "%</big></big></b></font>"));
		} else {
			tv3.setText(Html.fromHtml(activity.getResources().getString(R.string.homepager_tv12) + "\u3000<font color=#d6432f><b><big><big>" + rate + "%</big></big></b></font>"));
		}
		// A vip_type of "1" picks the first medal icon; any other value, including a missing key,
		// picks the second.
		if ("1".equals(itemBeanMap.get("vip_type"))) {
			medalIV.setImageResource(ChartUtils.getSkinDrawableId(activity, "_vipitemicon1"));
		} else {
			medalIV.setImageResource(ChartUtils.getSkinDrawableId(activity, "_vipitemicon2"));
		}

		// Row clicks go to VipDetailClickListener with the map. On a recycled row this replaces
		// the earlier listener.
		view.setOnClickListener(new VipDetailClickListener(itemBeanMap, activity));
		return view;
	}

	/**
	 * Fund row (item code 17), recycled when possible.
	 */
	private static View createFundItemView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position, String data2, View view) {
		if (view == null) {
			view = inflater.inflate(R.layout.homepage_listitem2_layout, null);
		}

		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(view);
		TextView fundRate = (TextView) viewFinder.findView(2131165448, view);
		TextView discountText = (TextView) viewFinder.findView(2131165449, view);
		TextView typeText = (TextView) viewFinder.findView(2131165450, view);
		TextView fundName = (TextView) viewFinder.findView(2131165446, view);
		TextView fundYieldText = (TextView) viewFinder.findView(2131165447, view);
		TextView fundYieldRate = (TextView) viewFinder.findView(2131165463, view);
		TextView feeText = (TextView) viewFinder.findView(2131165464, view);
		TextView mTypeText = (TextView) viewFinder.findView(2131165465, view);
		TextView buyTV = (TextView) viewFinder.findView(2131165472, view);
		ImageView jinpaiIV = (ImageView) viewFinder.findView(2131165473, view);
		// A non-empty data2 switches to the ranked look: a medal image chosen by position replaces
		// the buy button. Otherwise the buy button is shown with a skin background and the medal
		// is hidden.
		if (!CommonUtils.isEmpty(data2)) {
			// The drawable is looked up by name; for example, position 2 asks for
			// "homepage_lcicon2". getIdentifier returns 0 when no drawable has that name.
			jinpaiIV.setImageResource(activity.getResources().getIdentifier("homepage_lcicon" + position, "drawable", activity.getPackageName()));
			jinpaiIV.setVisibility(View.VISIBLE);
			buyTV.setVisibility(View.GONE);
		} else {
			buyTV.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
			jinpaiIV.setVisibility(View.GONE);
			buyTV.setVisibility(View.VISIBLE);
		}
		// The original fee is drawn red and struck through. setFlags replaces all paint flags with
		// strike-through and anti-alias, and setAntiAlias repeats the latter.
		fundRate.getPaint().setColor(Color.RED);
		fundRate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		fundRate.getPaint().setAntiAlias(true);
		fundRate.setText((CharSequence) data.get("fee"));
		discountText.setText((CharSequence) data.get("discountFee"));
		typeText.setText((CharSequence) data.get("typeName"));

		// A rate containing "-" picks one colour, otherwise another. An empty or missing rate
		// skips the colour change entirely.
		if (!CommonUtils.isEmpty((String) data.get("rate"))) {
			if (((String) data.get("rate")).contains("-")) {
				fundYieldText.setTextColor(activity.getResources().getColor(2131427691));
			} else {
				fundYieldText.setTextColor(activity.getResources().getColor(2131427690));
			}
		}

		fundYieldText.setText((CharSequence) data.get("rate"));
		fundName.setText((CharSequence) data.get("fundName"));
		fundYieldRate.setText((CharSequence) data.get("rateName"));
		feeText.setText((CharSequence) data.get("feeName"));
		mTypeText.setText((CharSequence) data.get("fundType"));
		// There are two click targets: the buy text goes to FundWebClickListener and the rest of
		// the row to StockInfoClickListener, both given the map.
		buyTV.setOnClickListener(new FundWebClickListener(data, activity));
		view.setOnClickListener(new StockInfoClickListener(activity, data));
		return view;
	}

	/**
	 * Hot-stock block (type 19): always inflates a layout with a title bar and a nested
	 * MyScrollListView. The list is filled from one of four named arrays inside the data JSON
	 * object.
	 */
	private static View createHotStockListView(BaseActivity activity, LayoutInflater inflater, HashMap data, String data2) {
		View view = inflater.inflate(R.layout.usstock_itemlayout, null);
		TextView titleBar1 = (TextView) view.findViewById(2131166399);
		TextView moreTV = (TextView) view.findViewById(2131166398);
		moreTV.setVisibility(View.VISIBLE);
		titleBar1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		ImageButton mImageButton = (ImageButton) view.findViewById(2131166397);
		ImageButton helpBt = (ImageButton) view.findViewById(2131166395);
		MyScrollListView mStockListView = (MyScrollListView) view.findViewById(2131165443);
		RelativeLayout topRL = (RelativeLayout) view.findViewById(2131165442);
		topRL.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_myatteniontab_topbg"));
		// Subtypes map to array names: 1 is hot_usstock_rise_list, 2 hot_usstock_fall_list, 3
		// hot_concept_rise_list and 4 hot_concept_fall_list. Any other value leaves the list
		// without an adapter and the title unset, but the listeners are still attached.
		switch (Integer.parseInt((String) data.get("type"))) {
		case 1:
			titleBar1.setText("\u70ed\u95e8\u7f8e\u80a1\u6da8\u5e45\u699c(\u56fd\u9645)");
			try {
				// The data string is parsed as a JSON object, and JsonHelper.getJsonArray pulls
				// out the named array. Each entry keeps its five keys under the same names. A
				// parse failure is printed, and the list stays empty.
				mStockListView.setAdapter(new UsStockItemListAdapter(activity, JsonListMapper.toMapList(new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" },
						new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" }, JsonHelper.getJsonArray(new JSONObject((String) data.get("data")), "hot_usstock_rise_list"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			titleBar1.setText("\u70ed\u95e8\u7f8e\u80a1\u8dcc\u5e45\u699c(\u56fd\u9645)");
			try {
				mStockListView.setAdapter(new UsStockItemListAdapter(activity, JsonListMapper.toMapList(new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" },
						new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" }, JsonHelper.getJsonArray(new JSONObject((String) data.get("data")), "hot_usstock_fall_list"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			titleBar1.setText("\u70ed\u95e8\u7f8e\u80a1\u6da8\u5e45\u699c(\u4e2d\u6982\u80a1)");
			try {
				mStockListView.setAdapter(new UsStockItemListAdapter(activity, JsonListMapper.toMapList(new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" },
						new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" }, JsonHelper.getJsonArray(new JSONObject((String) data.get("data")), "hot_concept_rise_list"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			titleBar1.setText("\u70ed\u95e8\u7f8e\u80a1\u8dcc\u5e45\u699c(\u4e2d\u6982\u80a1)");
			try {
				mStockListView.setAdapter(new UsStockItemListAdapter(activity, JsonListMapper.toMapList(new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" },
						new String[] { "stockCode", "company", "rise", "stockType", "currentPrice" }, JsonHelper.getJsonArray(new JSONObject((String) data.get("data")), "hot_concept_fall_list"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

		// helpBt gets StockDialogTouchListener2, with the title view, data2 and this view.
		// mImageButton gets StockRankTouchListener with the map.
		helpBt.setOnTouchListener(new StockDialogTouchListener2(activity, titleBar1, data2, data, view, moreTV, helpBt));
		mImageButton.setOnTouchListener(new StockRankTouchListener(data, activity));
		return view;
	}

	/**
	 * Ranked logo row (type 20), recycled when possible: alternating backgrounds, a name, a
	 * coloured total rise and a logo image.
	 */
	private static View createStockRankItemView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position, View view) {
		if (view == null) {
			view = inflater.inflate(R.layout.ideatheme_itemlayout, null);
		}
		ViewFinder viewFinders = ViewFinderUtil.getViewFinder(view);
		ImageView imageIcon = (ImageView) viewFinders.findView(2131165463, view);
		TextView stockName = (TextView) viewFinders.findView(2131165446, view);
		TextView rise = (TextView) viewFinders.findView(2131165447, view);
		// Even positions use a fixed drawable and odd ones a skin drawable. This is the reverse of
		// the colour stripes in cases 2, 6 and 26, where even rows get the skin colour.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			view.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg03"));
		}

		stockName.setText((CharSequence) data.get("logoName"));
		// A totalRise containing "-" picks one colour, otherwise another. The value must be
		// present, because contains is called on it directly.
		if (((String) data.get("totalRise")).contains("-")) {
			rise.setTextColor(activity.getResources().getColor(2131427691));
		} else {
			rise.setTextColor(activity.getResources().getColor(2131427690));
		}
		// The <big> tag enlarges the rise text by one step.
		rise.setText(Html.fromHtml("<big>" + (String) data.get("totalRise") + "</big>"));
		// Failures while loading the logo are swallowed, such as a missing logo key making trim
		// throw. The image background is set only after the load call returns, so a failed load
		// also leaves the background unchanged.
		try {
			ImageLoaderHelper.displayImageIfChanged(imageIcon, ((String) data.get("logo")).trim());
			imageIcon.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_market_picbg"));
		} catch (Exception e1) {
		}
		view.setOnClickListener(new IdeaDetailClickListener(activity, data));
		return view;
	}

	/**
	 * Free-strategy container (type 22), with the same reuse rule, type parsing and row mapping as
	 * createVipListView. Neither of its headers shows the "more" text.
	 */
	private static View createFreeListView(BaseActivity activity, Handler handler, LayoutInflater inflater, HashMap data, View view) {
		if (view == null || ((MyScrollListView) view).getAdapter() != null || ((MyScrollListView) view).getHeaderViewsCount() > 0) {
			view = new MyScrollListView(activity);
		}
		switch (Integer.parseInt((String) data.get("type"))) {
		case 1:
			try {
				MyScrollListView lv5 = (MyScrollListView) view;
				View headerView = inflater.inflate(R.layout.homepage_listitemtoplayout, null);
				TextView tv1 = (TextView) headerView.findViewById(2131165446);
				tv1.setText("\u9650\u65f6\u514d\u8d39\u533a");
				tv1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				TextView moreView = (TextView) headerView.findViewById(2131165447);
				moreView.setVisibility(View.GONE);
				lv5.addHeaderView(headerView, null, false);
				lv5.setDivider(activity.getResources().getDrawable(2130838575));
				lv5.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "trade_sys_name", "earning_rate", "trade_sys_id", "accuracy", "evaluation_date", "vip_type" },
						new String[] { "strategy_name", "earning_rate", "strategy_id", "accuracy", "strategy_date", "vip_type" }, new JSONArray((String) data.get("data"))), 16, handler, "",
						"", 6));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				MyScrollListView lv5 = (MyScrollListView) view;
				View headerView = inflater.inflate(R.layout.homepage_listitemtoplayout, null);
				TextView tv1 = (TextView) headerView.findViewById(2131165446);
				tv1.setText("VIP\u67e5\u770b\u533a");
				tv1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				TextView moreTV = (TextView) headerView.findViewById(2131165447);
				// A footer TextView is built only when more_vip_flag is "1". It is added before
				// the header and the adapter, and its clicks go to VipPolicyClickListener2.
				if ("1".equals(data.get("more_vip_flag"))) {
					TextView moreVip = new TextView(activity);
					moreVip.setTextColor(activity.getResources().getColor(2131427755));
					moreVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
					// The vertical padding is 50 scaled by AppConfig.getThirdScreenWidth(), for
					// example 75 px for a factor of 1.5. The horizontal padding is a raw 10 px.
					moreVip.setPadding(10, (int) (50.0F * AppConfig.getThirdScreenWidth()), 10, (int) (50.0F * AppConfig.getThirdScreenWidth()));
					moreVip.setText("\u70b9\u51fb\u67e5\u770b\u66f4\u591avip\u7b56\u7565>");
					moreVip.setGravity(Gravity.CENTER_HORIZONTAL);
					moreVip.setBackgroundResource(R.drawable.account_item_bg);
					lv5.addFooterView(moreVip);
					moreVip.setOnClickListener(new VipPolicyClickListener2(activity));
				}
				moreTV.setVisibility(View.GONE);

				lv5.addHeaderView(headerView, null, false);
				lv5.setDivider(activity.getResources().getDrawable(2130838575));
				// Same mapping and item code 16 as subtype 1, so both subtypes render their rows
				// with createStrategyItemView.
				lv5.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "trade_sys_name", "earning_rate", "trade_sys_id", "accuracy", "evaluation_date", "vip_type" },
						new String[] { "strategy_name", "earning_rate", "strategy_id", "accuracy", "strategy_date", "vip_type" }, new JSONArray((String) data.get("data"))), 16, handler, "",
						"", 6));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return view;
	}

	/**
	 * Return-rate module (type 23): always inflates, uses the 5/11 height and no icon, and has
	 * three subtypes.
	 */
	private static View createProfitChartView(BaseActivity activity, LayoutInflater inflater, HashMap data, String data2) {
		View view = inflater.inflate(R.layout.finance_itemlayout, null);
		ImageView iconImage = (ImageView) view.findViewById(2131165400);
		TextView titleText = (TextView) view.findViewById(2131165398);
		titleText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		ImageButton dialogBt = (ImageButton) view.findViewById(2131165399);
		RelativeLayout chartLayout = (RelativeLayout) view.findViewById(2131165403);
		chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 11 * 5));
		TextView moreTV = (TextView) view.findViewById(2131165402);
		// The icon is hidden for every subtype, and each title string starts with a space instead.
		iconImage.setVisibility(View.GONE);
		String moduleType = (String) data.get("type");
		if ("1".equals(moduleType)) {
			titleText.setText(" \u6708\u6536\u76ca\u7387\u3001\u5b63\u5ea6\u6536\u76ca\u7387\u5bf9\u6bd4");
			chartLayout.addView(new YieldChartView(activity, (String) data.get("data")).getView());
		} else if ("2".equals(moduleType)) {
			titleText.setText(" \u6708\u6536\u76ca\u7387");
			chartLayout.addView(new EarningRatePanel(activity, (String) data.get("data")).getRootView());
		} else if ("3".equals(moduleType)) {
			titleText.setText(" \u65e5\u6536\u76ca\u7387");
			chartLayout.addView(new ScrollChartView(activity, (String) data.get("data")).getView());
		}
		dialogBt.setFocusable(true);
		dialogBt.setFocusableInTouchMode(true);
		dialogBt.requestFocus();
		dialogBt.requestFocusFromTouch();
		// DialogOpenTouchListener receives the title, the module view, moreTV, data2 and the
		// button, but not the map.
		dialogBt.setOnTouchListener(new DialogOpenTouchListener(activity, titleText, view, moreTV, data2, dialogBt));
		return view;
	}

	/**
	 * Plan block (type 24): always inflates. It shows a date, a highlighted count and a return
	 * rate above a nested stock list.
	 */
	private static View createPlanStockView(BaseActivity activity, Handler handler, LayoutInflater inflater, HashMap data) {
		View view = inflater.inflate(R.layout.vippolicy_detail_history_itemlayout2, null);
		TextView dateTV = (TextView) view.findViewById(2131165446);
		TextView countTV = (TextView) view.findViewById(2131165447);
		TextView rateTV = (TextView) view.findViewById(2131165448);
		ImageView arrowIV = (ImageView) view.findViewById(2131165463);
		dateTV.setText((CharSequence) data.get("plan_date"));
		// st_num and earning_rate are embedded in HTML, so a count of "12" appears between the
		// fixed strings as a bold, enlarged red 12.
		countTV.setText(Html.fromHtml("\u5171\u7b5b\u9009\u51fa <font color=#d6432f><b><big>" + (String) data.get("st_num")
				+ "</big></b></font> \u652f"));
		rateTV.setText(Html.fromHtml("\u6536\u76ca\u7387:<font color=#d6432f><b><big>" + (String) data.get("earning_rate")
				+ "</big></b></font>"));
		MyScrollListView stockListView = (MyScrollListView) view.findViewById(2131165443);
		try {
			// The header is added before setAdapter, the order ListView required on older platform
			// releases. The false flag keeps the header unselectable.
			stockListView.addHeaderView(inflater.inflate(R.layout.vippolicy_detail_headview_listtop2, null), null, false);
			// Item code 25 routes each stock row to createHoldingItemView. Here the JSON array
			// comes from the content key, not from data.
			stockListView.setAdapter(new MyViewAdapter(activity, JsonListMapper.toMapList(new String[] { "st_code", "sell_price", "buy_date", "sell_date", "buy_price" },
					new String[] { "st_code", "sell_price", "buy_date", "sell_date", "buy_price" }, new JSONArray((String) data.get("content"))), 25, handler, "", "", 6));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The row's click listener is given the nested list and the arrow image.
		view.setOnClickListener(new ListToggleClickListener2(stockListView, arrowIV));
		return view;
	}

	/**
	 * Holding row (item code 25), recycled when possible: six text cells, striped like cases 2 and
	 * 6. It sets no listener, so a recycled row keeps any listener it already had.
	 */
	private static View createHoldingItemView(BaseActivity activity, LayoutInflater inflater, HashMap data, int position, View view) {
		if (view == null) {
			view = inflater.inflate(R.layout.vippolicy_detail_history_itemlayout, null);
		}
		ViewFinder viewFinder = ViewFinderUtil.getViewFinder(view);
		TextView tv1 = (TextView) viewFinder.findView(2131165512, view);
		TextView tv2 = (TextView) viewFinder.findView(2131165513, view);
		TextView tv3 = (TextView) viewFinder.findView(2131165514, view);
		TextView tv4 = (TextView) viewFinder.findView(2131165515, view);
		TextView tv5 = (TextView) viewFinder.findView(2131165516, view);
		TextView tv6 = (TextView) viewFinder.findView(2131165517, view);

		if (position % 2 == 0) {
			view.setBackgroundColor(ChartUtils.getSkinColorId(activity, "_market_itembg_tv01"));
		} else {
			view.setBackgroundColor(activity.getResources().getColor(2131427330));
		}
		tv1.setText((CharSequence) data.get("st_code"));
		tv2.setText((CharSequence) data.get("st_code"));
		tv3.setText((CharSequence) data.get("buy_price"));
		tv4.setText((CharSequence) data.get("buy_date"));
		tv5.setText((CharSequence) data.get("sell_price"));
		tv6.setText((CharSequence) data.get("sell_date"));
		return view;
	}

}
