/*
 * Turns the shareholderListInfo part of a response into a bar chart. Its source text goes to
 * emptyText. Each shareholderList entry becomes one bar built from its scale and one label with
 * its name, and both lists go to showChart together with the maxvalue string.
 */
package com.sy.shiye.st.activity;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class ShareHolderDataCallback
    implements MapHandler
{
    final GeneralShareHolderActivity activity;

    ShareHolderDataCallback(GeneralShareHolderActivity generalshareholderactivity)
    {
        activity = generalshareholderactivity;
    }

    @Override
    public final void handle(HashMap hashmap)
    {
        try
        {
            JSONObject jsonobject = JsonHelper.getJsonObject((JSONObject)hashmap.get("data"), "shareholderListInfo");
            JSONArray jsonarray;
            String s;
            List bars;
            List labels;
            DataBar adatabar[];
            JSONObject jsonobject1;
            String s3;
            String s4;
            int i;
            activity.emptyText.setText(JsonHelper.getStringOrEmpty(jsonobject, "source"));
            s = JsonHelper.getStringOrEmpty(jsonobject, "maxvalue");
            JsonHelper.getStringOrEmpty(jsonobject, "minvalue");
            jsonarray = JsonHelper.getJsonArray(jsonobject, "shareholderList");
            bars = new ArrayList();
            labels = new ArrayList();
            // An empty shareholderList still reaches showChart, with empty bar and label lists.
            i = jsonarray.length();
            // One bar and one label per shareholder, centred on x = index + 0.5
            for(int j = 0; j < i; j++)
            {
                jsonobject1 = JsonHelper.getJsonObjectAt(jsonarray, j);
                s3 = JsonHelper.getStringOrEmpty(jsonobject1, "name");
                s4 = JsonHelper.getStringOrEmpty(jsonobject1, "scale");
                JsonHelper.getStringOrEmpty(jsonobject1, "quantity");
                // Each bar is wrapped in a one-element array, so bars holds DataBar arrays. The
                // same scale string feeds both Float.parseFloat and DecimalRounding. If scale is
                // not a number, parseFloat throws, the catch prints the error and no chart is
                // shown.
                adatabar = new DataBar[] {
                    new DataBar(Float.parseFloat(s4), (float)((double)j + 0.5D), ChartUtils.getSkinDrawableId(activity, "_onebar"), DecimalRounding.roundStringToOneDecimal(s4))
                };

                // The label uses the bar's x position. For example, the third entry (j = 2) sits
                // at 2.5, between ticks 2 and 3.
                labels.add(new DataTxtLabel((float)((double)j + 0.5D), s3));
                bars.add(adatabar);
            }

            // showChart runs once after the loop, so a failure partway through the loop shows no
            // chart at all rather than a partial one.
            GeneralShareHolderActivity.showChart(activity, bars, labels, s);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
