/*
 * Parses two ratio series for a DualRatioChartView. owner.type chooses the JSON array and the pair
 * of fields to read, and each item adds one DataPoint to each of two lists, which are returned
 * together as the series. onPostExecute hands them to DualRatioChartView.populateCharts and fills
 * in the source text. The range, source, labels and count are written onto the owner during
 * background parsing, before onPostExecute runs.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class RiskRatioLoadTask extends AsyncTask<String, Void, List> {
    final DualRatioChartView owner;
    private final BaseActivity activity;

    RiskRatioLoadTask(final DualRatioChartView owner, final BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    protected final List doInBackground(String... params) {
        return parseRiskRatioList(params);
    }

    @Override
    protected final void onPostExecute(List result) {
        super.onPostExecute(result);
        if (result != null) {


            // This runs on the UI thread, so the chart setup can touch views.
            DualRatioChartView.populateCharts(owner, result, activity);



            TextView source = (TextView) owner.rootView.findViewById(R.id.tv_source);
            source.setText(owner.sourceText);

            // themeMode 1 selects the night colour for the source line.
            if(owner.themeMode==1){
                source.setTextColor(activity.getResources().getColor(R.color.night_txt_txt2));
            }
        }

    }

    private List parseRiskRatioList(String... params) {
        String json = params[0];
        try {
            JSONObject root = new JSONObject(json);
            try {
                // No range adjustment or unit scaling is done here; the ratio values are plotted
                // as read.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(root, "minvalue"));
                owner.sourceText = JsonHelper.getStringOrEmpty(root, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List items = null;
            // Type 3 reads debtRatioList, type 2 reads netCapitalRatioList and type 4 reads
            // riskRatioList, each mapped to fields one and two. Any other type leaves items null.
            switch (owner.type) {
                case 3:
                    items = JsonListMapper.toMapList(new String[]{"debtRatio", "netAssetRatio", "reportTime"}, new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "debtRatioList"));
                    break;
                case 2:
                    items = JsonListMapper.toMapList(new String[]{"riskReserveRate", "netCapitalRate", "reportTime"},
                            new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "netCapitalRatioList"));
                    break;
                case 4:
                    items = JsonListMapper.toMapList(new String[]{"derivativesRatio", "incomeSecuritiesRatio", "reportTime"},
                            new String[]{"one", "two", "reportTime"},
                            JsonHelper.getJsonArray(root, "riskRatioList"));
                    break;
            }
            // A null or empty item list skips to return null.
            if (items != null && items.size() != 0) {
                DataPoint point;
                owner.labels = new ArrayList();
                owner.count = items.size();
                List series = new ArrayList();
                List set1 = new ArrayList();
                List set2 = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    HashMap dataObj = (HashMap) items.get(i);
                    // The 0.5 offset matches the x of i + 0.5 used for both points of this report.
                    owner.labels
                            .add(ChartUtils.makeHalfYearLabel((String) dataObj
                                    .get("reportTime"), i, 0.5));

                    // When CommonUtils.isEmpty is true for a value, it stays 0 instead of failing.
                    // Text that is present but not numeric still throws.
                    double v1 = 0;

                    if (!CommonUtils.isEmpty((String) dataObj.get("one")))
                        v1 = Double.parseDouble((String) dataObj.get("one"));
                    double v2 = 0;
                    if (!CommonUtils.isEmpty((String) dataObj.get("two")))
                        v2 = Double.parseDouble((String) dataObj.get("two"));


                    // Both points of a report share x = i + 0.5, so the third report sits at 2.5.
                    // Each point is labelled with one decimal plus "%".
                    point = new DataPoint(DecimalRounding.toOneDecimalString(v1) + "%", (float) (i + .5), (float) v1, 1);

                    set1.add(point);

                    point = new DataPoint(DecimalRounding.toOneDecimalString(v2) + "%", (float) (i + .5), (float) v2, 1);

                    set2.add(point);

                }

                // The order matters: index 0 holds field one and index 1 holds field two.
                series.add(set1);
                series.add(set2);

                return series;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns null for unparsable JSON, an unhandled type or an empty array, and onPostExecute
        // then changes nothing.
        return null;
    }
}
