/*
 * Builds the three lines of a band indicator (up, mid, down) off the UI thread and hands them to
 * StockChartPanel for drawing. doInBackground reads the "index" object from the JSON given at
 * construction. It matches each series row to owner.entries by trade date and fills the owner's
 * klineDataMap, minuteDataMap and weekDataMap with the raw strings, keyed by entry index. It also
 * picks the overall max and min from "index_extreme". onPostExecute then passes the point lists,
 * axis labels and bounds to StockChartPanel.drawBollBoard on the UI thread, so the owner's entries
 * must be set before execute because they fix the x axis.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndexChartTask extends AsyncTask
{
   /**
    * Response JSON holding the "index" object; only parseIndexData reads it.
    */
   private final JSONObject indexJson;
   private final BaseActivity activity;

   IndexChartTask(StockChartPanel stockchartpanel, JSONObject jsonobject, BaseActivity baseactivity)
   {
       super();
       owner = stockchartpanel;
       indexJson = jsonobject;
       activity  = baseactivity;
   }
    /**
     * Runs on the background thread; the aobj arguments are ignored, since all input comes from
     * the constructor and the owner.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return parseIndexData();
    }

    /**
     * Runs on the UI thread with the map from parseIndexData. If extreme parsing failed the map is
     * empty and every get returns null; any exception raised by the casts or the draw call is
     * caught and printed, so nothing is drawn.
     */
    protected final void onPostExecute(Object result)
    {
        HashMap hashmap = (HashMap)result;
        super.onPostExecute(hashmap);
        try
        {
            // The map keys pair with the lists built below: list_data1 is up, list_data2 mid,
            // list_data3 down and list_data4 the x-axis labels.
            StockChartPanel.drawBollBoard(owner, activity, (List)hashmap.get("list_data1"), (List)hashmap.get("list_data2"), (List)hashmap.get("list_data3"), (ArrayList)hashmap.get("list_data4"), (Double) hashmap.get("max"), (Double) hashmap.get("min"));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private HashMap parseIndexData() {
        JSONObject indexData = JsonHelper.getJsonObject(indexJson, "index");
        String sourceKeys[] = {"mid", "trade_date", "down", "up"};
        String targetKeys[] = {"mid", "trade_date", "down", "up"};
        JSONArray series = JsonHelper.getJsonArray(indexData, "index_series");
        // Source and target keys match, so rows keep the JSON names; each row is a HashMap of
        // strings.
        List rows = JsonListMapper.toMapList(sourceKeys, targetKeys, series);
        // trade date -> {down, up, mid}
        HashMap byDate = new HashMap();
        for (Iterator iterator = rows.iterator(); iterator.hasNext();)
        {
            HashMap row = (HashMap)iterator.next();
            HashMap values = new HashMap();
            values.put("down", (String)row.get("down"));
            values.put("up", (String)row.get("up"));
            values.put("mid", (String)row.get("mid"));
            // Rows are keyed by trade date, so a repeated date keeps only its last row.
            byDate.put((String)row.get("trade_date"), values);
        }

        ArrayList xLabels = new ArrayList();
        List upPoints = new ArrayList();
        List midPoints = new ArrayList();
        List downPoints = new ArrayList();
        if (owner.entries != null && owner.entries.size() > 0)
        {
            // The three owner maps are cleared before refilling so values from an earlier load
            // cannot linger at indices the new data lacks; when entries is null or empty they are
            // left as they were.
            owner.klineDataMap.clear();
            owner.minuteDataMap.clear();
            owner.weekDataMap.clear();
            // This reads index 1, so it is added only when there are at least two entries.
            if (owner.entries.size() >= 2)
                xLabels.add(new DataTxtLabel(1F, (String)owner.entries.get(1)));
            // Labels go at entries 1, 15, 30, 45 and 60, each only when the list reaches that
            // index; with 40 entries, for example, labels appear at 1, 15 and 30.
            if (owner.entries.size() >= 16)
            {
                xLabels.add(new DataTxtLabel(15F, (String)owner.entries.get(15)));
            }
            if (owner.entries.size() >= 31)
            {
                xLabels.add(new DataTxtLabel(30F, (String)owner.entries.get(30)));
            }
            if (owner.entries.size() >= 46)
            {
                xLabels.add(new DataTxtLabel(45F, (String)owner.entries.get(45)));
            }
            if (owner.entries.size() >= 61)
            {
                xLabels.add(new DataTxtLabel(60F, (String)owner.entries.get(60)));
            }
            // The x value of every point is its position in owner.entries, not in the series, so a
            // date with no series row leaves a gap rather than shifting later points; a blank
            // value is skipped the same way, one line at a time.
            for (int i = 0; i < owner.entries.size(); i++)
            {
                HashMap dayValues = (HashMap)byDate.get(owner.entries.get(i));
                if(dayValues != null) {
                    String down = (String)dayValues.get("down");
                    String up = (String)dayValues.get("up");
                    String mid = (String)dayValues.get("mid");
                    
                    if (!CommonUtils.isEmpty(up))
                    {
                        upPoints.add(new DataPoint("", i, Float.parseFloat(up), 2));
                        // Each owner map stores the unparsed string under the same index as the
                        // point: klineDataMap for up, minuteDataMap for mid, weekDataMap for down.
                        owner.klineDataMap.put(Integer.valueOf(i), up);
                    }
                    if (!CommonUtils.isEmpty(mid))
                    {
                        midPoints.add(new DataPoint("", i, Float.parseFloat(mid), 2));
                        owner.minuteDataMap.put(Integer.valueOf(i), mid);
                    }
                    if (!CommonUtils.isEmpty(down))
                    {
                        downPoints.add(new DataPoint("", i, Float.parseFloat(down), 2));
                        owner.weekDataMap.put(Integer.valueOf(i), down);
                    }
                }
            }

        }
        HashMap hashmap = new HashMap();
        try
        {
            // Any missing or non-numeric extreme makes a parse throw; the catch then leaves the
            // result map empty, which also drops the point lists built above.
            JSONObject extreme = JsonHelper.getJsonObject(indexData, "index_extreme");
            JSONObject midExtreme = JsonHelper.getJsonObject(extreme, "mid");
            JSONObject midMax = JsonHelper.getJsonObject(midExtreme, "max_value");
            JSONObject midMin = JsonHelper.getJsonObject(midExtreme, "min_value");
            String midMaxValue = JsonHelper.getStringOrEmpty(midMax, "index_value");
            String midMinValue = JsonHelper.getStringOrEmpty(midMin, "index_value");
            JSONObject downExtreme = JsonHelper.getJsonObject(extreme, "down");
            JSONObject downMax = JsonHelper.getJsonObject(downExtreme, "max_value");
            JSONObject downMin = JsonHelper.getJsonObject(downExtreme, "min_value");
            String downMaxValue = JsonHelper.getStringOrEmpty(downMax, "index_value");
            String downMinValue = JsonHelper.getStringOrEmpty(downMin, "index_value");
            JSONObject upExtreme = JsonHelper.getJsonObject(extreme, "up");
            JSONObject upMax = JsonHelper.getJsonObject(upExtreme, "max_value");
            JSONObject upMin = JsonHelper.getJsonObject(upExtreme, "min_value");
            String upMaxValue = JsonHelper.getStringOrEmpty(upMax, "index_value");
            String upMinValue = JsonHelper.getStringOrEmpty(upMin, "index_value");
            // largest of the three maxima
            double max;
            // Example: mid max 12.5, down max 9.0, up max 14.0 gives 12.5 from the first test,
            // then 14.0 after the up check. A tie between mid and down takes the else branch with
            // the same value.
            if (Double.parseDouble(midMaxValue) > Double.parseDouble(downMaxValue))
            {
                max = Double.parseDouble(midMaxValue);
                if(max < Double.parseDouble(upMaxValue)) {
                    max = Double.parseDouble(upMaxValue);
                }
            } else {
                max = Double.parseDouble(downMaxValue);
                if(max < Double.parseDouble(upMaxValue))
                    max = Double.parseDouble(upMaxValue);
            }
            // smallest of the three minima
            double min;
            // Minima go through two-decimal rounding, unlike the maxima. Example: mid 8.0, down
            // 6.5, up 7.0: mid is larger, so min starts at 6.5 and stays there because 7.0 is not
            // smaller.
            if (DecimalRounding.toTwoDecimalFloatFromString(midMinValue) > DecimalRounding.toTwoDecimalFloatFromString(downMinValue)) {
                min = DecimalRounding.toTwoDecimalFloatFromString(downMinValue);
                if(min > DecimalRounding.toTwoDecimalFloatFromString(upMinValue))
                    min = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
            }else {
                min = DecimalRounding.toTwoDecimalFloatFromString(midMinValue);
                if(min > DecimalRounding.toTwoDecimalFloatFromString(upMinValue))
                    min = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
            }
            hashmap.put("max", max);
            hashmap.put("min", min);
            hashmap.put("list_data1", upPoints);
            hashmap.put("list_data2", midPoints);
            hashmap.put("list_data3", downPoints);
            hashmap.put("list_data4", xLabels);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return hashmap;
    }
    
    /**
     * Panel whose entries are read and whose three value maps are written from the background
     * thread.
     */
    final StockChartPanel owner;
}
