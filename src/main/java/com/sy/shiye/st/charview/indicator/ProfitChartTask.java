/*
 * Turns a profit-margin JSON string into two point series for ProfitChartView off the UI thread,
 * then draws them. The background step stores the source text, value range, x labels and period
 * count on the owner. onPostExecute calls ProfitChartView.buildProfitChart with the result and
 * writes owner.source into a text view. A null result, from bad JSON or an empty detail list,
 * leaves the view untouched.
 */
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

final class ProfitChartTask extends AsyncTask
{
   private final BaseActivity activity;

   ProfitChartTask(ProfitChartView profitchartview, BaseActivity baseactivity)
   {
       super();
       owner = profitchartview;
       activity = baseactivity;
   }
   
    /**
     * The first argument must be the JSON response string.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return parseProfitData((String[])aobj);
    }

    protected final void onPostExecute(Object result)
    {
        List list = (List)result;
        super.onPostExecute(list);
        if(list != null)
        {
            ProfitChartView.buildProfitChart(owner, list, activity);
            android.widget.TextView textview = (TextView)owner.rootView.findViewById(0x7f07009e);
            textview.setText(owner.source);
            // The text colour changes only when owner.mode is 1; otherwise the view keeps its
            // current colour.
            if(owner.mode == 1)
                textview.setTextColor(activity.getResources().getColor(0x7f0b0002));
        }
    }
    
    private List parseProfitData(String... json) {
        try {
            JSONObject jsonobject = new JSONObject(json[0]);
            owner.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
            JSONObject profitList = JsonHelper.getJsonObject(jsonobject, "ylsp_list");
            // The range is parsed in its own try, so a missing or non-numeric bound only skips the
            // bounds; maxValue and minValue then keep whatever they held, and the detail rows are
            // still read.
            try {
                JSONObject range = JsonHelper.getJsonObject(profitList, "range");
                JSONObject grossMargin = JsonHelper.getJsonObject(range, "gross_margin");
                JSONObject netIncomeMargin = JsonHelper.getJsonObject(range, "net_income_margin");
                double grossMax = Double.parseDouble(JsonHelper.getStringOrEmpty(grossMargin, "max"));
                double netMax = Double.parseDouble(JsonHelper.getStringOrEmpty(netIncomeMargin, "max"));
                double grossMin = Double.parseDouble(JsonHelper.getStringOrEmpty(grossMargin, "min"));
                double netMin = Double.parseDouble(JsonHelper.getStringOrEmpty(netIncomeMargin, "min"));
                // Bounds span both series: gross max 40 and net max 25 give 40; gross min 20 and
                // net min 5 give 5.
                owner.maxValue = Math.max(grossMax, netMax);
                owner.minValue = Math.min(grossMin, netMin);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
            
            String sourceKeys[] = {"net_income_margin", "gross_margin", "end_date"};
            // Keys pair by position, so net_income_margin is read as grossProfitRate, gross_margin
            // as profitMargin and end_date as reportTime.
            String targetKeys[] = {"grossProfitRate", "profitMargin", "reportTime"};
            JSONArray jsonarray = JsonHelper.getJsonArray(profitList, "detail");
            List list = JsonListMapper.toMapList(sourceKeys, targetKeys, jsonarray);
            if(list != null && list.size() != 0)
            {
                owner.dataLabels = new ArrayList();
                // digits records the number of periods, one per detail row.
                owner.digits = list.size();
                ArrayList series = new ArrayList();
                ArrayList grossProfitRatePoints = new ArrayList();
                ArrayList profitMarginPoints = new ArrayList();
                for(int i = 0; i < list.size(); i++)
                {
                    HashMap hashmap = (HashMap)list.get(i);
                    // Period i is centred at x = i + 0.5, so the third row sits at 2.5. The label
                    // is the first four characters of reportTime, or all of it when it is shorter.
                    String year = (String)hashmap.get("reportTime");
                    owner.dataLabels.add(new DataTxtLabel(0.5F + (float)i, year.substring(0, Math.min(4, year.length()))));
                    // A blank or missing rate is plotted as 0.0 instead of being skipped, so a
                    // period with no value still gets a point in each list.
                    double grossProfitRate = 0.0D;
                    if(!CommonUtils.isEmpty((String)hashmap.get("grossProfitRate")))
                        grossProfitRate = Double.parseDouble((String)hashmap.get("grossProfitRate"));
                    double profitMargin = 0.0D;
                    if(!CommonUtils.isEmpty((String)hashmap.get("profitMargin")))
                        profitMargin = Double.parseDouble((String)hashmap.get("profitMargin"));
                    // The point label is the value rounded to one decimal, and its x matches the
                    // label's x for the same period.
                    grossProfitRatePoints.add(new DataPoint(DecimalRounding.toOneDecimalString(grossProfitRate), 0.5F + (float)i, (float)grossProfitRate, 1));
                    profitMarginPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(profitMargin), 0.5F + (float)i, (float)profitMargin, 1));
                    series.add(profitMarginPoints);
                    series.add(grossProfitRatePoints);
                }
                return series;
            }
        }catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Reached on a JSONException or when detail yields no rows.
        return null;
    }
   
    /**
     * View that owns the chart; the task writes its source, bounds, labels and digits.
     */
    final ProfitChartView owner;
}
