/*
 * Parses asset-structure JSON on a worker thread and draws it as a two-bar stacked chart on an
 * AssetsPileView. parseAssets reads only the first row of assetsStructureList. Bar 1 stacks total
 * assets over a zero segment, and bar 2 stacks owner equity and liabilities, all divided into one
 * display unit. onPostExecute styles the board, chooses which segments show values, scales the Y
 * axis, shows the board and sends message 0. The toggle listeners later flip the same segment
 * indices. A null result leaves the board hidden.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 资产状况加载任务 */
final class AssetsLoadTask extends AsyncTask {
    /** 堆积柱状图 */
    private final AssetsPileView owner;
    private final BaseActivity activity;
    private final Handler handler;

    AssetsLoadTask(AssetsPileView owner, BaseActivity activity, Handler callback) {
        this.owner = owner;
        this.activity = activity;
        this.handler = callback;
    }

    @Override
    protected final Object doInBackground(Object... jsonUrl) {
        String[] params = (String[]) jsonUrl;
        return this.parseAssets(params);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPostExecute(Object result) {
        List dataList = (List) result;
        super.onPostExecute(dataList);
        if (dataList != null) {
            // A width of 3 leaves room for the two bars at x 1 and 2. The Y title adds the unit in
            // parentheses only when a non-empty unit was found.
            ChartUtils.applyThickBoardStyle(this.activity, owner.board, 3,
                    CommonUtils.isEmpty(owner.unit) ? "金额" : ("金额(" + owner.unit + ")"), "", "", owner.labels);
            owner.pileChart = new PileBarChart();
            owner.pileChart.setDatasets(dataList);
            owner.pileChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            owner.pileChart.setBarMinPadding(100.0f * AppConfig.getThirdScreenWidth());
            // colorMode 1 uses translucent white text; any other value uses the day colours.
            if (owner.colorMode == 1) {
                owner.pileChart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.white_translate_80));
                owner.pileChart.setLabelColor(this.activity.getResources().getColor(R.color.white_translate_80));
            }else {
                owner.pileChart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.color_horizontal_line_day));
                owner.pileChart.setLabelColor(this.activity.getResources().getColor(R.color.chart_color_black_day));
            }
            

            // Indices are (bar, segment). The total-assets value and both right-hand segments are
            // labelled, but the zero segment under total assets is not. TotalAssetsToggleListener,
            // EquityToggleListener and LiabilitiesToggleListener flip (0,0), (1,0) and (1,1)
            // respectively.
            owner.pileChart.setShowValues(0, 0, true);
            owner.pileChart.setShowValues(0, 1, false);
            owner.pileChart.setShowValues(1, 0, true);
            owner.pileChart.setShowValues(1, 1, true);
            // The Y axis runs from 0 to 20% above the scaled liabilities-plus-equity sum, so a sum
            // of 50.0 gives a top of 60.0. owner.count here is the full row count.
            ChartUtils.setYAxisLabels(this.activity, owner.maxValue * 1.2, 0, owner.count, owner.board, false, false, 0, 0, false, false);

            owner.board.addChart(owner.pileChart, 0);
            owner.board.setVisibility(View.VISIBLE);
            owner.board.postInvalidate();
            this.handler.sendEmptyMessage(0);
            // The source text view is looked up in the root again rather than kept as a field.
            TextView sourceView = (TextView) owner.root.findViewById(R.id.base_chart_txt_source);
            sourceView.setText(owner.source);
            if (owner.colorMode == 1) {
                sourceView.setTextColor(this.activity.getResources().getColor(R.color.white_translate_80));
            }
        }
    }

    /**
     * 解析json返回图表数据
     */
    private List parseAssets(String... jsonUrl) {
        try {
            JSONObject object = new JSONObject((jsonUrl)[0]);
            owner.source = JsonHelper.getStringOrEmpty(object, "source");
            String[] keyStrings = { "totalAssets", "liabilities", "ownerDroit", "reportTime" };
            String[] columnStrings = { "totalAssets", "liabilities", "ownerDroit", "reportTime" };

            List columnList = JsonListMapper.toMapList(keyStrings, columnStrings, JsonHelper.getJsonArray(object, "assetsStructureList"));
            // A missing list or one with no rows gives a null result.
            if (columnList != null && columnList.size() != 0) {
                // 设置X轴的文字label列表
                owner.labels = new ArrayList();
                // 设置堆积柱状图颜色列表
                int[] ColorsLiabilities = { ChartUtils.getSkinColorId(activity, "_twodie_tc2"), ChartUtils.getSkinColorId(activity, "_twodie_tc1") };
                int[] ColorsEquity = { ChartUtils.getSkinColorId(activity, "_twodie_tc4"), ChartUtils.getSkinColorId(activity, "_twodie_tc3") };

                List dataList = new ArrayList();
                owner.count = columnList.size();

                // Only the first row is charted, although owner.count records every row.
                HashMap dataMap = (HashMap) columnList.get(0);
                double liabilitiesPileValue = Double.parseDouble((String)dataMap.get("liabilities"));
                double equityPileValue = Double.parseDouble((String)dataMap.get("ownerDroit"));
                // The axis maximum is liabilities plus equity, not the totalAssets field.
                owner.maxValue = liabilitiesPileValue + equityPileValue;
                // 计算最大值、最小值数量级和单位并返回
                String[] unitArray = ChartUtils.splitAmountWithUnit(owner.maxValue, 0);
                double unitValue = Double.parseDouble(unitArray[3]);
                owner.maxValue = Double.parseDouble(unitArray[0]);
                owner.minValue = Double.parseDouble(unitArray[1]);
                owner.unit = unitArray[2];

                DataPileBar[] totalAssets = new DataPileBar[1];
                DataPileBar[] liabilitiesAndEquity = new DataPileBar[1];
                    // Each raw amount is divided by unitValue and rounded to one decimal: 123456
                    // with a divisor of 10000 becomes 12.3.
                    totalAssets[0] = new DataPileBar(1, new float[] { 
                                DecimalRounding.toOneDecimalFloat(Double.parseDouble((String) dataMap.get("totalAssets")) / unitValue),
                                0 }, ColorsLiabilities, "");
                    // Segment 0 is equity and segment 1 is liabilities, each coloured from
                    // ColorsEquity.
                    liabilitiesAndEquity[0] = new DataPileBar(2, new float[] { 
                                DecimalRounding.toOneDecimalFloat(Double.parseDouble((String)dataMap.get("ownerDroit")) / unitValue),
                                DecimalRounding.toOneDecimalFloat(Double.parseDouble((String)dataMap.get("liabilities")) / unitValue) }, ColorsEquity, "");
              
             
                DataTxtLabel label1 = new DataTxtLabel(1, "总资产");
                owner.labels.add(label1);
                DataTxtLabel label2 = new DataTxtLabel(2, "负债&所有者权益");
                owner.labels.add(label2);
                dataList.add(totalAssets);
                dataList.add(liabilitiesAndEquity);
                return dataList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
