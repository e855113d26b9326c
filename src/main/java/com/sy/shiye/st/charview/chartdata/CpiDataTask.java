/*
 * Turns a JSON text into two point series for a PriceIndexView. doInBackground parses it off the
 * main thread and stores axis bounds, source text, x labels and a start index on the panel.
 * onPostExecute then runs on the main thread, hands the series to PriceIndexView.drawCharts and
 * shows the source text. A null result, from malformed JSON or from an empty or missing
 * priceAndTradeList, skips all drawing.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CPI/PPI数据加载异步任务。
 * 功能：在后台解析JSON中的CPI和PPI时序数据，在主线程绘制图表并显示数据来源。
 */
final class CpiDataTask extends AsyncTask {
    final PriceIndexView panel;
    private final BaseActivity activity;


    CpiDataTask(PriceIndexView panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    /**
     * 后台线程：解析JSON数据为CPI/PPI双折线数据点列表。
     */
    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs execute to have been given a String array, and its first element is
        // parsed as JSON.
        return parseData((String[]) params);
    }

    /**
     * 主线程回调：绘制图表并显示数据来源文本。
     */
    @Override
    protected final void onPostExecute(Object result) {
        List seriesList = (List) result;
        super.onPostExecute(seriesList);
        if (seriesList != null) {
            PriceIndexView.drawCharts(panel, seriesList, activity);

            // 显示数据来源文本
            TextView sourceText = (TextView) panel.view.findViewById(R.id.unit_textview_goldcr);
            // panel.unit is the source field read in parseData; if an earlier value in that block
            // failed to parse, it keeps whatever it held before.
            sourceText.setText(panel.unit);
            // 夜景皮肤下将数据来源文本颜色调整
            if (panel.themeMode == 1) {
                sourceText.setTextColor(activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * 解析JSON数据。
     * JSON字段:
     *   - priceAndTradeList: 列表，每项包含cpi、ppi、reportTime
     *   - maxvalue/minvalue: 最大/最小值
     *   - source: 数据来源描述
     */
    private List parseData(String... args) {
        List dataset = null;
        try {
            final JSONObject json = new JSONObject(args[0]);
            // One parse failure here skips the remaining assignments in this block, so a
            // non-numeric maxvalue leaves minRatio and unit unchanged, but the series below still
            // load.
            try {
                // 解析最大/最小值和数据来源
                panel.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                panel.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                panel.unit = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 从JSON中提取列表，解析cpi、ppi字段，reportTime映射为fdTime
            List rawList = JsonListMapper.toMapList(
                    new String[] {"cpi", "ppi", "reportTime"},
                    new String[] {"cpi", "ppi", "fdTime"},
                    JsonHelper.getJsonArray(json, "priceAndTradeList"));
            if (rawList != null && rawList.size() != 0) {
                panel.dataList = new ArrayList();
                panel.startIndex = rawList.size();
                List seriesList = new ArrayList();  // 保存两条折线的数据列表
                List collectPoints = new ArrayList();
                List highlightPoints = new ArrayList();
                // Each item yields one x label and one point per series at x = index + 0.5, so
                // three items sit at 0.5, 1.5 and 2.5.
                for (int index = 0; index < rawList.size(); index++) {
                    HashMap itemMap = (HashMap) rawList.get(index);
                    // X轴日期标签
                    panel.dataList.add(ChartUtils.makeSampledYearMonthLabel((String) itemMap.get("fdTime"), index, 0.5, rawList.size()));
                    // 提取CPI和PPI值，为空时取0
                    double cpiVal = 0.0;
                    if (!CommonUtils.isEmpty((String) itemMap.get("cpi"))) {
                        cpiVal = Double.parseDouble((String) itemMap.get("cpi"));
                    }
                    double ppiVal = 0.0;
                    if (!CommonUtils.isEmpty((String) itemMap.get("ppi"))) {
                        ppiVal = Double.parseDouble((String) itemMap.get("ppi"));
                    }
                    // 最后一个点显示CPI和PPI的数据标签
                    if (index == rawList.size() - 1) {
                        // For example, a final cpi of "2.34" gets a label made from
                        // toOneDecimalString(2.34) followed by "%", while earlier points get an
                        // empty label.
                        collectPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(cpiVal) + "%", (float) (index + 0.5), (float) cpiVal, 0));
                        highlightPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(ppiVal) + "%", (float) (index + 0.5), (float) ppiVal, 0));
                    } else {
                        collectPoints.add(new DataPoint("", (float) (index + 0.5), (float) cpiVal, 0));
                        highlightPoints.add(new DataPoint("", (float) (index + 0.5), (float) ppiVal, 0));
                    }
                    // 每次循环都会再次加入这两个列表
                    seriesList.add(collectPoints);
                    seriesList.add(highlightPoints);
                    // The result lists the CPI and PPI lists alternately, once per item, so index
                    // 0 is CPI and index 1 is PPI; dataset stays null unless the loop ran at least
                    // once.
                    dataset = seriesList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataset;
    }
}
