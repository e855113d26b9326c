/*
 * Switches the indicator panel of StockChartPanel2 when a tab is tapped: it moves the highlight
 * colour from the old tab label to the new one, updates the panel's selection state and then
 * either starts a load or redraws from a cached response. Tabs 0–2 only change factorFlag and
 * reload through loadCategorySnapshot; tabs 3–9 also set category, rewrite the legend and use one
 * cachedJson field each. An index outside 0–9 matches no case and the click does nothing.
 */
package com.sy.shiye.st.charview.company;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * Click handler for one tab of StockChartPanel2. Tabs 0–2 set chartMode and tabs 3–9 set flag,
 * and both index the same conditionLabels array. Clicking the tab that is already selected does
 * nothing.
 */
final class IndicatorTabClickListener implements View.OnClickListener {
	final StockChartPanel2 owner;
	/**
	 * Tab position fixed at construction; it selects the switch case and is also the
	 * conditionLabels slot to highlight.
	 */
	private final int index;
	private final BaseActivity activity;

	IndicatorTabClickListener(StockChartPanel2 ownerPanel, int target, BaseActivity act) {
		this.owner = ownerPanel;
		this.index = target;
		this.activity = act;
	}

	/**
	 * Both chartMode and flag are used as conditionLabels indexes, so conditionLabels must cover
	 * 0–9 and the two fields must already hold valid slots.
	 */
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				// The new label is coloured before chartMode is reassigned because the old value
				// is needed to find the label to reset; swapping the order would reset the label
				// just highlighted.
				if (this.owner.chartMode != 0) {
					this.owner.conditionLabels[0].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.chartMode]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.chartMode = 0;
					// factorFlag does not follow the tab index: tab 0 sets "1", tab 1 sets "0" and
					// tab 2 sets "2", while all three pass "1" to loadCategorySnapshot.
					this.owner.factorFlag = "1";
					this.owner.loadCategorySnapshot(this.activity, "1");
					break;
				}
				break;
			case 1:
				if (this.owner.chartMode != 1) {
					this.owner.conditionLabels[1].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.chartMode]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.chartMode = 1;
					this.owner.factorFlag = "0";
					this.owner.loadCategorySnapshot(this.activity, "1");
				}
				break;
			case 2:
				if (this.owner.chartMode != 2) {
					this.owner.conditionLabels[2].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.chartMode]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.chartMode = 2;
					this.owner.factorFlag = "2";
					this.owner.loadCategorySnapshot(this.activity, "1");
				}
				break;
			case 3:
				// Tabs 3–9 are tracked in flag, separate from chartMode, so picking one of them
				// leaves the highlight among tabs 0–2 as it was.
				if (this.owner.flag != 3) {
					this.owner.conditionLabels[3].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 3;
					// category does not follow the tab index either: 3 sets "0", 4 sets "3",
					// 5 sets "2", 6 sets "1", 7 sets "4", 8 sets "5" and 9 sets "6".
					this.owner.category = "0";
					// Two-series tabs (3, 4 and 7) show legendText4 and legendText5 and hide
					// legendText6 and thirdLegendCircle.
					this.owner.legendText4.setText("5\u65e5\u5e73\u5747 -- ");
					this.owner.legendText5.setText("10\u65e5\u5e73\u5747 -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.VISIBLE);
					this.owner.legendText6.setVisibility(View.GONE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.thirdLegendCircle.setVisibility(View.GONE);
					// A null cache means no response for this tab is held yet, so a request is
					// made; otherwise the stored JSON is parsed and drawn again without a request.
					// Tab 3 pairs cachedJson1 with loadSnapshot and parseCategoryResult.
					if (this.owner.cachedJson1 == null) {
						this.owner.loadSnapshot(this.activity);
					} else {
						StockChartPanel2.parseCategoryResult(this.owner, this.activity,
								this.owner.cachedJson1);
					}
					break;
				}
				break;
			case 4:
				if (this.owner.flag != 4) {
					this.owner.conditionLabels[4].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 4;
					this.owner.category = "3";
					this.owner.legendText4.setText("DIF -- ");
					this.owner.legendText5.setText("DEA -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.VISIBLE);
					this.owner.legendText6.setVisibility(View.GONE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.thirdLegendCircle.setVisibility(View.GONE);
					// Tab 4 pairs cachedJson2 with loadCategory and parseSnapshotResult.
					if (this.owner.cachedJson2 == null) {
						this.owner.loadCategory(this.activity, "0");
					} else {
						StockChartPanel2.parseSnapshotResult(this.owner, this.activity,
								this.owner.cachedJson2);
					}
				}
				break;
			case 5:
				if (this.owner.flag != 5) {
					this.owner.conditionLabels[5].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 5;
					this.owner.category = "2";
					// Three-series tabs (5 and 6) set and show all three legend texts and both
					// circles.
					this.owner.legendText4.setText("UPPER -- ");
					this.owner.legendText5.setText("MID -- ");
					this.owner.legendText6.setText("LOWER -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.VISIBLE);
					this.owner.legendText6.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.thirdLegendCircle.setVisibility(View.VISIBLE);
					// Tab 5 pairs cachedJson3 with loadFlag and parseFlagResult.
					if (this.owner.cachedJson3 == null) {
						this.owner.loadFlag(this.activity, "0");
					} else {
						StockChartPanel2.parseFlagResult(this.owner, this.activity,
								this.owner.cachedJson3);
					}
				}
				break;
			case 6:
				if (this.owner.flag != 6) {
					this.owner.conditionLabels[6].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 6;
					this.owner.category = "1";
					this.owner.legendText4.setText("K -- ");
					this.owner.legendText5.setText("D -- ");
					this.owner.legendText6.setText("J -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.VISIBLE);
					this.owner.legendText6.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.thirdLegendCircle.setVisibility(View.VISIBLE);
					// Tab 6 uses cachedJson4, which KdjResponseParser2 fills and KdjReloadCallback
					// redraws from, with loadCategoryFlag for the first fetch.
					if (this.owner.cachedJson4 == null) {
						this.owner.loadCategoryFlag(this.activity, "0");
					} else {
						StockChartPanel2.parseKdjResult(this.owner, this.activity,
								this.owner.cachedJson4);
					}
				}
				break;
			case 7:
				if (this.owner.flag != 7) {
					this.owner.conditionLabels[7].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 7;
					this.owner.category = "4";
					this.owner.legendText4.setText("ASI1 -- ");
					this.owner.legendText5.setText("ASI2 -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.VISIBLE);
					this.owner.legendText6.setVisibility(View.GONE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.thirdLegendCircle.setVisibility(View.GONE);
					// Tab 7 pairs cachedJson5 with loadRange and parseRangeResult.
					if (this.owner.cachedJson5 == null) {
						this.owner.loadRange(this.activity, "0");
					} else {
						StockChartPanel2.parseRangeResult(this.owner, this.activity,
								this.owner.cachedJson5);
					}
				}
				break;
			case 8:
				if (this.owner.flag != 8) {
					this.owner.conditionLabels[8].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 8;
					this.owner.category = "5";
					// Single-series tabs (8 and 9) show only legendText4; secondLegendCircle is
					// set visible and then gone, and the last call wins, so it ends hidden.
					this.owner.legendText4.setText("BISA -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.GONE);
					this.owner.legendText6.setVisibility(View.GONE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.GONE);
					this.owner.thirdLegendCircle.setVisibility(View.GONE);
					// Tab 8 pairs cachedJson6 with loadPeriod and parseAsiResult.
					if (this.owner.cachedJson6 == null) {
						this.owner.loadPeriod(this.activity, "0");
					} else {
						StockChartPanel2.parseAsiResult(this.owner, this.activity,
								this.owner.cachedJson6);
					}
				}
				break;
			case 9:
				if (this.owner.flag != 9) {
					this.owner.conditionLabels[9].setTextColor(ChartUtils
							.getSkinColorId(this.activity, "_ipo_ps_toptc"));
					this.owner.conditionLabels[this.owner.flag]
							.setTextColor(this.activity.getResources().getColor(
									2131427755));
					this.owner.flag = 9;
					this.owner.category = "6";
					this.owner.legendText4.setText("WR -- ");
					this.owner.legendText4.setVisibility(View.VISIBLE);
					this.owner.legendText5.setVisibility(View.GONE);
					this.owner.legendText6.setVisibility(View.GONE);
					this.owner.secondLegendCircle.setVisibility(View.VISIBLE);
					this.owner.secondLegendCircle.setVisibility(View.GONE);
					this.owner.thirdLegendCircle.setVisibility(View.GONE);
					// Tab 9 pairs cachedJson7 with loadTrend and parseBiasResult.
					if (this.owner.cachedJson7 == null) {
						this.owner.loadTrend(this.activity, "0");
					} else {
						StockChartPanel2.parseBiasResult(this.owner, this.activity,
								this.owner.cachedJson7);
					}
				}
				break;
		}
	}
}
