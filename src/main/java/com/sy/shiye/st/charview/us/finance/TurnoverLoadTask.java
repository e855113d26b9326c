/*
 * Parses the turnover JSON on a background thread into one three-bar array per period. Along the
 * way it writes source, maxValue, minValue, labels and chartIndex into the owning
 * TurnoverChartView. onPostExecute then draws on the UI thread, signals the handler and sets the
 * title. A null result, from an empty detail list or any runtime error, leaves the board hidden
 * and sends no message.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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
 * 周转率柱状图数据加载
 */
final class TurnoverLoadTask extends AsyncTask {

    private final BaseActivity activity;
    // 周转率图表页面
    final TurnoverChartView owner;
    private final Handler handler;

    TurnoverLoadTask(TurnoverChartView chartView, BaseActivity baseActivity, Handler handler) {
        owner = chartView;
        activity = baseActivity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // The constructor's caller passes a String[] holding the JSON, so the cast holds and
        // params[0] is that string.
        return parseResponse((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        List datasets = (List) result;

        // Nothing is drawn and the handler is not signalled when parsing yields null.
        if (datasets != null) {
            TurnoverChartView.drawChart(owner, datasets, activity);
            // Empty message 0 is sent only after the board has been drawn.
            handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.source);
        }
    }

    /**
     * 解析周转率柱状图数据
     */
    private List parseResponse(String... params) {
        // Remains null if a JSONException is caught before the list is built.
        List dataSet = null;
        JSONObject jobject, jyysp, jrange;

        try {
            jobject = new JSONObject(params[0]);
            owner.source = JsonHelper.getStringOrEmpty(jobject, "source");
            jyysp = JsonHelper.getJsonObject(jobject, "yysp_list");
            // Failures in the range block are printed and parsing goes on. An empty max or min
            // string makes parseDouble throw, leaving maxValue and minValue at their previous
            // values.
            try {
                jrange = JsonHelper.getJsonObject(jyysp, "range");
                JSONObject inventoryTurnoverJson = JsonHelper.getJsonObject(jrange, "inventory_turnover");
                JSONObject assetTurnoverJson = JsonHelper.getJsonObject(jrange, "asset_turnover");
                JSONObject receivablesTurnoverJson = JsonHelper.getJsonObject(jrange, "receivables_turnover");
                String inventoryTurnoverMax = JsonHelper.getStringOrEmpty(inventoryTurnoverJson, "max");
                String assetTurnoverMax = JsonHelper.getStringOrEmpty(assetTurnoverJson, "max");
                String receivablesTurnoverMax = JsonHelper.getStringOrEmpty(receivablesTurnoverJson, "max");
                String inventoryTurnoverMin = JsonHelper.getStringOrEmpty(inventoryTurnoverJson, "min");
                String assetTurnoverMin = JsonHelper.getStringOrEmpty(assetTurnoverJson, "min");
                String receivablesTurnoverMin = JsonHelper.getStringOrEmpty(receivablesTurnoverJson, "min");
                // Example: maxima "3.2", "0.8" and "5.1" give maxValue 5.1.
                owner.maxValue = Math.max(Double.parseDouble(inventoryTurnoverMax),
                        Double.parseDouble(assetTurnoverMax));
                owner.maxValue = Math.max(owner.maxValue,
                        Double.parseDouble(receivablesTurnoverMax));
                owner.minValue = Math.min(Double.parseDouble(inventoryTurnoverMin),
                        Double.parseDouble(assetTurnoverMin));
                owner.minValue = Math.min(owner.minValue,
                        Double.parseDouble(receivablesTurnoverMin));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each detail entry is read back under the second array's names, so inventory_turnover
            // is looked up as inventoryDay.
            List<HashMap<String, String>> list = JsonListMapper.toMapList(
                    new String[] {"inventory_turnover", "receivables_turnover", "asset_turnover",
                            "end_date"
                    },
                    new String[] {
                            "inventoryDay", "receivablesDay", "totalAssetsDay",
                            "endDate"
                    }, JsonHelper.getJsonArray(jyysp, "detail"));

            // An empty detail array returns null, so no chart is drawn.
            if (list == null || list.size() == 0) {
                return null;
            } else {
                owner.labels = new ArrayList();
                dataSet = new ArrayList();
                // One x slot per period; drawChart adds one to this.
                owner.chartIndex = list.size();
                for (int i = 0; i < list.size(); i++) {
                    // Index 0 is inventory, 1 receivables and 2 assets, matching the toggle
                    // listeners' indexes. Each bar sits at x = i + 1.
                    DataBar[] bars = new DataBar[3];
                    HashMap<String, String> hashMap = list.get(i);
                    // A missing value gives a zero-height bar with an empty label. A non-numeric
                    // value throws and makes the whole result null through the RuntimeException
                    // catch.
                    if (!CommonUtils.isEmpty((String) hashMap.get("inventoryDay"))) {
                        double d = Double.parseDouble((String) hashMap.get("inventoryDay"));
                        // The label is the value rounded to two decimals.
                        bars[0] = new DataBar(i + 1, (float) d, ChartUtils.getSkinColorId(activity, "_threebar1"),
                                DecimalRounding.toTwoDecimalString(d));
                    } else {
                        bars[0] = new DataBar(i + 1, 0F, ChartUtils.getSkinColorId(activity, "_threebar1"),
                                "");
                    }

                    if (!CommonUtils.isEmpty((String) hashMap.get("receivablesDay"))) {
                        double d1 = Double.parseDouble((String) hashMap.get("receivablesDay"));
                        bars[1] = new DataBar(i + 1, (float) d1, ChartUtils.getSkinColorId(activity, "_threebar2"),
                                DecimalRounding.toTwoDecimalString(d1));
                    } else {
                        bars[1] = new DataBar(i + 1, 0F, ChartUtils.getSkinColorId(activity, "_threebar2"),
                                "");
                    }

                    if (!CommonUtils.isEmpty((String) hashMap.get("totalAssetsDay"))) {
                        double d2 = Double.parseDouble((String) hashMap.get("totalAssetsDay"));
                        bars[2] = new DataBar(i + 1, (float) d2, ChartUtils.getSkinColorId(activity, "_threebar3"),
                                DecimalRounding.toTwoDecimalString(d2));
                    } else {
                        bars[2] = new DataBar(i + 1, 0F, ChartUtils.getSkinColorId(activity, "_threebar3"),
                                "");
                    }

                    // endDate must have at least four characters. Otherwise substring throws, and
                    // the whole parse returns null.
                    DataTxtLabel label = new DataTxtLabel(i + 1,
                            ((String) hashMap.get("endDate")).substring(0, 4));
                    owner.labels.add(label);
                    dataSet.add(bars);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }

        return dataSet;
    }
}
