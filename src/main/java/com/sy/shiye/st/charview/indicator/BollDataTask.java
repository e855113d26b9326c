/*
 * Turns an index response into three band series and their shared value range on a background
 * thread, then has IndicatorPanel.drawBollBoard draw them on the UI thread. The owner's records
 * list sets the x axis. Each record is looked up as a trade date in the index series, and the
 * record's position becomes the x value. While it builds, the task refills the owner's klineCache,
 * minuteCache and dayCache with the up, mid and down texts by position, so those caches are
 * written off the UI thread. The y range runs from the lowest min to the highest max of the three
 * series.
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

final class BollDataTask extends AsyncTask {

    /**
     * Supplies the records list and the three caches. This task both reads and rewrites them.
     */
    final IndicatorPanel owner;

    private final BaseActivity activity;

    /**
     * Expected to hold an "index" object with "index_series" rows and "index_extreme" bounds.
     */
    private final JSONObject indexJson;


    BollDataTask(final IndicatorPanel owner,
            final JSONObject json, final BaseActivity activity) {

        this.owner = owner;
        this.indexJson = json;
        this.activity = activity;

    }

    @Override
    protected final Object doInBackground(final Object... params) {

        return buildBollChartData();
    }

    /**
     * Runs on the UI thread. If the extremes could not be read, the map is empty, so every
     * argument is null. Any exception from drawBollBoard is printed and swallowed.
     */
    @Override
    protected final void onPostExecute(final Object result) {
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            IndicatorPanel.drawBollBoard(owner, activity,
                    (List) hashMap.get("list_data1"), (List) hashMap.get("list_data2"),
                    (List) hashMap.get("list_data3"), (ArrayList) hashMap.get("list_data4"),
                    (Double) hashMap.get("max"), (Double) hashMap.get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private HashMap buildBollChartData(){

        JSONObject index = JsonHelper.getJsonObject(indexJson, "index");

        // index values keyed by trade date
        String[] indexKeys2 = new String[]{"mid", "trade_date", "down", "up"};
        JSONArray jkindex2 = JsonHelper.getJsonArray(index, "index_series");
        List dataList2 = JsonListMapper.toMapList(indexKeys2,indexKeys2,jkindex2);
        // Maps each trade date to its down, up and mid texts. When two rows share a date, the
        // later row replaces the earlier one.
        HashMap<String, HashMap<String,String>> hashMap1 = new HashMap<String, HashMap<String,String>>();
        for (Iterator it = dataList2.iterator(); it.hasNext();) {
            HashMap<String, String> hashMap = (HashMap<String, String>) it
                    .next();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("down", hashMap.get("down"));
            map.put("up", hashMap.get("up"));
            map.put("mid", hashMap.get("mid"));
            hashMap1.put(hashMap.get("trade_date"), map);

        }


        ArrayList<DataTxtLabel> list_data4 = new ArrayList<DataTxtLabel>();
        List<DataPoint> list_data1 = new ArrayList<DataPoint>();
        List<DataPoint> list_data2 = new ArrayList<DataPoint>();
        List<DataPoint> list_data3 = new ArrayList<DataPoint>();
        // With a null or empty records list nothing is plotted and the caches keep their old
        // entries. The lists stay empty but still go into the result map below.
        if(owner.records != null && owner.records.size()>0){
            owner.klineCache.clear();
            owner.minuteCache.clear();
            owner.dayCache.clear();
            // Axis labels sit at fixed positions 1, 15, 30, 45 and 60, and each appears only when
            // the list reaches that index. With 40 records, labels go at 1, 15 and 30, each
            // showing the record text at that position.
            if (owner.records.size() >= 2)
            list_data4.add(new DataTxtLabel(1, owner.records.get(1)));
            if (owner.records.size() >= 16)
            list_data4.add(new DataTxtLabel(15, owner.records.get(15)));
            if (owner.records.size() >= 31)
            list_data4.add(new DataTxtLabel(30, owner.records.get(30)));
            if (owner.records.size() >= 46)
            list_data4.add(new DataTxtLabel(45, owner.records.get(45)));
            if (owner.records.size() >= 61)
            list_data4.add(new DataTxtLabel(60, owner.records.get(60)));

            // A record with no matching trade date gives no point at that x, so a series can have
            // gaps. One series can also skip an x that another keeps when only its own value is
            // empty.
            for(int i=0 ; i<owner.records.size(); i++){
                HashMap<String,String> indexModel = hashMap1.get(owner.records.get(i));
                if(indexModel != null){
                    String down = indexModel.get("down");
                    String up = indexModel.get("up");
                    String mid = indexModel.get("mid");
                    // A non-empty value that does not parse as a float throws out of
                    // doInBackground, because this loop has no try.
                    if(!CommonUtils.isEmpty(up)){
                        list_data1.add(new DataPoint("",i,Float.parseFloat(up),2));
                        owner.klineCache.put(i, up);
                    }
                    if(!CommonUtils.isEmpty(mid)){
                        list_data2.add(new DataPoint("",i,Float.parseFloat(mid),2));
                        owner.minuteCache.put(i, mid);
                    }
                    if(!CommonUtils.isEmpty(down)){
                        list_data3.add(new DataPoint("",i,Float.parseFloat(down),2));
                        owner.dayCache.put(i, down);
                    }
                }
            }
        }

        // The puts come after all six extremes are parsed. One missing or unparsable extreme
        // therefore leaves this map empty and discards the series built above as well.
        HashMap bollHashMap = new HashMap();
        try {

            JSONObject extrems = JsonHelper.getJsonObject(index, "index_extreme");

            JSONObject oHigh = JsonHelper.getJsonObject(extrems, "mid");
            JSONObject oHigh1 = JsonHelper.getJsonObject(oHigh, "max_value");
            JSONObject oLow = JsonHelper.getJsonObject(oHigh, "min_value");
            String dif2 = JsonHelper.getStringOrEmpty(oHigh1, "index_value");
            String dea2 = JsonHelper.getStringOrEmpty(oLow, "index_value");

            JSONObject oHigh3 = JsonHelper.getJsonObject(extrems, "down");
            JSONObject oHigh4 = JsonHelper.getJsonObject(oHigh3, "max_value");
            JSONObject oLow3 = JsonHelper.getJsonObject(oHigh3, "min_value");
            String dif3 = JsonHelper.getStringOrEmpty(oHigh4, "index_value");
            String dea3 = JsonHelper.getStringOrEmpty(oLow3, "index_value");

            JSONObject oHigh5 = JsonHelper.getJsonObject(extrems, "up");
            JSONObject oHigh6 = JsonHelper.getJsonObject(oHigh5, "max_value");
            JSONObject oLow5 = JsonHelper.getJsonObject(oHigh5, "min_value");
            String dif5 = JsonHelper.getStringOrEmpty(oHigh6, "index_value");
            String dea5 = JsonHelper.getStringOrEmpty(oLow5, "index_value");

            // Takes the largest of the three max values. With mid 10.5, down 8 and up 12, 10.5
            // beats 8, then 12 replaces it, giving 12.
            double topOut = 0D;
            double topIn1 = 0D;
            if(Double.parseDouble(dif2)>Double.parseDouble(dif3)){
                topIn1 = Double.parseDouble(dif2);
                if(topIn1 < Double.parseDouble(dif5))
                    topIn1 = Double.parseDouble(dif5);
            } else {
                topIn1 = Double.parseDouble(dif3);
                if(topIn1 < Double.parseDouble(dif5))
                    topIn1 = Double.parseDouble(dif5);
            }
            topOut = topIn1;

            double lowOut = 0D;
            double lowIn1 = 0D;
            // Takes the smallest of the three min values, compared as DecimalRounding two-decimal
            // figures, while the max side above uses plain parsing. With mid 9.5, down 7.25 and up
            // 8, 9.5 exceeds 7.25 so 7.25 is kept, and 8 is not lower, so min is 7.25.
            if(DecimalRounding.toTwoDecimalFloatFromString(dea2)>DecimalRounding.toTwoDecimalFloatFromString(dea3)){
                lowIn1 = DecimalRounding.toTwoDecimalFloatFromString(dea3);
                if(lowIn1 > DecimalRounding.toTwoDecimalFloatFromString(dea5))
                    lowIn1 = DecimalRounding.toTwoDecimalFloatFromString(dea5);
            } else {
                lowIn1 = DecimalRounding.toTwoDecimalFloatFromString(dea2);
                if(lowIn1 > DecimalRounding.toTwoDecimalFloatFromString(dea5))
                    lowIn1 = DecimalRounding.toTwoDecimalFloatFromString(dea5);
            }
            lowOut = lowIn1;
            bollHashMap.put("max", topOut);
            bollHashMap.put("min", lowOut);
            bollHashMap.put("list_data1", list_data1);
            bollHashMap.put("list_data2", list_data2);
            bollHashMap.put("list_data3", list_data3);
            bollHashMap.put("list_data4", list_data4);
         } catch (Exception e) {
            e.printStackTrace();
        }
        return bollHashMap;
    }


}
