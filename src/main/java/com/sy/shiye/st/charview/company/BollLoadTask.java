/*
 * Builds the data for a three-band chart off the UI thread and hands it to
 * StockChartView.drawBollChart. The worker step reads the "index_series" array of the "index"
 * object and indexes each entry by trade_date. It then walks owner.itemList so that the entry at
 * position i becomes x value i on the up, mid and down point lists, refills owner.cacheL, cacheM
 * and cacheN, and picks axis labels. The overall range comes from "index_extreme". onPostExecute
 * unpacks the result map on the UI thread and draws.
 */
package com.sy.shiye.st.charview.company;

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
 * An AsyncTask can be executed only once, so each load needs a new instance.
 */
final class BollLoadTask extends AsyncTask
{
    /**
     * Supplies itemList and has its cacheL, cacheM and cacheN rewritten, all from the worker
     * thread.
     */
    final StockChartView owner;
    /**
     * Expected to hold an "index" object that contains "index_series" and "index_extreme".
     */
    private final JSONObject indexJson;
    private final BaseActivity activity;

    BollLoadTask(StockChartView owner, JSONObject indexJson, BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.indexJson = indexJson;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // Runs on the worker thread. The returned map is what onPostExecute receives.
        return buildBollData();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // This is the map from buildBollData. If reading the extremes failed, it has no keys and
        // every get below returns null.
        HashMap map = (HashMap) result;
        super.onPostExecute(map);
        try
        {
            // Argument order matches the keys: list_data1 is up, list_data2 is mid, list_data3 is
            // down, list_data4 is the axis labels, then max and min. Any exception from drawing is
            // only printed.
            StockChartView.drawBollChart(owner, activity, (List) map.get("list_data1"), (List) map.get("list_data2"),
                    (List) map.get("list_data3"), (ArrayList) map.get("list_data4"),
                    (Double) map.get("max"), (Double) map.get("min"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the result map. A point exists only for an itemList date found in index_series whose
     * value for that band is non-empty, so x values follow itemList positions and can skip some,
     * and the three lists can differ in length.
     */
    private HashMap buildBollData()
    {
        JSONObject indexjson = JsonHelper.getJsonObject(indexJson, "index");
        JSONArray indexseriesarray = JsonHelper.getJsonArray(indexjson, "index_series");
        // Both arrays name the same keys, and each mapped entry is read back as a HashMap with
        // these keys.
        String[] indexsectionfields = new String[] { "mid", "trade_date", "down", "up" };
        String[] strings = new String[] { "mid", "trade_date", "down", "up" };
        List indexseries = JsonListMapper.toMapList(indexsectionfields, strings, indexseriesarray);
        // trade date -> values of the three bands
        HashMap outerIndexLookup = new HashMap();
        // If trade_date repeats, the last entry wins, because put replaces the earlier map.
        for (Iterator iterator = indexseries.iterator(); iterator.hasNext(); )
        {
            HashMap indexsection = (HashMap) iterator.next();
            HashMap sectionValues = new HashMap();
            sectionValues.put("down", (String) indexsection.get("down"));
            sectionValues.put("up", (String) indexsection.get("up"));
            sectionValues.put("mid", (String) indexsection.get("mid"));
            outerIndexLookup.put((String) indexsection.get("trade_date"), sectionValues);
        }
        ArrayList xAxisTimeDataMarks = new ArrayList();
        List dataCachedL = new ArrayList();
        List dataCachedM = new ArrayList();
        List dataCachedN = new ArrayList();
        // With a null or empty itemList nothing below runs: the point and label lists stay empty
        // and the owner caches keep their earlier contents.
        if ((owner.itemList != null) && (owner.itemList.size() > 0))
        {
            // The caches are cleared before refilling so no index from an earlier load lingers.
            // Each maps an x index to the raw string value.
            owner.cacheL.clear();
            owner.cacheM.clear();
            owner.cacheN.clear();
            // Labels sit at x = 1, 15, 30, 45 and 60 and show the itemList entry at that index.
            // Each label is added only if its index exists.
            if (owner.itemList.size() >= 2)
            {
                DataTxtLabel dataTxtLabel0 = new DataTxtLabel(1.0F, (String) owner.itemList.get(1));
                xAxisTimeDataMarks.add(dataTxtLabel0);
            }
            if (owner.itemList.size() >= 16)
            {
                DataTxtLabel dataTxtLabel10 = new DataTxtLabel(15.0F, (String) owner.itemList.get(15));
                xAxisTimeDataMarks.add(dataTxtLabel10);
            }
            if (owner.itemList.size() >= 31)
            {
                DataTxtLabel dataTxtLabel20 = new DataTxtLabel(30.0F, (String) owner.itemList.get(30));
                xAxisTimeDataMarks.add(dataTxtLabel20);
            }
            if (owner.itemList.size() >= 46)
            {
                DataTxtLabel dataTxtLabellast30 = new DataTxtLabel(45.0F, (String) owner.itemList.get(45));
                xAxisTimeDataMarks.add(dataTxtLabellast30);
            }
            if (owner.itemList.size() >= 61)
            {
                DataTxtLabel dataTxtLabellast = new DataTxtLabel(60.0F, (String) owner.itemList.get(60));
                xAxisTimeDataMarks.add(dataTxtLabellast);
            }
            // Example: itemList [d0, d1, d2] with only d0 and d2 present in index_series gives
            // points at x 0 and 2 and none at 1.
            for (int i = 0; i < owner.itemList.size(); i++)
            {
                HashMap outerIndexSection = (HashMap) outerIndexLookup.get(owner.itemList.get(i));
                if (outerIndexSection != null)
                {
                    String down = (String) outerIndexSection.get("down");
                    String up = (String) outerIndexSection.get("up");
                    String mid = (String) outerIndexSection.get("mid");
                    // An empty value adds neither a point nor a cache entry. Non-empty values are
                    // parsed with Float.parseFloat.
                    if (!CommonUtils.isEmpty(up))
                    {
                        DataPoint upPoint = new DataPoint("", i, Float.parseFloat(up), 2);
                        dataCachedL.add(upPoint);
                        owner.cacheL.put(i, up);
                    }
                    if (!CommonUtils.isEmpty(mid))
                    {
                        DataPoint midPoint = new DataPoint("", i, Float.parseFloat(mid), 2);
                        dataCachedM.add(midPoint);
                        owner.cacheM.put(i, mid);
                    }
                    if (!CommonUtils.isEmpty(down))
                    {
                        DataPoint downPoint = new DataPoint("", i, Float.parseFloat(down), 2);
                        dataCachedN.add(downPoint);
                        owner.cacheN.put(i, down);
                    }
                }
            }
        }
        // Every put happens inside this try, so a failure reading or parsing any extreme leaves
        // the result empty and drops the point lists as well.
        HashMap result = new HashMap();
        try
        {
            JSONObject indexextreme = JsonHelper.getJsonObject(indexjson, "index_extreme");
            JSONObject middata = JsonHelper.getJsonObject(indexextreme, "mid");
            JSONObject midmaxdata = JsonHelper.getJsonObject(middata, "max_value");
            JSONObject midmindata = JsonHelper.getJsonObject(middata, "min_value");
            String strMidMax = JsonHelper.getStringOrEmpty(midmaxdata, "index_value");
            String strMidMin = JsonHelper.getStringOrEmpty(midmindata, "index_value");
            JSONObject downdata = JsonHelper.getJsonObject(indexextreme, "down");
            JSONObject maxdowndata = JsonHelper.getJsonObject(downdata, "max_value");
            JSONObject mindowndata = JsonHelper.getJsonObject(downdata, "min_value");
            String strDownMax = JsonHelper.getStringOrEmpty(maxdowndata, "index_value");
            String strDownMin = JsonHelper.getStringOrEmpty(mindowndata, "index_value");
            JSONObject imagemaxdata = JsonHelper.getJsonObject(indexextreme, "up");
            JSONObject maxupdata = JsonHelper.getJsonObject(imagemaxdata, "max_value");
            JSONObject minupdata = JsonHelper.getJsonObject(imagemaxdata, "min_value");
            String strUpMax = JsonHelper.getStringOrEmpty(maxupdata, "index_value");
            String strUpMin = JsonHelper.getStringOrEmpty(minupdata, "index_value");
            double max;
            double min;
            // overall maximum and minimum across the three bands
            if (Double.parseDouble(strMidMax) > Double.parseDouble(strDownMax))
            {
                max = Double.parseDouble(strMidMax);
                if (max < Double.parseDouble(strUpMax))
                {
                    max = Double.parseDouble(strUpMax);
                }
            }
            else
            {
                max = Double.parseDouble(strDownMax);
                if (max < Double.parseDouble(strUpMax))
                {
                    max = Double.parseDouble(strUpMax);
                }
            }
            // Minimums go through DecimalRounding.toTwoDecimalFloatFromString rather than
            // Double.parseDouble. The lower of mid and down is chosen first, then compared with
            // up. Example: mid 9.0, down 8.0 and up 8.5 give 8.0.
            if (DecimalRounding.toTwoDecimalFloatFromString(strMidMin) > DecimalRounding.toTwoDecimalFloatFromString(strDownMin))
            {
                min = DecimalRounding.toTwoDecimalFloatFromString(strDownMin);
                if (min > DecimalRounding.toTwoDecimalFloatFromString(strUpMin))
                {
                    min = DecimalRounding.toTwoDecimalFloatFromString(strUpMin);
                }
            }
            else
            {
                min = DecimalRounding.toTwoDecimalFloatFromString(strMidMin);
                if (min > DecimalRounding.toTwoDecimalFloatFromString(strUpMin))
                {
                    min = DecimalRounding.toTwoDecimalFloatFromString(strUpMin);
                }
            }
            // Autoboxed to Double, matching the casts in onPostExecute.
            result.put("max", max);
            result.put("min", min);
            result.put("list_data1", dataCachedL);
            result.put("list_data2", dataCachedM);
            result.put("list_data3", dataCachedN);
            result.put("list_data4", xAxisTimeDataMarks);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
