/*
 * Parses the tradeGroup array on a worker thread into pie slices for a PieChartView, adding one
 * slice for the share left over up to 100. Entries are sorted by numeric dataValue, and their
 * names go into the parent's labels array with a final "其他资产" entry; source is also stored on the
 * parent. onPostExecute then builds the legend, sets the slices and shows the source. Malformed
 * JSON yields null and draws nothing.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TradePieTask extends AsyncTask {
    final PieChartView parent;

    TradePieTask(PieChartView pieChartView) {
        this.parent = pieChartView;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return parseTrades((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List tradeList = (List) result;
        super.onPostExecute(tradeList);
        if (tradeList != null) {
            PieChartView.buildLegend(this.parent, this.parent.activity);
            PieChartView.setPieData(this.parent, tradeList);
            ((TextView) this.parent.rootView.findViewById(2131165342)).setText(this.parent.source);
        }
    }

    private List parseTrades(String... data) {
        List tradeList;
        try {
            double totalRatio = 0.0d;
            int i = 0;
            JSONObject json = new JSONObject(data[0]);
            List<HashMap<String, String>> tradeMapGroup = JsonListMapper.toMapList(new String[]{"dataValue", "dataName"}, new String[]{"dataValue", "dataName"}, JsonHelper.getJsonArray(json, "tradeGroup"));
            this.parent.source = JsonHelper.getStringOrEmpty(json, "source");
            tradeList = new ArrayList();
            // An empty group returns an empty list without touching labels, so the legend stays
            // empty and the board gets no slices.
            if (tradeMapGroup == null || tradeMapGroup.size() == 0) {
                return tradeList;
            }
            this.parent.labels = new String[(tradeMapGroup.size() + 1)];
            // DataValueComparator sorts in ascending order and puts missing or unparseable values
            // first.
            Collections.sort(tradeMapGroup, new DataValueComparator(this));
            for (HashMap<String, String> map : tradeMapGroup) {
                if (!CommonUtils.isEmpty((String) map.get("dataValue"))) {
                    totalRatio += Double.parseDouble((String) map.get("dataValue"));
                }
            }
            // i advances for every entry, so the colour key follows the sorted position even when
            // an entry with an empty value adds no slice.
            for (HashMap<String, String> map2 : tradeMapGroup) {
                if (!CommonUtils.isEmpty((String) map2.get("dataValue"))) {
                    tradeList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc" + (i + 1)), (float) Double.parseDouble((String) map2.get("dataValue")), String.valueOf((String) map2.get("dataValue")) + "%"));
                }
                this.parent.labels[i] = (String) map2.get("dataName");
                i++;
            }
            // After the loop, i equals the entry count, so this gives the leftover slice the next
            // colour. For example, values 30 and 20 sort to 20, 30 and give slices _pie5_tc1 20,
            // _pie5_tc2 30 and _pie5_tc3 50, with labels for both names and then the leftover.
            i++;
            // the remainder up to 100% becomes an extra "other assets" slice
            tradeList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc" + i), (float) (100.0d - totalRatio), String.valueOf(DecimalRounding.toTwoDecimalString(100.0d - totalRatio)) + "%"));
            this.parent.labels[tradeMapGroup.size()] = "其他资产";
            return tradeList;
        } catch (JSONException e) {
            e.printStackTrace();
            tradeList = null;
        }
        return tradeList;
    }
}
