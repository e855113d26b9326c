/*
 * Parses a JSON string into paired income and profit bars per report period for a BarChartView,
 * then displays them. The background parse writes bounds, unit, period labels, count and source
 * name onto the owner, and returns a list of two-bar arrays. On the UI thread, a non-null result
 * goes to BarChartView.showBarChart, the handler gets message 0, and the owner's label shows the
 * source name. A null result changes nothing on screen.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class IncomeProfitBarTask extends AsyncTask<String, Integer, List> {
	final BarChartView owner;
	
	private final BaseActivity activity;
    private final Handler handler;
	
	IncomeProfitBarTask(final BarChartView barChartView, final BaseActivity activity, final Handler handler) {
		this.owner = barChartView;
		this.activity = activity;
        this.handler = handler;
	}
	
	@Override
	protected final List doInBackground(final String... params) {
		return parseBars(params);
	}
	
	@Override
	protected final void onPostExecute(final List result) {
		super.onPostExecute(result);
		if(result != null) {
            // showBarChart reads the owner fields filled during parsing, so it must run after
            // doInBackground, which AsyncTask guarantees.
            BarChartView.showBarChart(owner, result, activity);
            this.handler.sendEmptyMessage(0);

            owner.valueLabel.setText(owner.sourceName);
            // The night-theme text colour is applied only when data loaded successfully.
            if (owner.themeMode == 1) {
            	owner.valueLabel.setTextColor(activity.getResources().getColor(R.color.sky_color_night));
            }
			
		}
	}
	
	private List parseBars(final String... params) {
		List result = null;
        try {
			final JSONObject rootObject = new JSONObject(params[0]);
			try {
				// A missing or non-numeric bound is logged and skips the rest of this block. The
				// bounds keep their earlier values, and parsing of the list still goes on.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootObject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootObject, "minvalue"));
				owner.sourceName = JsonHelper.getStringOrEmpty(rootObject, "source");
			} catch (final Exception exception) {
				exception.printStackTrace();
			}
			
			final JSONArray listArray = JsonHelper.getJsonArray(rootObject, "assetsList");
			final List listMaps = JsonListMapper.toMapList(new String[]{"income", "profit", "reportTime"}, new String[]{"income", "profit", "reportTime"}, listArray);
			if(listMaps != null && listMaps.size() != 0) {
				owner.dataList = new ArrayList<String>();
				
                result = new ArrayList();
                owner.dataCount = listMaps.size();
                
                // Index [3] is the divisor applied to every income and profit, and [0] to [2]
                // replace the bounds and unit. So both series share one scale.
                String[] arrConvert = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                final double step = Double.parseDouble(arrConvert[3]);
                
                owner.maxValue = Double.parseDouble(arrConvert[0]);
                owner.minValue = Double.parseDouble(arrConvert[1]);
                owner.unit = arrConvert[2];
				
                for (int i = 0; i < listMaps.size(); i++) {
                    // Income and profit share the x position i + 1 with different skin colours, so
                    // each period is drawn as a pair.
                    final DataBar[] dataSet = new DataBar[2];
                    final HashMap map = (HashMap) listMaps.get(i);
                    
                    // Each entry needs numeric income and profit strings. A missing or non-numeric
                    // value makes the whole parse return null.
                    double tempValue = Double.parseDouble((String) map.get("income")) / step;
                    dataSet[0] = new DataBar(i + 1, (float) tempValue, ChartUtils.getSkinColorId(activity, "_twobar1"), DecimalRounding.toOneDecimalString(tempValue));
                    
                    tempValue = Double.parseDouble((String) map.get("profit")) / step;
                    dataSet[1] = new DataBar(i + 1, (float) tempValue, ChartUtils.getSkinColorId(activity, "_twobar2"),  DecimalRounding.toOneDecimalString(tempValue));
                    
                    // One label per period, appended in bar order, with the total period count
                    // passed for the year label.
                    owner.dataList.add(ChartUtils.makeYearLabel((String) map.get("reportTime"), i, listMaps.size(), 1));
                    
                    result.add(dataSet);
                }
			}
			
        } catch (final JSONException exception) {
			// Only the root constructor is expected to throw here, before result is assigned, so
			// null comes back.
			exception.printStackTrace();
		} catch (final RuntimeException exception) {
			// This catches the number, null and cast failures from any entry. Setting result to
			// null drops all pairs already built, although dataList, dataCount and the rescaled
			// bounds may already have changed.
			exception.printStackTrace();
			result = null;
		}
		
		return result;
	}
}
