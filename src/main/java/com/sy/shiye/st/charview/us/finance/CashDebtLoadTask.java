/*
 * Parses a JSON string on a background thread into two percentage line series and hands them to
 * EbitdaChartPanel.showChart on the UI thread. It then signals the handler and shows the source
 * text. Parsing writes source, maxValue, minValue, the year labels in dataSets and the entry count
 * in chartIndex onto the panel. showChart reads those values, and onPostExecute runs it only after
 * parsing finishes. The JSON arrives as the first execute argument.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;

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

import org.json.JSONException;
import org.json.JSONObject;

final class CashDebtLoadTask extends AsyncTask {
    final EbitdaChartPanel owner;

    private final BaseActivity activity;

    private final Handler handler;

    CashDebtLoadTask(EbitdaChartPanel owner, BaseActivity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The varargs array is cast to String[]; this holds because the panel passes a String[] to
        // execute.
        return parseCashDebt((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List dataSets = (List) result;
        super.onPostExecute(dataSets);
        // A null result leaves the board hidden and the handler unsignalled.
        if (dataSets != null) {
            EbitdaChartPanel.showChart(owner, dataSets, activity);
            handler.sendEmptyMessage(0);
            owner.sourceText.setText(owner.source);
        }
    }

    private List parseCashDebt(String... params) {
        List<List> dataSets = null;
        try {
        	
            JSONObject json = new JSONObject(params[0]);
            owner.source = JsonHelper.getStringOrEmpty(json, "source");
            // five-year debt data
            JSONObject cashJson = JsonHelper.getJsonObject(json, "five_year_debt");
            
         // parse value range for the axes
            try {
            	// The range block has its own try, so a broken range still lets the detail rows
            	// load.
            	JSONObject rangeObj = JsonHelper.getJsonObject(cashJson, "range");
            	
            	JSONObject operjson = JsonHelper.getJsonObject(rangeObj,"operating_cash_to_debt");
            	JSONObject shortjson = JsonHelper.getJsonObject(rangeObj,"operating_cash_to_short_debt");
            	// A missing or unparseable pair contributes 0. For example, operating max 120 and
            	// min 5 with no short block give maxValue 120 and minValue 0.
            	double maxValue1 = 0,minValue1 = 0;
            	double maxValue2 = 0,minValue2 = 0;
            	if(operjson != null){
	            	try {
	            		// If max parses but min fails, max keeps its parsed value and min stays 0.
	            		maxValue1 = Double.parseDouble(JsonHelper.getStringOrEmpty(operjson, "max"));
	            		minValue1 = Double.parseDouble(JsonHelper.getStringOrEmpty(operjson, "min"));
					} catch (Exception e) {
						e.printStackTrace();
					}
            	}
            	if(shortjson != null){
            		try {
	            		maxValue2 = Double.parseDouble(JsonHelper.getStringOrEmpty(shortjson, "max"));
	            		minValue2 = Double.parseDouble(JsonHelper.getStringOrEmpty(shortjson, "min"));
					} catch (Exception e) {
						e.printStackTrace();
					}
            	}
            	owner.maxValue = Math.max(maxValue1, maxValue2);
            	owner.minValue = Math.min(minValue1, minValue2);
            	
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
            // Renames each detail entry's keys to cashDebtRate, cashTotalDebtRate and reportTime.
            List fields = JsonListMapper.toMapList(new String[]
            		{ "operating_cash_to_short_debt", "operating_cash_to_debt", "end_date" },
            		new String[] { "cashDebtRate", "cashTotalDebtRate", "reportTime" }, JsonHelper.getJsonArray(cashJson, "detail"));
            // if dataset is empty
            if (fields == null || fields.size() == 0) {
                // An empty or absent detail list yields null, so nothing is drawn.
                return null;
            }

            // The label list is replaced on every parse, so labels never accumulate across loads.
            owner.dataSets = new ArrayList();

            // add per-date points
            owner.chartIndex = fields.size();
            
            dataSets = new ArrayList<>();
            List shortdebtlist = new ArrayList();
            List totaldebtlist = new ArrayList();
            // Entry i sits at x = i + 0.5, centred in slot i of chartIndex slots; five entries
            // give x from 0.5 to 4.5. The label is the first four characters of end_date.
            for (int i = 0; i < owner.chartIndex; i++) {
                HashMap data = (HashMap) fields.get(i);
                // extract date for labeling
                owner.dataSets.add(new DataTxtLabel((float) (i + 0.5), ((String) data.get("reportTime")).substring(0, 4)
                        ));
                // A blank rate skips the point in that series only, so the two series can be
                // shorter than the label list.
                if (!CommonUtils.isEmpty((String) data.get("cashDebtRate"))) {
                    double val = Double.parseDouble((String) data.get("cashDebtRate"));
                    shortdebtlist.add(new DataPoint(DecimalRounding.toOneDecimalString(val), (float) (i + 0.5), (float) val, 1));
                }
                if (!CommonUtils.isEmpty((String) data.get("cashTotalDebtRate"))) {
                    double val = Double.parseDouble((String) data.get("cashTotalDebtRate"));
                    totaldebtlist.add(new DataPoint(DecimalRounding.toOneDecimalString(val), (float) (i + 0.5), (float) val, 1));
                }
            }
            // The order matters: index 0 becomes ebitdaLine and index 1 marginLine in showChart.
            dataSets.add(shortdebtlist);
            dataSets.add(totaldebtlist);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return dataSets;
    }
}
