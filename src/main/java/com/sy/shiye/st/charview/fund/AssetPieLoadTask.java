/*
 * Parses a JSON response into four pie slices off the UI thread and hands them to an AssetPieView.
 * doInBackground runs parsePieData, which also stores the response's "source" text on the owner.
 * onPostExecute then runs on the UI thread: it builds the legend, applies the slices and shows the
 * source in tv_item_value. Any parse failure returns null, and then nothing is applied, so the
 * panel stays invisible.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AssetPieLoadTask extends AsyncTask <String, Void, List> {
    final AssetPieView owner;

    AssetPieLoadTask(AssetPieView assetpieview) {
        super();
        this.owner = assetpieview;
    }

    @Override
    protected final List doInBackground(String as[]) {
        return parsePieData(as);
    }

    @Override
    protected final void onPostExecute(List list) {
        super.onPostExecute(list);
        // A null list means parsing failed, so the legend, the data and the title are all left
        // untouched.
        if (list != null) {
            AssetPieView.buildLegend(this.owner, this.owner.activity);
            AssetPieView.setPieData(this.owner, list);
            TextView tv_item_value = (TextView) this.owner.rootView
                    .findViewById(R.id.tv_item_value);
            tv_item_value.setText(this.owner.source);

        }
    }

    /**
     * Reads the "gp", "yh" and "zq" values from element 0 of "fundAsset" and derives the fourth
     * slice as the remainder up to 100. For example gp 60, yh 10 and zq 25 give other 5. Returns
     * null on a JSON error or on a value that does not parse as a number.
     */
    private List parsePieData(String... response) {

        JSONObject totoal_obj;
        JSONArray jsonArray;
        List mDataSets;
        try {
            totoal_obj = new JSONObject(response[0]);
            jsonArray = JsonHelper.getJsonArray(totoal_obj, "fundAsset");
            // Written here on the background thread and read by onPostExecute once the task
            // finishes.
            owner.source = JsonHelper.getStringOrEmpty(totoal_obj, "source");

            mDataSets = new ArrayList() ;

            // If any value fails to parse, the whole parse fails and no data is returned.
            double gp = 0, yh = 0, zq = 0, other = 0;


            try {
                gp = Double.parseDouble(JsonHelper.getStringAt(
                        jsonArray, "gp", 0));
                yh = Double.parseDouble(JsonHelper.getStringAt(
                        jsonArray, "yh", 0));
                zq = Double.parseDouble(JsonHelper.getStringAt(
                        jsonArray, "zq", 0));
                other = 100 - gp - yh - zq;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

            // Slices are added in the order gp, zq, yh, other, with the colour keys _pie5_tc1 to
            // _pie5_tc4. buildLegend colours its rows with the same keys in the same order, so
            // slice i lines up with legend row i and with that row's toggle index.
            mDataSets.add(new DataPie(ChartUtils.getSkinColorId(
                    owner.activity, "_pie5_tc1"), (float)gp, gp + "%"));
            mDataSets.add(new DataPie(ChartUtils.getSkinColorId(
                    owner.activity, "_pie5_tc2"), (float)zq, zq + "%" ));
            mDataSets.add(new DataPie(ChartUtils.getSkinColorId(
                    owner.activity, "_pie5_tc3"), (float)yh, yh + "%"));
            // Only the remainder is rounded for its label, because subtracting doubles can leave a
            // long fraction. The other three labels echo their parsed values.
            mDataSets.add(new DataPie(ChartUtils.getSkinColorId(
                    owner.activity, "_pie5_tc4"), (float)other, DecimalRounding.toTwoDecimalString(other) + "%"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return mDataSets;
    }
}
