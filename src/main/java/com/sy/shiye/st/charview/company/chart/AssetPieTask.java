/*
 * Turns a JSON array of five asset amounts into pie-chart slices in the background, then hands
 * them to the owning PieChartView on the UI thread. The background pass reads the amounts from the
 * first element and turns each into a percentage of their total. It sorts the five entries largest
 * first and builds one DataPie per entry, writing the subtitle and legend labels straight into the
 * owner's fields as it goes. onPostExecute then asks the owner to build its legend and chart,
 * sends message 0 to the handler and shows the subtitle. The owner's legendColors must hold at
 * least five colors, one per ranked slice.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

final class AssetPieTask extends AsyncTask {
    private final BaseActivity activity;
    final PieChartView owner;
    private final Handler handler;

    AssetPieTask(PieChartView owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params[0] must be the JSON array text. The result is null on any failure, an empty list
        // when no record exists, or a one-element list holding the slice list.
        return parseAssetsJson((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object pies) {
        List<Object> datasets = (List<Object>) pies;
        super.onPostExecute(datasets);
        // A null result skips the chart, the handler message and the title. An empty list still
        // reaches initLegend and showChart.
        if (datasets != null) {
            owner.initLegend(activity);
            owner.showChart(activity, datasets);
            handler.sendEmptyMessage(0);
            // subtitle was assigned during the background pass and is put on the view here, on the
            // UI thread.
            owner.titleView.setText(owner.subtitle);
        }
    }

    private List parseAssetsJson(String... params) {
        List datasets;
        try {
            JSONArray jsonObj = new JSONArray(params[0]);
            // The subtitle is read as "source" at index 0 of the array.
            owner.subtitle = JsonHelper.getStringAt(jsonObj, "source", 0);
            // Both key arrays list the same five names, so each map carries the amount strings
            // under the keys read below.
            List records = JsonListMapper.toMapList(
                    new String[]{"fundAssets",
                            "otherflowAssets",
                            "fixedAssets",
                            "goodwill",
                            "noflowAssets"},
                    new String[]{"fundAssets",
                            "otherflowAssets",
                            "fixedAssets",
                            "goodwill",
                            "noflowAssets"}, jsonObj);
            datasets = new ArrayList();
            // No records gives an empty list, not null, so the post step still makes its chart
            // calls with nothing to draw.
            if (records == null || records.size() == 0) return datasets;
            List pies = new ArrayList();
            // Only the first record is used; any later ones are ignored.
            HashMap assetsDetailInfo = (HashMap) records.get(0);
            double first = Double.parseDouble((String) assetsDetailInfo.get("fundAssets"));
            double second = Double.parseDouble((String) assetsDetailInfo.get("otherflowAssets"));
            double third = Double.parseDouble((String) assetsDetailInfo.get("fixedAssets"));
            double fourth = Double.parseDouble((String) assetsDetailInfo.get("goodwill"));
            double fifth = Double.parseDouble((String) assetsDetailInfo.get("noflowAssets"));
            // Each share below is amount / sum * 100. For example, amounts 50, 20, 20, 5 and 5 sum
            // to 100 and give scales 50.0, 20.0, 20.0, 5.0 and 5.0. Scales are stored as strings,
            // which the comparator and the slice loop parse back.
            double sum = first + second + third + fourth + fifth;

            List assets = new ArrayList();

            HashMap assetMap = new HashMap();

            assetMap.put("name", "现金及现金等价物");
            assetMap.put("scale", (first / sum) * 100 + "");

            HashMap assetMap2 = new HashMap();
            assetMap2.put("name", "其他流动资产");
            assetMap2.put("scale", (second / sum) * 100 + "");

            HashMap assetMap3 = new HashMap();
            assetMap3.put("name", "固定资产");
            assetMap3.put("scale", (third / sum) * 100 + "");

            HashMap assetMap4 = new HashMap();
            assetMap4.put("name", "无形资产及商誉");
            assetMap4.put("scale", (fourth / sum) * 100 + "");

            HashMap assetMap5 = new HashMap();
            assetMap5.put("name", "其他非流动资产");
            assetMap5.put("scale", (fifth / sum) * 100 + "");

            assets.add(assetMap);
            assets.add(assetMap2);
            assets.add(assetMap3);
            assets.add(assetMap4);
            assets.add(assetMap5);

            // After sorting, index 0 holds the largest share, so the first legend color and label
            // go to the biggest slice. Equal shares keep their insertion order because
            // Collections.sort is stable.
            Collections.sort(assets, new AssetScaleComparator(this));

            // Sized for the five entries. The loop fills it in the same sorted order as the
            // slices.
            owner.legendLabels = new String[5];
            DataPie pie = null;

            for (int count = 0; count < assets.size(); count++) {
                HashMap pieItem = (HashMap) assets.get(count);
                // Each slice takes its float size from the raw percentage and its caption from
                // DecimalRounding.toTwoDecimalStringOrZero with "%" appended.
                pie = new DataPie(owner.legendColors[count], (float) Double.parseDouble((String) pieItem
                        .get("scale")), DecimalRounding.toTwoDecimalStringOrZero((String) pieItem
                        .get("scale")) + "%");
                owner.legendLabels[count] = ((String) pieItem.get("name"));
                pies.add(pie);
            }

            // The result is a list wrapping the single slice list, which is the shape showChart
            // receives.
            datasets.add(pies);

        } catch (Exception ex) {
            // Any failure turns the whole result into null, such as a missing key
            // (Double.parseDouble(null) throws) or a non-numeric amount.
            ex.printStackTrace();
            datasets = null;
        }
        return datasets;
    }
}
