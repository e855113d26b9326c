/*
 * Handles a click on one of the panel's condition tabs, with each listener bound to one tab index
 * at construction. Indexes 0-2 choose a period: they set periodType and factorFlag and reload
 * through requestBoll with "1". Indexes 3-9 choose an indicator: they set displayMode and
 * category, rewrite the legend, then redraw from an already-held JSON field, or start a request
 * when that field is null. periodType and displayMode both index the shared conditionTabs array,
 * which is how the tab selected before in each group gets its color reset.
 */
package com.sy.shiye.st.charview.company;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 图表 tab 栏点击监听 — tab 0-2 切换 periodType 并重新加载图表，
 * tab 3-9 切换 displayMode、更新图例，并使用缓存数据绘制指标或发起对应指标的数据请求。
 */
final class TabClickListener2 implements View.OnClickListener {

    /**
     * The panel whose selection state, legend views, cached JSON fields and request methods this
     * listener reads and changes.
     */
    private final StockChartPanel owner;
    /**
     * Fixed at construction and the only input to the switch; values outside 0-9 do nothing.
     */
    private final int index;
    private final BaseActivity activity;

    TabClickListener2(StockChartPanel owner, int index, BaseActivity activity) {
        this.owner = owner;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Clicking the period tab that is already selected does nothing, so no duplicate
                // reload is started.
                if (owner.periodType != 0) {
                    // The new tab is recolored before periodType changes because the next line
                    // still needs the old value to reset the previous tab; periodType must be a
                    // valid conditionTabs index here.
                    owner.conditionTabs[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.periodType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.periodType = 0;
                    owner.factorFlag = "1";
                    owner.requestBoll(activity, "1");
                    return;
                }
                return;
            case 1:
                if (owner.periodType != 1) {
                    owner.conditionTabs[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.periodType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.periodType = 1;
                    owner.factorFlag = "0";
                    // Tabs 1 and 2 reload with the same "1" argument as tab 0; only periodType and
                    // factorFlag differ between them.
                    owner.requestBoll(activity, "1");
                    return;
                }
                return;
            case 2:
                if (owner.periodType != 2) {
                    owner.conditionTabs[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.periodType].setTextColor(activity.getResources().getColor(2131427755));
                    owner.periodType = 2;
                    owner.factorFlag = "2";
                    owner.requestBoll(activity, "1");
                    return;
                }
                return;
            case 3:
                // Same guard and recolor order as the period tabs, but keyed on displayMode, which
                // must already index an existing entry in conditionTabs.
                if (owner.displayMode != 3) {
                    owner.conditionTabs[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 3;
                    // category is set before either drawing path, so it holds the new value
                    // whether the data comes from the cache or from a fresh request.
                    owner.category = "0";
                    // Two-line legend: the third label and dot are hidden, and the old text of the
                    // third label is left in place.
                    owner.legendLabel1.setText("5日平均 -- ");
                    owner.legendLabel2.setText("10日平均 -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.VISIBLE);
                    owner.legendLabel3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.GONE);
                    // Only null counts as missing here, so an empty JSON object is still handed to
                    // the handler, whereas the retry callbacks also check length(); MaDataParser
                    // fills volumeJson.
                    if (owner.volumeJson == null) {
                        owner.loadMaData(activity);
                        return;
                    }
                    StockChartPanel.handleMaResponse(owner, activity, owner.volumeJson);
                    return;
                }
                return;
            case 4:
                if (owner.displayMode != 4) {
                    owner.conditionTabs[4].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 4;
                    owner.category = "3";
                    owner.legendLabel1.setText("DIF -- ");
                    owner.legendLabel2.setText("DEA -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.VISIBLE);
                    owner.legendLabel3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.GONE);
                    if (owner.klineJson == null) {
                        owner.requestTrend(activity, "0");
                        return;
                    }
                    StockChartPanel.handleMacdResponse(owner, activity, owner.klineJson);
                    return;
                }
                return;
            case 5:
                if (owner.displayMode != 5) {
                    owner.conditionTabs[5].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 5;
                    owner.category = "2";
                    owner.legendLabel1.setText("UPPER -- ");
                    owner.legendLabel2.setText("MID -- ");
                    owner.legendLabel3.setText("LOWER -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.VISIBLE);
                    owner.legendLabel3.setVisibility(View.VISIBLE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.VISIBLE);
                    // Each indicator tab has its own field, request and handler: tab 5 uses
                    // maJson, requestVolume and handleVolumeResponse.
                    if (owner.maJson == null) {
                        owner.requestVolume(activity, "0");
                        return;
                    }
                    StockChartPanel.handleVolumeResponse(owner, activity, owner.maJson);
                    return;
                }
                return;
            case 6:
                if (owner.displayMode != 6) {
                    owner.conditionTabs[6].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 6;
                    owner.category = "1";
                    owner.legendLabel1.setText("K -- ");
                    owner.legendLabel2.setText("D -- ");
                    owner.legendLabel3.setText("J -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.VISIBLE);
                    owner.legendLabel3.setVisibility(View.VISIBLE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.VISIBLE);
                    // bollJson is the field KdjDataParser fills, and KdjRetryCallback2 redraws
                    // from it through the same handler.
                    if (owner.bollJson == null) {
                        owner.requestMacd(activity, "0");
                        return;
                    }
                    StockChartPanel.handleKdjResponse(owner, activity, owner.bollJson);
                    return;
                }
                return;
            case 7:
                if (owner.displayMode != 7) {
                    owner.conditionTabs[7].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 7;
                    owner.category = "4";
                    owner.legendLabel1.setText("ASI1 -- ");
                    owner.legendLabel2.setText("ASI2 -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.VISIBLE);
                    owner.legendLabel3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.VISIBLE);
                    owner.legendDot3.setVisibility(View.GONE);
                    if (owner.kdjJson == null) {
                        owner.requestKdj(activity, "0");
                        return;
                    }
                    StockChartPanel.handleAsiResponse(owner, activity, owner.kdjJson);
                    return;
                }
                return;
            case 8:
                if (owner.displayMode != 8) {
                    owner.conditionTabs[8].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 8;
                    owner.category = "5";
                    // One-line legend, as on tab 9: the second and third labels and dots are
                    // hidden.
                    owner.legendLabel1.setText("BISA -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.GONE);
                    owner.legendLabel3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.GONE);
                    owner.legendDot3.setVisibility(View.GONE);
                    if (owner.macdJson == null) {
                        owner.requestAsi(activity, "0");
                        return;
                    }
                    StockChartPanel.handleBiasResponse(owner, activity, owner.macdJson);
                    return;
                }
                return;
            case 9:
                if (owner.displayMode != 9) {
                    owner.conditionTabs[9].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
                    owner.conditionTabs[owner.displayMode].setTextColor(activity.getResources().getColor(2131427755));
                    owner.displayMode = 9;
                    owner.category = "6";
                    owner.legendLabel1.setText("WR -- ");
                    owner.legendLabel1.setVisibility(View.VISIBLE);
                    owner.legendLabel2.setVisibility(View.GONE);
                    owner.legendLabel3.setVisibility(View.GONE);
                    owner.legendDot1.setVisibility(View.VISIBLE);
                    owner.legendDot2.setVisibility(View.GONE);
                    owner.legendDot3.setVisibility(View.GONE);
                    if (owner.indicatorJson == null) {
                        owner.requestBias(activity, "0");
                        return;
                    }
                    // No return follows this call, but the return after the if ends the method
                    // either way, so nothing falls through into default.
                    StockChartPanel.handleTrendResponse(owner, activity, owner.indicatorJson);
                }
                return;
            default:
                return;
        }
    }
}
