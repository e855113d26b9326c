/*
 * Builds K, D and J line data on a worker thread and draws it with StockChartView.drawKdjChart on
 * the UI thread. Entries of "index_series" are indexed by trade_date, and each owner.itemList
 * position that has an entry becomes an x value on the K, D and J point lists. owner.cacheL,
 * cacheM and cacheN are refilled with the raw strings, axis labels are picked, and the overall
 * range is taken from "index_extreme".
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
 * An AsyncTask runs only once, so every load needs a fresh instance.
 */
final class KdjLoadTask extends AsyncTask
{
    /**
     * Supplies itemList and has cacheL, cacheM and cacheN written during doInBackground.
     */
    final StockChartView owner;
    /**
     * Expected to hold an "index" object with "index_series" and "index_extreme".
     */
    private final JSONObject indexJson;
    private final BaseActivity activity;

    KdjLoadTask( StockChartView owner, JSONObject indexJson, BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.indexJson = indexJson;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground( final Object[] params)
    {
    	return buildKdjData();
    }

    @Override
    protected final void onPostExecute( Object result)
    {
        // This is the map from buildKdjData. Any key left out because the extremes failed comes
        // back null here.
        HashMap map =  ((HashMap) result);
        super.onPostExecute(map);
        try
        {
            // list_data1 is K, list_data2 is D, list_data3 is J and list_data4 is the axis labels.
            // Exceptions from drawing are only printed.
            StockChartView.drawKdjChart(owner, activity, (List) map.get("list_data1"), (List) map.get("list_data2"),(List) map.get("list_data3"),
            		(ArrayList) map.get("list_data4"),(Double)map.get("max"),(Double)map.get("min"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

/**
 * A point is produced only for an itemList date present in index_series whose value for that line
 * is non-empty, so x values follow itemList positions and may skip some.
 */
private HashMap buildKdjData() {
	JSONObject indexjson = JsonHelper.getJsonObject(indexJson, "index");
	JSONArray indexseriesarray = JsonHelper.getJsonArray(indexjson, "index_series");
	
	String[] indexsectionfields = new String[] {"j", "k", "d", "trade_date"};
	String[] strings = new String[] {"j", "k", "d", "trade_date"};
	
	List indexseries = JsonListMapper.toMapList(indexsectionfields, strings, indexseriesarray);
	
	// trade date -> K, D and J values
	HashMap outerIndexLookup = new HashMap();
    // A repeated trade_date keeps its last entry's values.
    for (Iterator iterator = indexseries.iterator(); iterator.hasNext();)
    {
        HashMap indexsection = (HashMap) iterator.next();
        HashMap sectionValues = new HashMap();
        sectionValues.put("j", (String) indexsection.get("j"));
        sectionValues.put("k", (String) indexsection.get("k"));
        sectionValues.put("d", (String) indexsection.get("d"));
        outerIndexLookup.put((String) indexsection.get("trade_date"), sectionValues);
    }
    
    ArrayList xAxisTimeDataMarks = new ArrayList();
    List dataCachedL = new ArrayList();
    List dataCachedM = new ArrayList();
    List dataCachedN = new ArrayList();
    
    // A null or empty itemList leaves the lists empty and the owner caches uncleared.
    if (owner.itemList != null && owner.itemList.size() > 0) {
    	
        // Labels sit at x = 1, 15, 30, 45 and 60. Each is added only when itemList has an item at
        // that index.
        if (owner.itemList.size() >= 2) {
            DataTxtLabel dataTxtLabel0 = new DataTxtLabel(1.0F, (String)owner.itemList.get(1));
            xAxisTimeDataMarks.add(dataTxtLabel0);
        }
        
        if (owner.itemList.size() >= 16) {
            DataTxtLabel dataTxtLabel10 = new DataTxtLabel(15.0F, (String)owner.itemList.get(15));
            xAxisTimeDataMarks.add(dataTxtLabel10);
        }
        
        if (owner.itemList.size() >= 31) {
            DataTxtLabel dataTxtLabel20 = new DataTxtLabel(30.0F, (String)owner.itemList.get(30));
            xAxisTimeDataMarks.add(dataTxtLabel20);
        }
        
        if (owner.itemList.size() >= 46) {
            DataTxtLabel dataTxtLabellast30 = new DataTxtLabel(45.0F, (String)owner.itemList.get(45));
            xAxisTimeDataMarks.add(dataTxtLabellast30);
        }
        
        if (owner.itemList.size() >= 61) {
            DataTxtLabel dataTxtLabellast = new DataTxtLabel(60.0F, (String)owner.itemList.get(60));
            xAxisTimeDataMarks.add(dataTxtLabellast);
        }
        
        // Cleared after the labels but before any put, so each cache holds only this load's
        // values, keyed by x index.
        owner.cacheL.clear();
        owner.cacheM.clear();
        owner.cacheN.clear();
        
    	for (int i = 0; i < owner.itemList.size(); i++) {
    		
    		 // itemList entries serve as trade_date keys. Example: itemList [a, b] with only b in
    		 // the series gives points at x 1 only.
    		 HashMap innerKdjLookup = (HashMap)outerIndexLookup.get(owner.itemList.get(i));
             if (innerKdjLookup != null)
             {
                 // The j value ends up in dataCachedN and cacheN, k in the L pair and d in the M
                 // pair.
                 String stringifyN = (String)innerKdjLookup.get("j");
                 String stringifyK = (String)innerKdjLookup.get("k");
                 String stringifyD = (String)innerKdjLookup.get("d");
                 // Empty strings are skipped. Others are parsed with Float.parseFloat.
                 if (!CommonUtils.isEmpty(stringifyK)) {
                     DataPoint dataPointK = new DataPoint("", i, Float.parseFloat(stringifyK), 2);
                     dataCachedL.add(dataPointK);
                     owner.cacheL.put(i, stringifyK);
                 }
                 
                 if (!CommonUtils.isEmpty(stringifyD)) {
                     DataPoint dataPointD = new DataPoint("", i, Float.parseFloat(stringifyD), 2);
                     dataCachedM.add(dataPointD);
                     owner.cacheM.put(i, stringifyD);
                 }
                 
                 if (!CommonUtils.isEmpty(stringifyN)) {
                     DataPoint dataPointJ = new DataPoint("", i, Float.parseFloat(stringifyN), 2);
                     dataCachedN.add(dataPointJ);
                     owner.cacheN.put(i, stringifyN);
                 }
                 
             }
    	}
    }
    
    // All puts sit inside the try, so any failure in the extremes leaves the result empty and
    // discards the point lists too.
    HashMap result = new HashMap();
    try {
    	JSONObject indexextreme = JsonHelper.getJsonObject(indexjson, "index_extreme");
    	// The mid-named variables hold D, the down-named ones hold J and the up-named ones hold K.
    	JSONObject middata = JsonHelper.getJsonObject(indexextreme, "d");
    	JSONObject midmaxdata = JsonHelper.getJsonObject(middata, "max_value");
    	JSONObject midmindata = JsonHelper.getJsonObject(middata, "min_value");
    	
    	String strMidMax = JsonHelper.getStringOrEmpty(midmaxdata, "index_value");
    	String strMidMin = JsonHelper.getStringOrEmpty(midmindata, "index_value");
    	
    	JSONObject downdata = JsonHelper.getJsonObject(indexextreme, "j");
    	JSONObject maxdowndata = JsonHelper.getJsonObject(downdata, "max_value");
    	JSONObject mindowndata = JsonHelper.getJsonObject(downdata, "min_value");
    	
    	String strDownMax = JsonHelper.getStringOrEmpty(maxdowndata, "index_value");
    	String strDownMin = JsonHelper.getStringOrEmpty(mindowndata, "index_value");
    	
    	JSONObject imagemaxdata = JsonHelper.getJsonObject(indexextreme, "k");
    	JSONObject maxupdata = JsonHelper.getJsonObject(imagemaxdata, "max_value");
    	JSONObject minupdata = JsonHelper.getJsonObject(imagemaxdata, "min_value");
    	
    	String strUpMax = JsonHelper.getStringOrEmpty(maxupdata, "index_value");
    	String strUpMin = JsonHelper.getStringOrEmpty(minupdata, "index_value");
    	
    	double max, min;
    	// overall maximum and minimum across D, J and K
        if (Double.parseDouble(strMidMax) > Double.parseDouble(strDownMax)) {
            max = Double.parseDouble(strMidMax);
            if (max < Double.parseDouble(strUpMax)) {
                max = Double.parseDouble(strUpMax);
            }
        }
        else {
            max = Double.parseDouble(strDownMax);
            if (max < Double.parseDouble(strUpMax)) {
                max = Double.parseDouble(strUpMax);
            }
        }
        // Minimums use DecimalRounding.toTwoDecimalFloatFromString. Example: D min 20, J min -5
        // and K min 10. D is above J, so J's -5 is taken, and K is not lower, so min stays -5.
        if (DecimalRounding.toTwoDecimalFloatFromString(strMidMin) > DecimalRounding.toTwoDecimalFloatFromString(strDownMin)) {
            min = DecimalRounding.toTwoDecimalFloatFromString(strDownMin);
            if (min > DecimalRounding.toTwoDecimalFloatFromString(strUpMin)) {
                min = DecimalRounding.toTwoDecimalFloatFromString(strUpMin);
            }
        }
        else {
            min = DecimalRounding.toTwoDecimalFloatFromString(strMidMin);
            if (min > DecimalRounding.toTwoDecimalFloatFromString(strUpMin)) {
                min = DecimalRounding.toTwoDecimalFloatFromString(strUpMin);
            }
        }
        // Boxed to Double for the casts in onPostExecute.
        result.put("max", max);
        result.put("min", min);
        result.put("list_data1", dataCachedL);
        result.put("list_data2", dataCachedM);
        result.put("list_data3", dataCachedN);
        result.put("list_data4", xAxisTimeDataMarks);
    }
    catch (Exception e) {
        e.printStackTrace();
    }
	return result;
}

}
