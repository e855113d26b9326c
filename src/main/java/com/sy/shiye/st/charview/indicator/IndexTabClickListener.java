/*
 * Switches the indicator panel when one of its condition tabs is tapped. Tabs 0–2 form one group
 * tracked by panel.selectedIndex; each sets factorFlag and reloads through loadDayKLine. Tabs 3–9
 * form a second group tracked by panel.defaultTab; each sets category, rewrites the three shared
 * legend labels and dots for its indicator, then either calls a loader or hands a cached JSON to
 * the matching start task. In both groups a tap on the tab already selected does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class IndexTabClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    /**
     * Shared panel whose selection fields, legend views and caches every branch of onClick reads
     * and writes.
     */
    final IndicatorPanel panel;
    /**
     * Index of the tab this listener is bound to; values outside 0–9 make onClick a no-op.
     */
    private final int tab;

    IndexTabClickListener(IndicatorPanel panel, int i, BaseActivity baseActivity) {
        this.panel = panel;
        this.tab = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case highlights its own tab with the skin color "_ipo_ps_toptc", resets the group's
        // previous tab to a fixed color resource, then records itself as the selection. The
        // inequality guard matters: with equal indices the reset would land on the same TextView
        // and undo the highlight just applied.
        switch (this.tab) {
            case 0:
                // conditionTabs is shared by both groups. This listener only ever stores 0–2 in
                // selectedIndex and 3–9 in defaultTab, so each group keeps its own highlighted
                // tab, and the array needs an entry at every tab index used, up to 9.
                if (this.panel.selectedIndex != 0) {
                    this.panel.conditionTabs[0].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.selectedIndex].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.selectedIndex = 0;
                    // Tabs 0 and 2 both store factorFlag "2"; tab 1 stores "1". Unlike tabs 3–9,
                    // these tabs never consult a cache.
                    this.panel.factorFlag = "2";
                    // Reloads even when factorFlag is unchanged. For example, moving from tab 0 to
                    // tab 2 keeps "2" but still calls loadDayKLine.
                    this.panel.loadDayKLine(this.activity);
                    return;
                }
                return;
            case 1:
                if (this.panel.selectedIndex != 1) {
                    this.panel.conditionTabs[1].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.selectedIndex].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.selectedIndex = 1;
                    this.panel.factorFlag = "1";
                    this.panel.loadDayKLine(this.activity);
                    return;
                }
                return;
            case 2:
                if (this.panel.selectedIndex != 2) {
                    this.panel.conditionTabs[2].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.selectedIndex].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.selectedIndex = 2;
                    this.panel.factorFlag = "2";
                    this.panel.loadDayKLine(this.activity);
                    return;
                }
                return;
            case 3:
                // Tabs 3–9 compare against defaultTab, not selectedIndex, so picking an indicator
                // leaves the 0–2 selection as it was.
                if (this.panel.defaultTab != 3) {
                    this.panel.conditionTabs[3].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 3;
                    // Each indicator tab pairs a category code with one cached JSON field, one
                    // loader and one start task; here those are "0", cachedDayJson, loadTicks and
                    // startTicksTask.
                    this.panel.category = "0";
                    // Legends show "--" until data is drawn. Two-line indicators hide the third label and
                    // dot.
                    this.panel.ma5Label.setText("5日平均 -- ");
                    this.panel.ma10Label.setText("10日平均 -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.VISIBLE);
                    this.panel.ma30Label.setVisibility(View.GONE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.VISIBLE);
                    this.panel.ma30Dot.setVisibility(View.GONE);
                    // Only a null cache triggers loadTicks; any non-null cached JSON, even one
                    // with no keys, goes to startTicksTask.
                    if (this.panel.cachedDayJson == null) {
                        this.panel.loadTicks(this.activity);
                        return;
                    } else {
                        IndicatorPanel.startTicksTask(this.panel, this.activity, this.panel.cachedDayJson);
                        return;
                    }
                }
                return;
            case 4:
                if (this.panel.defaultTab != 4) {
                    this.panel.conditionTabs[4].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 4;
                    // Keep each tab's cache field, loader and start task matched as a triple; the
                    // field names alone do not reveal the pairing, for example tab 4 uses
                    // cachedMinuteJson with loadIndicator.
                    this.panel.category = "3";
                    this.panel.ma5Label.setText("DIF -- ");
                    this.panel.ma10Label.setText("DEA -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.VISIBLE);
                    this.panel.ma30Label.setVisibility(View.GONE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.VISIBLE);
                    this.panel.ma30Dot.setVisibility(View.GONE);
                    if (this.panel.cachedMinuteJson == null) {
                        // Tabs 4–9 pass "0" as the loader's second argument; tab 3's loadTicks
                        // takes none.
                        this.panel.loadIndicator(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startIndicatorTask(this.panel, this.activity, this.panel.cachedMinuteJson);
                        return;
                    }
                }
                return;
            case 5:
                if (this.panel.defaultTab != 5) {
                    this.panel.conditionTabs[5].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 5;
                    this.panel.category = "2";
                    this.panel.ma5Label.setText("UPPER -- ");
                    this.panel.ma10Label.setText("MID -- ");
                    this.panel.ma30Label.setText("LOWER -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.VISIBLE);
                    // Three-value indicators (tabs 5 and 6) show all three slots, so they also set
                    // ma30Label's text.
                    this.panel.ma30Label.setVisibility(View.VISIBLE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.VISIBLE);
                    this.panel.ma30Dot.setVisibility(View.VISIBLE);
                    // Example: tapping tab 5 while defaultTab is 3 highlights conditionTabs[5],
                    // resets conditionTabs[3], sets category "2", and calls loadTrend(activity,
                    // "0") if cachedWeekJson is null, otherwise startTrendTask with it.
                    if (this.panel.cachedWeekJson == null) {
                        this.panel.loadTrend(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startTrendTask(this.panel, this.activity, this.panel.cachedWeekJson);
                        return;
                    }
                }
                return;
            case 6:
                if (this.panel.defaultTab != 6) {
                    this.panel.conditionTabs[6].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 6;
                    // Category codes do not follow tab order: tabs 3 to 9 store "0", "3", "2",
                    // "1", "4", "5", "6".
                    this.panel.category = "1";
                    this.panel.ma5Label.setText("K -- ");
                    this.panel.ma10Label.setText("D -- ");
                    this.panel.ma30Label.setText("J -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.VISIBLE);
                    this.panel.ma30Label.setVisibility(View.VISIBLE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.VISIBLE);
                    this.panel.ma30Dot.setVisibility(View.VISIBLE);
                    if (this.panel.cachedMonthJson == null) {
                        this.panel.loadMinuteTrend(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startMinuteTrendTask(this.panel, this.activity, this.panel.cachedMonthJson);
                        return;
                    }
                }
                return;
            case 7:
                if (this.panel.defaultTab != 7) {
                    this.panel.conditionTabs[7].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 7;
                    this.panel.category = "4";
                    this.panel.ma5Label.setText("ASI1 -- ");
                    this.panel.ma10Label.setText("ASI2 -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.VISIBLE);
                    this.panel.ma30Label.setVisibility(View.GONE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.VISIBLE);
                    this.panel.ma30Dot.setVisibility(View.GONE);
                    if (this.panel.cachedYearJson == null) {
                        this.panel.loadWeekData(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startWeekTask(this.panel, this.activity, this.panel.cachedYearJson);
                        return;
                    }
                }
                return;
            case 8:
                if (this.panel.defaultTab != 8) {
                    this.panel.conditionTabs[8].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 8;
                    this.panel.category = "5";
                    this.panel.ma5Label.setText("BISA -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    // Single-value indicators (tabs 8 and 9) hide both the second and third slots;
                    // their ma10 and ma30 texts are left as they were.
                    this.panel.ma10Label.setVisibility(View.GONE);
                    this.panel.ma30Label.setVisibility(View.GONE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.GONE);
                    this.panel.ma30Dot.setVisibility(View.GONE);
                    if (this.panel.cachedQuoteJson == null) {
                        this.panel.loadMonthData(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startMonthTask(this.panel, this.activity, this.panel.cachedQuoteJson);
                        return;
                    }
                }
                return;
            case 9:
                if (this.panel.defaultTab != 9) {
                    this.panel.conditionTabs[9].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
                    this.panel.conditionTabs[this.panel.defaultTab].setTextColor(this.activity.getResources().getColor(2131427755));
                    this.panel.defaultTab = 9;
                    this.panel.category = "6";
                    this.panel.ma5Label.setText("WR -- ");
                    this.panel.ma5Label.setVisibility(View.VISIBLE);
                    this.panel.ma10Label.setVisibility(View.GONE);
                    this.panel.ma30Label.setVisibility(View.GONE);
                    this.panel.ma5Dot.setVisibility(View.VISIBLE);
                    this.panel.ma10Dot.setVisibility(View.GONE);
                    this.panel.ma30Dot.setVisibility(View.GONE);
                    if (this.panel.cachedTimeshareJson == null) {
                        this.panel.loadYearData(this.activity, "0");
                        return;
                    } else {
                        IndicatorPanel.startYearTask(this.panel, this.activity, this.panel.cachedTimeshareJson);
                        return;
                    }
                }
                return;
            // Any other tab index leaves the panel untouched.
            default:
                return;
        }
    }
}
