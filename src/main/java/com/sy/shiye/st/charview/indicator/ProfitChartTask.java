package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that parses the profit JSON off the UI thread and hands the finished series to
 * the owning view in onPostExecute.
 */
final class ProfitChartTask extends AsyncTask
{
   private final BaseActivity activity;

   ProfitChartTask(ProfitChartView profitchartview, BaseActivity baseactivity)
   {
       super();
       owner = profitchartview;
       activity = baseactivity;
   }
   
    protected final Object doInBackground(Object aobj[])
    {
        // Only the first parameter is read, and it must be the JSON response text.
        return parseProfitData((String[])aobj);
    }

    protected final void onPostExecute(Object result)
    {
        List list = (List)result;
        super.onPostExecute(list);
        // A null result comes from a JSON error or an empty detail array. In that case the chart
        // and the source text are left as they were.
        if(list != null)
        {
            ProfitChartView.buildProfitChart(owner, list, activity);
            android.widget.TextView textview = (TextView)owner.rootView.findViewById(0x7f07009e);
            textview.setText(owner.source);
            if(owner.mode == 1)
                textview.setTextColor(activity.getResources().getColor(0x7f0b0002));
        }
    }
    
    private List parseProfitData(String... json) {
        try {
            JSONObject jsonobject = new JSONObject(json[0]);
            owner.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
            JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, "ylsp_list");
            // Range errors are caught on their own. A missing or non-numeric bound (parseDouble
            // throws on an empty string) keeps the old maxValue/minValue, and the detail rows are
            // still parsed.
            try {
                JSONObject jsonobject2 = JsonHelper.getJsonObject(jsonobject1, "range");
                JSONObject jsonobject4 = JsonHelper.getJsonObject(jsonobject2, "gross_margin");
                JSONObject jsonobject5 = JsonHelper.getJsonObject(jsonobject2, "net_income_margin");
                double d = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject4, "max"));
                double d1 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject5, "max"));
                double d2 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject4, "min"));
                double d3 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject5, "min"));
                // The axis spans both series. For example, gross max 40.2 and net max 18.5 give
                // maxValue 40.2.
                owner.maxValue = Math.max(d, d1);
                owner.minValue = Math.min(d2, d3);
            }catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            
            // The two key arrays pair by position: net_income_margin becomes grossProfitRate,
            // gross_margin becomes profitMargin, end_date becomes reportTime.
            String as[] = {"net_income_margin", "gross_margin", "end_date"};
            String as1[] = {"grossProfitRate", "profitMargin", "reportTime"};
            JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject1, "detail");
            List list = JsonListMapper.toMapList(as, as1, jsonarray);
            if(list != null && list.size() != 0)
            {
                owner.dataLabels = new ArrayList();
                owner.digits = list.size();
                ArrayList arraylist = new ArrayList();
                ArrayList arraylist1 = new ArrayList();
                ArrayList arraylist2 = new ArrayList();
                for(int i = 0; i < list.size(); i++)
                {
                    HashMap hashmap = (HashMap)list.get(i);
                    // Period i is centred at x = i + 0.5, so the third row sits at 2.5. The label
                    // is the first four characters of reportTime, or all of it when it is shorter.
                    String year = (String)hashmap.get("reportTime");
                    owner.dataLabels.add(new DataTxtLabel(0.5F + (float)i, year.substring(0, Math.min(4, year.length()))));
                    // An empty or missing rate is plotted as 0.
                    double d4 = 0.0D;
                    if(!CommonUtils.isEmpty((String)hashmap.get("grossProfitRate")))
                        d4 = Double.parseDouble((String)hashmap.get("grossProfitRate"));
                    double d5 = 0.0D;
                    if(!CommonUtils.isEmpty((String)hashmap.get("profitMargin")))
                        d5 = Double.parseDouble((String)hashmap.get("profitMargin"));
                    arraylist1.add(new DataPoint(DecimalRounding.toOneDecimalString(d4), 0.5F + (float)i, (float)d4, 1));
                    arraylist2.add(new DataPoint(DecimalRounding.toOneDecimalString(d5), 0.5F + (float)i, (float)d5, 1));
                    // Index 0 of the result is the profitMargin series and index 1 the
                    // grossProfitRate series.
                    arraylist.add(arraylist2);
                    arraylist.add(arraylist1);
                }
                return arraylist;
            }
        }catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return null;
    }
   
    final ProfitChartView owner;
}
