/*
 * Turns JSON with three asset amounts into three pie slices with percentage labels. It parses off
 * the UI thread and applies the result on it. The parse step reads "rate", "value" and "index"
 * from element 0 of externalAssetsList as cash, financial assets and receivables, and sets
 * sourceText on the panel. onPostExecute hands the slices to PieChartPanel.applyPieData, sends
 * message 0 to the handler and fills the source label. An empty root object or any exception gives
 * null, and then nothing is applied and no message is sent.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PieDataLoader extends AsyncTask {
    private final BaseActivity activity;
    final PieChartPanel pieView;
    private final Handler handler;


    @Override
    protected final Object doInBackground(Object... params) {
        return parsePieData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List list = (List) result;
        super.onPostExecute(list);
        if (list != null) {
            PieChartPanel.applyPieData(this.pieView, this.activity, list);
            // The message is sent only after the slices are applied, so a receiver sees the panel
            // already filled.
            this.handler.sendEmptyMessage(0);
            TextView label = this.pieView.rootView.findViewById(R.id.chartLabel);
            label.setText(this.pieView.sourceText);
            if (pieView.darkMode == 1) {
                label.setTextColor(activity.getResources().getColor(2131427330));
            }
        }
    }

    /**
     * Any exception, such as a missing array or a non-numeric amount, is caught below and turned
     * into null.
     */
    private final List parsePieData(String... json) {
        try {
            JSONObject root = new JSONObject(json[0]);
            if (root.length() != 0) {
                this.pieView.sourceText = JsonHelper.getStringOrEmpty(root, "source");
                JSONArray list = JsonHelper.getJsonArray(root, "externalAssetsList");
                List newList = new ArrayList();
                String cash = JsonHelper.getStringAt(list, "rate", 0);
                String finance = JsonHelper.getStringAt(list, "value", 0);
                String receivable = JsonHelper.getStringAt(list, "index", 0);

                double cashVal = Double.parseDouble(cash);
                double financeVal = Double.parseDouble(finance);
                double receivableVal = Double.parseDouble(receivable);
                // Each share is its amount / total * 100. For example, 50, 30 and 20 give a total
                // of 100 and shares of 50.0, 30.0 and 20.0.
                double total = cashVal + financeVal + receivableVal;

                List data = new ArrayList();

                HashMap<String, String> map1 = new HashMap<>();
                map1.put("name", "现金及现金等价物");
                map1.put("scale", new StringBuilder(String.valueOf(cashVal / total * 100)).toString());
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("name", "金融资产");
                map2.put("scale", new StringBuilder(String.valueOf(financeVal / total * 100)).toString());
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("name", "应收项目");
                map3.put("scale", new StringBuilder(String.valueOf(receivableVal / total * 100)).toString());
                data.add(map1);
                data.add(map2);
                data.add(map3);

                // Slice i takes sliceColors[i], so the panel needs at least three colours. The
                // label is the share passed through toTwoDecimalStringOrZero, followed by "%".
                for (int i = 0; i < data.size(); i++) {
                    HashMap<String, String> item = (HashMap) data.get(i);
                    newList.add(new DataPie(pieView.sliceColors[i],
                            Float.parseFloat((String) item.get("scale")),
                            new StringBuilder(String.valueOf(
                                    DecimalRounding.toTwoDecimalStringOrZero((String) item.get("scale"))))
                                    .append("%").toString()));
                }
                return newList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    PieDataLoader(PieChartPanel pieView, BaseActivity activity, Handler handler) {
        super();
        this.pieView = pieView;
        this.activity = activity;
        this.handler = handler;
    }
}
