/*
 * Parses two growth-rate series from a JSON string on a background thread and hands them to
 * LineChartCard.showChart on the UI thread, then fills in the source text. The card's type picks
 * which JSON array is read. parseRatioData writes the value range, source, point count and x
 * labels into the shared LineChartCard before showChart runs. A null result, from bad JSON, an
 * unknown type or an empty list, shows nothing.
 */
package com.sy.shiye.st.charview.chart4;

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

/**
 * 环比增长
 */
final class RatioDataTask2 extends AsyncTask {
    final LineChartCard owner;
    private final BaseActivity activity;

    RatioDataTask2(LineChartCard chartCard, BaseActivity activity)
    {
        super();
        owner = chartCard;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return parseRatioData((String[])params);
    }

    @Override
    protected final void onPostExecute(Object data)
    {
        List list = (List)data;
        super.onPostExecute(list);
        if(list != null)
        {
            // The list passed on holds exactly two point lists, incomeRate first and profitRate
            // second.
            LineChartCard.showChart(owner, list, activity);
            TextView sourceView = (TextView)owner.rootView.findViewById(0x7f07009e);
            sourceView.setText(owner.source);
            // Only style 1 recolors the source text.
            if(owner.style == 1)
                sourceView.setTextColor(activity.getResources().getColor(0x7f0b0002));
        }
    }

    /* 环比增长 from json data */
    private List parseRatioData(String params[])
    {
        try
        {
            JSONObject json = new JSONObject(params[0]);
            List mapList;
            try
            {
                // A missing or non-numeric maxvalue throws and skips minvalue and source too; the
                // exception is logged and parsing continues with the card's earlier values.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(json, "source");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            mapList = null;
            // Type 3 reads profitLinkRatioList and type 4 reads grewRatioList, both mapped to the
            // keys one and two; any other type leaves mapList null and the method returns null.
            switch(owner.type)
            {
                default:
                    break;

                case 3: // '\003'
                    mapList = JsonListMapper.toMapList(new String[] {
                        "incomeRate", "profitRate", "reportTime"
                    }, new String[] {
                        "one", "two", "reportTime"
                    }, JsonHelper.getJsonArray(json, "profitLinkRatioList"));
                    break;

                case 4: // '\004'
                    mapList = JsonListMapper.toMapList(new String[] {
                        "incomeRate", "profitRate", "reportTime"
                    }, new String[] {
                        "one", "two", "reportTime"
                    }, JsonHelper.getJsonArray(json, "grewRatioList"));
                    break;
            }
            if(mapList != null && mapList.size() != 0)
            {
                owner.labels = new ArrayList();
                owner.count = mapList.size();
                List result = new ArrayList();
                List firstPoints = new ArrayList();
                List secondPoints = new ArrayList();
                // Both series get the same x values, i + 0.5, so their points line up under the
                // quarter label built with the same 0.5 offset; e.g. the third entry sits at x =
                // 2.5.
                for(int i = 0; i < mapList.size(); i++)
                {
                    HashMap map = (HashMap)mapList.get(i);
                    List labels = owner.labels;
                    String reportTime = (String)map.get("reportTime");
                    labels.add(ChartUtils.makeQuarterLabel(reportTime, i, 0.5D));
                    double firstValue;
                    // An empty value plots as 0, so each series keeps one point per label.
                    if(!CommonUtils.isEmpty((String)map.get("one")))
                        firstValue = Double.parseDouble((String)map.get("one"));
                    else
                        firstValue = 0.0D;
                    StringBuilder firstText = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(firstValue)))).append("%");
                    firstPoints.add(new DataPoint(firstText.toString(), (float)(i + 0.5D), (float)firstValue, 1));
                    double secondValue;
                    if(!CommonUtils.isEmpty((String)map.get("two")))
                        secondValue = Double.parseDouble((String)map.get("two"));
                    else
                        secondValue = 0.0D;
                    StringBuilder secondText = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(secondValue)))).append("%");
                    secondPoints.add(new DataPoint(secondText.toString(), (float)(i + 0.5D), (float)secondValue, 1));
                }
                result.add(firstPoints);
                result.add(secondPoints);

                return result;
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Reached on a JSON error or when no entries were read; the card's labels and count then
        // keep their earlier values.
        return null;
    }
}
