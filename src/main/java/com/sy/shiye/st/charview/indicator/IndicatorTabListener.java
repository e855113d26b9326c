/*
 * Switches the stock chart between tabs when one of its condition texts is clicked. Tabs 0 to 2
 * set owner.klineType and factorFlag, then reload the main chart. Tabs 3 to 9 set owner.subType
 * and category, rewrite and show or hide the legend labels and dots, then either parse a cached
 * JSON response or start a load. Both groups share owner.conditionTextViews, indexed by tab, and
 * this listener only assigns klineType 0 to 2 and subType 3 to 9. Clicking the tab that is already
 * selected does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class IndicatorTabListener implements View.OnClickListener {
	private final BaseActivity activity;
	/**
	 * Index of the tab this listener is bound to; a value outside 0 to 9 matches no case, and the
	 * click is ignored.
	 */
	private final int tabIndex;
	final StockIndicatorView owner;

	IndicatorTabListener(StockIndicatorView owner, int tabIndex,
			BaseActivity activity) {
		this.owner = owner;
		this.tabIndex = tabIndex;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (tabIndex) {
		case 0:
			// The new tab is coloured before the old one is reset, and the old index is read
			// before klineType is overwritten. For example, with klineType 1, tapping tab 0
			// colours text 0, resets text 1, then sets klineType to 0.
			if (owner.klineType != 0) {
				owner.conditionTextViews[0].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.klineType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));
				owner.klineType = 0;
				// Tabs 0 and 2 set factorFlag "2" and tab 1 sets "1"; both fields are set before
				// reloadKLine is called.
				owner.factorFlag = "2";
				owner.reloadKLine(activity);
			}
			break;
		case 1:
			if (owner.klineType != 1) {
				owner.conditionTextViews[1].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.klineType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));
				owner.klineType = 1;
				owner.factorFlag = "1";
				owner.reloadKLine(activity);
			}
			break;
		case 2:
			if (owner.klineType != 2) {
				owner.conditionTextViews[2].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.klineType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));
				owner.klineType = 2;
				owner.factorFlag = "2";
				owner.reloadKLine(activity);
			}
			break;
		case 3:
			if (owner.subType != 3) {
				owner.conditionTextViews[3].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 3;
				// Each sub-indicator tab writes its own category string: tab 3 gives "0", 4 gives
				// "3", 5 gives "2", 6 gives "1", 7 gives "4", 8 gives "5" and 9 gives "6".
				owner.category = "0";
				// Tabs 3, 4 and 7 rewrite and show only the first two labels and dots and hide the
				// third, whose old text stays. Tabs 5 and 6 show three, and tabs 8 and 9 show one.
				owner.ma5Label.setText("5日平均 -- ");
				owner.ma10Label.setText("10日平均 -- ");

				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.VISIBLE);
				owner.ma30Label.setVisibility(View.GONE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.VISIBLE);
				owner.ma30Dot.setVisibility(View.GONE);

				// A cached response is parsed at once without a request; a load starts only when
				// the cache field is null. Tab 3 pairs trendJson with loadAsiData and
				// parseAsiData.
				if (owner.trendJson == null) {
					owner.loadAsiData(activity);
				} else {
					StockIndicatorView.parseAsiData(owner, activity, owner.trendJson);
				}

			}
			break;
		case 4:
			if (owner.subType != 4) {
				owner.conditionTextViews[4].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 4;
				owner.category = "3";
				owner.ma5Label.setText("DIF -- ");
				owner.ma10Label.setText("DEA -- ");

				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.VISIBLE);
				owner.ma30Label.setVisibility(View.GONE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.VISIBLE);
				owner.ma30Dot.setVisibility(View.GONE);
				// Tab 4 pairs klineJson with loadMacdData and parseMacdData. The later tabs follow
				// the same pattern with their own fields: volumeJson for Boll, bollJson for KDJ,
				// kdjJson for volume, asiJson for bias and wrJson for WR.
				if (owner.klineJson == null) {
					// Every load from tab 4 on passes "0" as the second argument; loadAsiData
					// above takes none.
					owner.loadMacdData(activity, "0");
				} else {
					StockIndicatorView.parseMacdData(owner, activity, owner.klineJson);
				}

			}
			break;
		case 5:
			if (owner.subType != 5) {
				owner.conditionTextViews[5].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 5;
				owner.category = "2";
				owner.ma5Label.setText("UPPER -- ");
				owner.ma10Label.setText("MID -- ");
				owner.ma30Label.setText("LOWER -- ");

				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.VISIBLE);
				owner.ma30Label.setVisibility(View.VISIBLE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.VISIBLE);
				owner.ma30Dot.setVisibility(View.VISIBLE);

				if (owner.volumeJson == null) {
					owner.loadBollData(activity, "0");
				} else {
					StockIndicatorView.parseBollData(owner, activity, owner.volumeJson);
				}

			}

			break;
		case 6:
			if (owner.subType != 6) {
				owner.conditionTextViews[6].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 6;
				owner.category = "1";
				owner.ma5Label.setText("K -- ");
				owner.ma10Label.setText("D -- ");
				owner.ma30Label.setText("J -- ");

				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.VISIBLE);
				owner.ma30Label.setVisibility(View.VISIBLE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.VISIBLE);
				owner.ma30Dot.setVisibility(View.VISIBLE);

				if (owner.bollJson == null) {
					owner.loadKdjData(activity, "0");
				} else {
					StockIndicatorView.parseKdjData(owner, activity, owner.bollJson);
				}

			}

			break;
		case 7:
			if (owner.subType != 7) {
				owner.conditionTextViews[7].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 7;
				owner.category = "4";
				owner.ma5Label.setText("ASI1 -- ");
				owner.ma10Label.setText("ASI2 -- ");

				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.VISIBLE);
				owner.ma30Label.setVisibility(View.GONE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.VISIBLE);
				owner.ma30Dot.setVisibility(View.GONE);

				if (owner.kdjJson == null) {
					owner.loadVolumeData(activity, "0");
				} else {
					StockIndicatorView.parseVolumeData(owner, activity, owner.kdjJson);
				}
			}
			break;

		case 8:
			if (owner.subType != 8) {
				owner.conditionTextViews[8].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 8;
				owner.category = "5";
				owner.ma5Label.setText("BISA -- ");
				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.GONE);
				owner.ma30Label.setVisibility(View.GONE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.GONE);
				owner.ma30Dot.setVisibility(View.GONE);

				if (owner.asiJson == null) {
					owner.loadBiasData(activity, "0");
				} else {
					StockIndicatorView.parseBiasData(owner, activity, owner.asiJson);
				}
			}
			break;
		case 9:
			if (owner.subType != 9) {
				owner.conditionTextViews[9].setTextColor(ChartUtils
						.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.conditionTextViews[owner.subType]
						.setTextColor(activity.getResources().getColor(
								R.color.trade_quotation_kline_timetext_color));

				owner.subType = 9;
				owner.category = "6";
				owner.ma5Label.setText("WR -- ");
				owner.ma5Label.setVisibility(View.VISIBLE);
				owner.ma10Label.setVisibility(View.GONE);
				owner.ma30Label.setVisibility(View.GONE);

				owner.ma5Dot.setVisibility(View.VISIBLE);
				owner.ma10Dot.setVisibility(View.GONE);
				owner.ma30Dot.setVisibility(View.GONE);
				if (owner.wrJson == null) {
					owner.loadWrData(activity, "0");
				} else {
					StockIndicatorView.parseWrData(owner, activity, owner.wrJson);
				}
			}
			break;
		}
	}

}
