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

/**
 * Builds the up, mid and down series aligned to owner.entries, plus the axis labels, then draws
 * them on the UI thread.
 */
final class IndexChartTask extends AsyncTask
{
   private final JSONObject indexJson;
   private final BaseActivity activity;

   IndexChartTask(StockChartPanel stockchartpanel, JSONObject jsonobject, BaseActivity baseactivity)
   {
       super();
       owner = stockchartpanel;
       indexJson = jsonobject;
       activity  = baseactivity;
   }
    protected final Object doInBackground(Object aobj[])
    {
        // The execute parameters are ignored; all input comes from indexJson.
        return parseIndexData();
    }

    protected final void onPostExecute(Object result)
    {
        HashMap hashmap = (HashMap)result;
        super.onPostExecute(hashmap);
        try
        {
            // If parsing failed, these keys are absent and null is passed. Exceptions from
            // building are logged.
            StockChartPanel.drawBollBoard(owner, activity, (List)hashmap.get("list_data1"), (List)hashmap.get("list_data2"), (List)hashmap.get("list_data3"), (ArrayList)hashmap.get("list_data4"), (Double) hashmap.get("max"), (Double) hashmap.get("min"));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private HashMap parseIndexData() {
        JSONObject jsonobject = JsonHelper.getJsonObject(indexJson, "index");
        String as[] = {"mid", "trade_date", "down", "up"};
        String as1[] = {"mid", "trade_date", "down", "up"};
        JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject, "index_series");
        // Rows are mapped onto themselves under the same key names. The result is iterated
        // directly, so it must not be null.
        List list3 = JsonListMapper.toMapList(as, as1, jsonarray);
        // trade date -> {down, up, mid}
        HashMap hashmap1 = new HashMap();
        for (Iterator iterator = list3.iterator(); iterator.hasNext();)
        {
            HashMap hashmap2 = (HashMap)iterator.next();
            HashMap hashmap3 = new HashMap();
            hashmap3.put("down", (String)hashmap2.get("down"));
            hashmap3.put("up", (String)hashmap2.get("up"));
            hashmap3.put("mid", (String)hashmap2.get("mid"));
            // With duplicate trade dates, the later row wins.
            hashmap1.put((String)hashmap2.get("trade_date"), hashmap3);
        }

        ArrayList arraylist = new ArrayList();
        List list = new ArrayList();
        List list1 = new ArrayList();
        List list2 = new ArrayList();
        if (owner.entries != null && owner.entries.size() > 0)
        {
            // The three maps are cleared and refilled only when entries is non-empty. They map x
            // index to the raw value string.
            owner.klineDataMap.clear();
            owner.minuteDataMap.clear();
            owner.weekDataMap.clear();
            // This reads index 1, so it is added only when there are at least two entries.
            if (owner.entries.size() >= 2)
                arraylist.add(new DataTxtLabel(1F, (String)owner.entries.get(1)));
            // Each further label appears only if the list reaches it. For example, 40 entries give
            // labels at 1, 15 and 30.
            if (owner.entries.size() >= 16)
            {
                arraylist.add(new DataTxtLabel(15F, (String)owner.entries.get(15)));
            }
            if (owner.entries.size() >= 31)
            {
                arraylist.add(new DataTxtLabel(30F, (String)owner.entries.get(30)));
            }
            if (owner.entries.size() >= 46)
            {
                arraylist.add(new DataTxtLabel(45F, (String)owner.entries.get(45)));
            }
            if (owner.entries.size() >= 61)
            {
                arraylist.add(new DataTxtLabel(60F, (String)owner.entries.get(60)));
            }
            for (int i = 0; i < owner.entries.size(); i++)
            {
                // Entries are trade-date keys. A date with no series row is skipped and leaves a
                // gap on that x.
                HashMap hashmap4 = (HashMap)hashmap1.get(owner.entries.get(i));
                if(hashmap4 != null) {
                    String s = (String)hashmap4.get("down");
                    String s1 = (String)hashmap4.get("up");
                    String s2 = (String)hashmap4.get("mid");
                    
                    if (!CommonUtils.isEmpty(s1))
                    {
                        // x is the entry index, so the series stay aligned with entries when some
                        // values are missing. up fills klineDataMap, mid fills minuteDataMap and
                        // down fills weekDataMap.
                        list.add(new DataPoint("", i, Float.parseFloat(s1), 2));
                        owner.klineDataMap.put(Integer.valueOf(i), s1);
                    }
                    if (!CommonUtils.isEmpty(s2))
                    {
                        list1.add(new DataPoint("", i, Float.parseFloat(s2), 2));
                        owner.minuteDataMap.put(Integer.valueOf(i), s2);
                    }
                    if (!CommonUtils.isEmpty(s))
                    {
                        list2.add(new DataPoint("", i, Float.parseFloat(s), 2));
                        owner.weekDataMap.put(Integer.valueOf(i), s);
                    }
                }
            }

        }
        HashMap hashmap = new HashMap();
        // Any missing or non-numeric extreme throws here. The map then comes back empty, lists
        // included, because the lists are put only after the range is computed.
        try
        {
            JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, "index_extreme");
            JSONObject jsonobject4 = JsonHelper.getJsonObject(jsonobject1, "mid");
            JSONObject jsonobject5 = JsonHelper.getJsonObject(jsonobject4, "max_value");
            JSONObject jsonobject6 = JsonHelper.getJsonObject(jsonobject4, "min_value");
            String s3 = JsonHelper.getStringOrEmpty(jsonobject5, "index_value");
            String s4 = JsonHelper.getStringOrEmpty(jsonobject6, "index_value");
            JSONObject jsonobject7 = JsonHelper.getJsonObject(jsonobject1, "down");
            JSONObject jsonobject8 = JsonHelper.getJsonObject(jsonobject7, "max_value");
            JSONObject jsonobject9 = JsonHelper.getJsonObject(jsonobject7, "min_value");
            String s5 = JsonHelper.getStringOrEmpty(jsonobject8, "index_value");
            String s6 = JsonHelper.getStringOrEmpty(jsonobject9, "index_value");
            JSONObject jsonobject10 = JsonHelper.getJsonObject(jsonobject1, "up");
            JSONObject jsonobject11 = JsonHelper.getJsonObject(jsonobject10, "max_value");
            JSONObject jsonobject12 = JsonHelper.getJsonObject(jsonobject10, "min_value");
            String s7 = JsonHelper.getStringOrEmpty(jsonobject11, "index_value");
            String s8 = JsonHelper.getStringOrEmpty(jsonobject12, "index_value");
            // largest of the three maxima
            double d2;
            // For example, maxima 12.3, 15.0 and 14.1 give 15.0.
            if (Double.parseDouble(s3) > Double.parseDouble(s5))
            {
                d2 = Double.parseDouble(s3);
                if(d2 < Double.parseDouble(s7)) {
                    d2 = Double.parseDouble(s7);
                }
            } else {
                d2 = Double.parseDouble(s5);
                if(d2 < Double.parseDouble(s7))
                    d2 = Double.parseDouble(s7);
            }
            // smallest of the three minima
            double d3;
            // Minima go through DecimalRounding.toTwoDecimalFloatFromString, while the maxima
            // above are parsed directly.
            if (DecimalRounding.toTwoDecimalFloatFromString(s4) > DecimalRounding.toTwoDecimalFloatFromString(s6)) {
                d3 = DecimalRounding.toTwoDecimalFloatFromString(s6);
                if(d3 > DecimalRounding.toTwoDecimalFloatFromString(s8))
                    d3 = DecimalRounding.toTwoDecimalFloatFromString(s8);
            }else {
                d3 = DecimalRounding.toTwoDecimalFloatFromString(s4);
                if(d3 > DecimalRounding.toTwoDecimalFloatFromString(s8))
                    d3 = DecimalRounding.toTwoDecimalFloatFromString(s8);
            }
            hashmap.put("max", d2);
            hashmap.put("min", d3);
            hashmap.put("list_data1", list);
            hashmap.put("list_data2", list1);
            hashmap.put("list_data3", list2);
            hashmap.put("list_data4", arraylist);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return hashmap;
    }
    
    final StockChartPanel owner;
}
