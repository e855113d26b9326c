/*
 * Parses a JSON string on a worker thread into five pie slices of bond shares, then fills the
 * owning BondPieView on the UI thread. parseBonds reads four percentages from the first element of
 * bondGroup, derives a fifth as the remainder to 100, and stores the source text on the parent.
 * onPostExecute then builds the legend, sets the slices and shows that source text. Only a
 * malformed top-level JSON string yields null, and then nothing is drawn.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BondPieTask extends AsyncTask {
    final BondPieView parent;

    BondPieTask(BondPieView pieView) {
        this.parent = pieView;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs execute to be called with a String array, and only the first entry is
        // used.
        return parseBonds((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List bondList = (List) result;
        super.onPostExecute(bondList);
        if (bondList != null) {
            BondPieView.buildLegend(this.parent, this.parent.activity);
            BondPieView.setPieData(this.parent, bondList);
            ((TextView) this.parent.rootView.findViewById(2131165342)).setText(this.parent.source);
        }
    }

    private List parseBonds(String... data) {
        List bondList;
        try {
            JSONObject json = new JSONObject(data[0]);
            JSONArray array = JsonHelper.getJsonArray(json, "bondGroup");
            // This field is written on the worker thread and read in onPostExecute, which
            // AsyncTask runs after this method returns.
            this.parent.source = JsonHelper.getStringOrEmpty(json, "source");
            bondList = new ArrayList();
            double gz = 0.0d;
            double yh = 0.0d;
            double jr = 0.0d;
            double qy = 0.0d;
            double other = 0.0d;
            try {
                gz = Double.parseDouble(JsonHelper.getStringAt(array, "gz", 0));
                yh = Double.parseDouble(JsonHelper.getStringAt(array, "yh", 0));
                jr = Double.parseDouble(JsonHelper.getStringAt(array, "jr", 0));
                qy = Double.parseDouble(JsonHelper.getStringAt(array, "qy", 0));
                // The remainder goes up to 100: gz 40, yh 25, jr 10 and qy 5 give other 20. If any
                // parse above throws, this line is skipped and other stays 0, even when earlier
                // values were read.
                other = (((100.0d - gz) - yh) - jr) - qy;
            } catch (Exception e) {
                // values that fail to parse stay at zero
            }
            // The five slices keep a fixed order matched to the skin colours _pie5_tc1 to
            // _pie5_tc5. The first four labels are the raw double text, so 40 becomes 40.0%.
            bondList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc1"), (float) gz, String.valueOf(gz) + "%"));
            bondList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc2"), (float) yh, String.valueOf(yh) + "%"));
            bondList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc3"), (float) jr, String.valueOf(jr) + "%"));
            bondList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc4"), (float) qy, String.valueOf(qy) + "%"));
            bondList.add(new DataPie(ChartUtils.getSkinColorId(this.parent.activity, "_pie5_tc5"), (float) other, String.valueOf(DecimalRounding.toTwoDecimalString(other)) + "%"));
        } catch (JSONException e2) {
            e2.printStackTrace();
            bondList = null;
        }
        return bondList;
    }
}
