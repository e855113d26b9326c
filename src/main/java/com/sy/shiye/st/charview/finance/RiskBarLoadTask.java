/*
 * Parses the risk-weighted asset history for a BarChartPanel on a background thread and hands the
 * result to the panel on the UI thread. It follows the same steps as the two-bar asset task: read
 * the raw max and min, rescale amounts with the divisor from ChartUtils.splitAmountWithUnit, and
 * build one DataBar per period. It fills xLabels, pointCount and unitSuffix on the panel. On
 * success it calls setDatas, sends message 0 to the handler and shows the source text.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RiskBarLoadTask extends AsyncTask {

    final BarChartPanel card;

    private final BaseActivity activity;

    private final Handler handler;

    RiskBarLoadTask(final BarChartPanel panel, final BaseActivity activity,
                    final Handler handler) {
        this.card = panel;
        this.activity = activity;
        this.handler = handler;
    }

    protected final Object doInBackground(final Object... params) {
        // params is the String array given to execute; only element 0, the JSON text, is used.
        return parseData((String[]) params);
    }

    protected final void onPostExecute(final Object result) {
        List dataSets = (List) result;
        super.onPostExecute(dataSets);

        // Null means bad data or an empty list, so nothing is drawn and the handler is not told.
        if (dataSets != null) {
            // 渲染图表
            card.setDatas(dataSets, activity);

            handler.sendEmptyMessage(0);

            card.titleView.setText(card.sourceText);
        }
    }

    /**
     * 解析风险加权资产的JSON字符串
     */
    private List parseData(String... args) {
        List dataList;
        String maxValStr, minValStr;
        double topScale;
        try {
            JSONObject jsonObj = new JSONObject(args[0]);
            // Non-numeric maxvalue or minvalue is caught here; parsing continues with the panel's
            // earlier values, and sourceText is then left unset.
            try {
                maxValStr = JsonHelper.getStringOrEmpty(jsonObj, "maxvalue");
                minValStr = JsonHelper.getStringOrEmpty(jsonObj, "minvalue");
                card.maxValue = Double.parseDouble(maxValStr);
                card.minValue = Double.parseDouble(minValStr);
                card.sourceText = JsonHelper.getStringOrEmpty(jsonObj, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONArray jsonArr = JsonHelper.getJsonArray(jsonObj, "riskWeightedAssetList");
            dataList = JsonListMapper.toMapList(new String[]{"riskWeightedAsset", "reportTime"},
                    new String[]{"riskWeightedAsset", "reportTime"}, jsonArr);

            // A missing or empty list returns null, so onPostExecute does nothing.
            if (dataList == null || dataList.size() == 0) {
                return null;
            }

            card.xLabels = new ArrayList();
            List dataSets = new ArrayList();
            card.pointCount = dataList.size();

            // Index 0 and 1 are the scaled max and min, 2 is the unit suffix, and 3 is the divisor
            // applied to each amount.
            String[] amountUnits = ChartUtils.splitAmountWithUnit(card.maxValue, card.minValue);
            topScale = Double.parseDouble(amountUnits[3]);
            card.maxValue = Double.parseDouble(amountUnits[0]);
            card.minValue = Double.parseDouble(amountUnits[1]);
            card.unitSuffix = amountUnits[2];

            DataBar[] bars;
            for (int j = 0; j < dataList.size(); j++) {
                bars = new DataBar[1];
                HashMap map = (HashMap) dataList.get(j);
                // Each raw amount is divided by the divisor, e.g. 480000 / 10000 gives 48.0; a
                // non-numeric value throws and the outer catch returns null.
                double barValue = Double.parseDouble((String) map.get("riskWeightedAsset")) / topScale;
                bars[0] = new DataBar(j + 1, (float) barValue, ChartUtils.getSkinColorId(activity, "_onebar"), DecimalRounding.toOneDecimalString(barValue));
                // X labels come from reportTime through makeQuarterLabel, one per period.
                card.xLabels.add(ChartUtils.makeQuarterLabel((String) map.get("reportTime"), j, 1.0));
                dataSets.add(bars);
            }
            return dataSets;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
