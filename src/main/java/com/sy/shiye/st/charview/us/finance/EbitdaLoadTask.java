/*
 * Parses an EBITDA JSON string in the background for an EbitdaChartView into one-bar groups for
 * the amount and points for the margin. On the UI thread it calls populateChart, signals the
 * handler and puts the source into titleView. The owner's type picks the block: 3 reads
 * five_year_ebitda with year labels, and any other value reads five_quarter_ebitda with year + "Q"
 * + quarter labels. Parsing writes sourceText, the bounds, labels, chartIndex, title and
 * lineDataSets onto the owner before populateChart reads them.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

/** async-load of ebitda chart data */
final class EbitdaLoadTask extends AsyncTask {
    final EbitdaChartView owner;
    private final BaseActivity activity;
    private final Handler handler;
    private final String json;

    EbitdaLoadTask(EbitdaChartView owner, String json, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.json = json;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The JSON comes from the constructor, so any execute arguments are ignored.
        return parseEbitda();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List bars = (List) result;
        super.onPostExecute(bars);
        // Only a JSONException gives null. An empty detail list gives an empty list, which still
        // reaches populateChart.
        if (bars != null) {
            EbitdaChartView.populateChart(owner, bars, activity);
            handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.sourceText);
        }
    }

    private List parseEbitda() {
        List bars;

        try {
            JSONObject response = new JSONObject(json);
            owner.sourceText = JsonHelper.getStringOrEmpty(response, "source");
            JSONObject ebitda;
            ebitda = (owner.type == 3)? JsonHelper.getJsonObject(response, "five_year_ebitda") : JsonHelper.getJsonObject(response, "five_quarter_ebitda");
            // The four bounds parse in order inside one try. If the ebitda max and min parse but
            // the margin max fails, the amounts are set and the rates keep their earlier values.
            try{
            JSONObject range = JsonHelper.getJsonObject(ebitda, "range");
            JSONObject panel = JsonHelper.getJsonObject(range, "ebitda_margin");
            JSONObject panel1 = JsonHelper.getJsonObject(range, "ebitda");
            owner.maxAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(panel1, "max"));
            owner.minAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(panel1, "min"));
            owner.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(panel, "max"));
            owner.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(panel, "min"));
            }catch(Exception e){e.printStackTrace();}
            
            // Renames ebitda to yield and ebitda_margin to income; these names are used as they
            // stand below.
            List fields = JsonListMapper.toMapList(new String[] {"ebitda", "ebitda_margin", "end_date", "quarterly_indicator"},
                                                   new String[] {"yield", "income", "reportTime", "quarterly_indicator"},
                                                   JsonHelper.getJsonArray(ebitda, "detail"));
            
            bars = new ArrayList();
            if (fields != null && fields.size() != 0) {
                owner.labels = new ArrayList();
                // Bars sit at x = 1..n, so the slot count is n + 1; for example, five entries
                // occupy x 1 to 5 across 6 slots.
                owner.chartIndex = fields.size() + 1;
                
                
                // Amounts are multiplied by 1E06 first. The returned strings give the scaled max,
                // scaled min, unit title and divisor at indexes 0 to 3.
                String[] splitArray = ChartUtils.splitAmountWithUnit(
                		owner.maxAmount * 1E06,
                		owner.minAmount * 1E06);
                double unitMagnitude = Double.parseDouble(splitArray[3]);
                owner.maxAmount = Double.parseDouble(splitArray[0]);
                owner.minAmount = Double.parseDouble(splitArray[1]);
                owner.title = splitArray[2];
                
                owner.lineDataSets = new ArrayList();

                for (int i = 0; i < fields.size(); i++) {
                    DataBar[] dataBarsArray = new DataBar[1];
                    HashMap fieldMap = (HashMap) fields.get(i);

                    String barValue = (!CommonUtils.isEmpty((String) fieldMap.get("yield")))? (String) fieldMap.get("yield") : "0";
                    // Each bar uses the same conversion as the bounds: a raw value of 250 with a
                    // divisor of 1E08 becomes 250 × 1E06 / 1E08 = 2.5. A blank yield becomes a
                    // zero bar.
                    double val = Double.parseDouble(barValue) * 1E06 / unitMagnitude;
                    
                    dataBarsArray[0] = new DataBar(i + 1, (float) val, ChartUtils.getSkinColorId(activity,"_onezl_bar1"),
                            DecimalRounding.toOneDecimalString(val));
                    if(owner.type == 3){
                    	owner.labels.add(new DataTxtLabel(i + 1,((String) fieldMap.get("reportTime")).substring(0, 4)));
                    }else{
                    	owner.labels.add(new DataTxtLabel(i + 1,((String) fieldMap.get("reportTime")).substring(0, 4) + "Q" + (String) fieldMap
                              .get("quarterly_indicator")));
                    }
                        
                    // Each entry is a one-element DataBar array, so every x position holds a
                    // single bar.
                    bars.add(dataBarsArray);

                    // margin
                    double linePct = 0;
                    try {
                        String yieldStr = (String) fieldMap.get("income");
                        linePct = Double.parseDouble(yieldStr);
                    } catch (Exception ex) {
                    }
                    owner.lineDataSets.add(new DataPoint(DecimalRounding.toOneDecimalString(linePct), i + 1,(float) linePct, 1));
                }

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            bars = null;
        }

        return bars;
    }
}
