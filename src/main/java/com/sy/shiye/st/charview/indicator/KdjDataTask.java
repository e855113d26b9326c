/*
 * Builds the k, d and j line series and their shared y range from an index response on a
 * background thread, then passes them to IndicatorPanel.drawKdjBoard on the UI thread. Positions
 * in the owner's records list are the x values, and each record is matched as a trade date against
 * the index series. While building, the k, d and j texts are stored by position in klineCache,
 * minuteCache and dayCache, replacing the old contents, and this happens off the UI thread. The y
 * range spans the lowest min to the highest max across d, j and k.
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

final class KdjDataTask extends AsyncTask {

    /**
     * Source of the records that define the x axis, and of the caches this task rewrites.
     */
    final IndicatorPanel owner;

    private final BaseActivity activity;

    /**
     * Needs an "index" object with "index_series" rows and "index_extreme" bounds for each line.
     */
    private final JSONObject indexJson;


    KdjDataTask(final IndicatorPanel owner,
            final JSONObject json, final BaseActivity activity) {

        this.owner = owner;
        this.indexJson = json;
        this.activity = activity;

    }

    @Override
    protected final Object doInBackground(final Object... params) {

        return buildKdjChartData();
    }

    /**
     * Runs on the UI thread. If the extremes could not be read, every argument is null. Any
     * exception from drawKdjBoard is printed and swallowed.
     */
    @Override
    protected final void onPostExecute(final Object result) {
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try{
            IndicatorPanel.drawKdjBoard(owner, activity,
                    (List) hashMap.get("list_data1"), (List) hashMap.get("list_data2"),
                    (List) hashMap.get("list_data3"), (ArrayList) hashMap.get("list_data4"),
                    (Double) hashMap.get("max"), (Double) hashMap.get("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private HashMap buildKdjChartData(){

        JSONObject index = JsonHelper.getJsonObject(indexJson, "index");

        // index values keyed by trade date
        String[] indexKeys2 = new String[]{"j", "k", "d", "trade_date"};
        JSONArray jkindex2 = JsonHelper.getJsonArray(index, "index_series");
        List dataList2 = JsonListMapper.toMapList(indexKeys2,indexKeys2,jkindex2);
        // Maps each trade date to its j, k and d texts. A later row with the same date replaces an
        // earlier one.
        HashMap<String, HashMap<String,String>> hashMap1 = new HashMap<String, HashMap<String,String>>();
        for (Iterator it = dataList2.iterator(); it.hasNext();) {
            HashMap<String, String> hashMap = (HashMap<String, String>) it
                    .next();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("j", hashMap.get("j"));
            map.put("k", hashMap.get("k"));
            map.put("d", hashMap.get("d"));
            hashMap1.put(hashMap.get("trade_date"), map);

        }


        ArrayList<DataTxtLabel> list_data4 = new ArrayList<DataTxtLabel>();
        List<DataPoint> list_data1 = new ArrayList<DataPoint>();
        List<DataPoint> list_data2 = new ArrayList<DataPoint>();
        List<DataPoint> list_data3 = new ArrayList<DataPoint>();
        // A null or empty records list yields empty series and leaves the caches untouched.
        if(owner.records != null && owner.records.size()>0){
            // Labels go at positions 1, 15, 30, 45 and 60 when the list is long enough. For
            // example, 20 records give labels at 1 and 15 only.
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
            // Cleared only when there are records, so stale entries from an earlier run are
            // dropped before this run's values go in.
            owner.klineCache.clear();
            owner.minuteCache.clear();
            owner.dayCache.clear();
            // x is the record index starting at 0, unlike KlineDataTask, which uses i + 1.
            for(int i=0 ; i<owner.records.size(); i++){
                HashMap<String,String> indexModel = hashMap1.get(owner.records.get(i));
                if(indexModel != null){
                    String k = indexModel.get("k");
                    String d = indexModel.get("d");
                    String j = indexModel.get("j");
                    // Each line is filled independently. An empty value skips only that line at
                    // this x, while a non-empty unparsable value throws out of doInBackground.
                    if(!CommonUtils.isEmpty(k)){
                        list_data1.add(new DataPoint("",i,Float.parseFloat(k),2));
                        owner.klineCache.put(i, k);
                    }
                    if(!CommonUtils.isEmpty(d)){
                        list_data2.add(new DataPoint("",i,Float.parseFloat(d),2));
                        owner.minuteCache.put(i, d);
                    }
                    if(!CommonUtils.isEmpty(j)){
                        list_data3.add(new DataPoint("",i,Float.parseFloat(j),2));
                        owner.dayCache.put(i, j);
                    }
                }
            }
        }

        // Filled only after every extreme parses. Any failure leaves it empty, so the series built
        // above are lost as well.
        HashMap macdHashMap = new HashMap();
        try {

            JSONObject extrems = JsonHelper.getJsonObject(index, "index_extreme");

            JSONObject oHigh = JsonHelper.getJsonObject(extrems, "d");
            JSONObject oHigh1 = JsonHelper.getJsonObject(oHigh, "max_value");
            JSONObject oLow = JsonHelper.getJsonObject(oHigh, "min_value");
            String dif2 = JsonHelper.getStringOrEmpty(oHigh1, "index_value");
            String dea2 = JsonHelper.getStringOrEmpty(oLow, "index_value");

            JSONObject oHigh3 = JsonHelper.getJsonObject(extrems, "j");
            JSONObject oHigh4 = JsonHelper.getJsonObject(oHigh3, "max_value");
            JSONObject oLow3 = JsonHelper.getJsonObject(oHigh3, "min_value");
            String dif3 = JsonHelper.getStringOrEmpty(oHigh4, "index_value");
            String dea3 = JsonHelper.getStringOrEmpty(oLow3, "index_value");

            JSONObject oHigh5 = JsonHelper.getJsonObject(extrems, "k");
            JSONObject oHigh6 = JsonHelper.getJsonObject(oHigh5, "max_value");
            JSONObject oLow5 = JsonHelper.getJsonObject(oHigh5, "min_value");
            String dif5 = JsonHelper.getStringOrEmpty(oHigh6, "index_value");
            String dea5 = JsonHelper.getStringOrEmpty(oLow5, "index_value");

            // Takes the highest of the d, j and k max values. With d 80, j 105 and k 90, 80 does
            // not beat 105, so 105 is taken, and 90 does not replace it, giving 105.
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

            // Takes the lowest of the three min values, compared as two-decimal figures from
            // DecimalRounding. With d 20, j -5.5 and k 15, 20 exceeds -5.5 so -5.5 is kept, and 15
            // does not undercut it, giving -5.5.
            double lowOut;
            double lowIn1 = 0D;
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
            macdHashMap.put("max", topOut);
            macdHashMap.put("min", lowOut);
            macdHashMap.put("list_data1", list_data1);
            macdHashMap.put("list_data2", list_data2);
            macdHashMap.put("list_data3", list_data3);
            macdHashMap.put("list_data4", list_data4);
       } catch (Exception e) {
            e.printStackTrace();
        }
        return macdHashMap;
    }

}
