/*
 * Loads data for M2GdpChartPanel in the background. It parses the JSON string, writes the range,
 * source, quarter labels and point count into the panel, and returns one labelled line point for
 * each entry of gdpRateList. onPostExecute runs on the UI thread and, only when the result is not
 * null, calls M2GdpChartPanel.showChart with the points and sets the source text on the title
 * view. A JSONException or an empty or missing list returns null, and then nothing is drawn.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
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

final class GdpRateLoadTask extends AsyncTask<String, Void, List<DataPoint>>
{

    private final BaseActivity activity;
    final M2GdpChartPanel panel;

    GdpRateLoadTask(M2GdpChartPanel m2gdpchartpanel, BaseActivity baseactivity)
    {
        super();
        panel = m2gdpchartpanel;
        activity = baseactivity;
    }

    protected final List doInBackground(String as[])
    {
        return loadData(as);
    }

    protected final void onPostExecute(List list)
    {
        super.onPostExecute(list);
        if(list != null)
        {
            M2GdpChartPanel.showChart(panel, list, activity);
            ((TextView)panel.rootView.findViewById(0x7f07009e)).setText(panel.source);
            if(panel.nightMode == 1)
                ((TextView)panel.rootView.findViewById(0x7f07009e)).setTextColor(activity.getResources().getColor(0x7f0b0002));
        }
    }

    private List loadData(String as[])
    {
        JSONObject jsonobject;
        try
        {
            jsonobject = new JSONObject(as[0]);
            try
            {
                // One catch covers all three reads, so a failing maxvalue parse also skips
                // minValue and source.
                panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "maxvalue"));
                panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "minvalue"));
                panel.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            // The resulting entries are read back by the keys rate and fdTime.
            List<HashMap<String, String>> list = JsonListMapper.toMapList(new String[] {
                "rate", "reportTime"
            }, new String[] {
                "rate", "fdTime"
            }, JsonHelper.getJsonArray(jsonobject, "gdpRateList"));
            if(list != null && list.size() != 0) {
	        // dates and dataCount are replaced only when there is data, so empty input leaves the
	        // panel's earlier values in place.
	        panel.dates = new ArrayList();
	        panel.dataCount = list.size();
	        List<DataPoint> list1 = new ArrayList<DataPoint>();
	        for (int i = 0; i < panel.dataCount; i++) {
		    HashMap<String, String> hashmap = list.get(i);
		    // Labels come from makeOddQuarterLabel with the same 0.5 slot offset used for the x
		    // positions below.
		    panel.dates.add(ChartUtils.makeOddQuarterLabel(hashmap
			    .get("fdTime"), i, 0.5));
		    // An empty rate is plotted as 0.
		    double d;
		    if (!CommonUtils.isEmpty(hashmap.get("rate")))
		        d = Double.parseDouble(hashmap.get("rate"));
		    else
		        d = 0.0D;
		    // All three branches build the same point, so every point, at x = i + 0.5 (0.5, 1.5,
		    // and so on), carries its one-decimal value followed by %.
		    if (i == 0) {
		        list1.add(new DataPoint((new StringBuilder(String
			        .valueOf(DecimalRounding.toOneDecimalString(d))))
			        .append("%").toString(),
			        (float) ((double) i + 0.5D), (float) d, 0));
		    } else if (i == list.size() - 1) {
		        list1.add(new DataPoint((new StringBuilder(String
			        .valueOf(DecimalRounding.toOneDecimalString(d))))
			        .append("%").toString(),
			        (float) ((double) i + 0.5D), (float) d, 0));
		    } else {
		        list1.add(new DataPoint((new StringBuilder(String
			        .valueOf(DecimalRounding.toOneDecimalString(d))))
			        .append("%").toString(),
			        (float) ((double) i + 0.5D), (float) d, 0));
		    }
	        }

                return list1;
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // This return is reached on a JSONException or when the list is missing or empty.
        return null;
    }
}
