/*
 * Parses a bar series plus a percent line for a BarLineChartView on a background thread and draws
 * both on the UI thread. parseResponse picks the JSON array by panel.chartType and stores bounds,
 * subtitle, labels, axisIndex, barUnit and the line points on the panel. It returns only the bars,
 * one single-element DataBar array per row; the line series reaches the chart through
 * panel.lineDataSets. Bar values are divided by the unit divisor that
 * ChartUtils.splitAmountWithUnit derives from the bounds, while line values are used as given.
 * onPostExecute draws, then sends message 0 on the supplied handler and sets the subtitle.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条形图数据加载器
 */
/* package */ final class BarDataLoader extends AsyncTask<String, Void, List<DataBar[]>> {
	final BarLineChartView panel;
    /** 上下文 */
    private final BaseActivity activity;
    /** handler */
    private final Handler handler;
    
    BarDataLoader(BarLineChartView panel, BaseActivity activity, Handler handler) {
        this.panel = panel;
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    protected final List<DataBar[]> doInBackground(String... params) {
        return parseResponse(params);
    }
    
    @Override
    protected final void onPostExecute(List<DataBar[]> list) {
        super.onPostExecute(list);
        // The list is null when the body is not valid JSON or a row value is missing or not
        // numeric. An unknown chartType or an empty array still gives an empty list, and the chart
        // is updated with it.
        if(list != null) {
        	BarLineChartView.drawChart(panel, list, activity);
        	// The message is sent only after drawChart returns, so whatever handles it sees the
        	// chart already built.
        	handler.sendEmptyMessage(0);
        	TextView subtitle = (TextView) panel.rootView.findViewById(R.id.code_textview);
        	subtitle.setText(panel.subtitle);
        	// Only themeMode 1 turns the subtitle white.
        	if(panel.themeMode == 1) {
        		subtitle.setTextColor(activity.getResources().getColor(R.color.white));
        	}
        }
    }

    /**
     * 解析请求返回的json数据，并按最大值、最小值换算数值单位。
     * @param strArry strArry[0]，包含数据的json格式的字符串
     * @return List<DataBar[]>，解析失败时为null
     */
    private List<DataBar[]> parseResponse(String[] strArry) {
        List<DataBar[]> result = null;
        try {
            // strArry[0] must hold the JSON body. A JSONException, or a missing or non-numeric row
            // value, from here down makes the result null.
            JSONObject json = new JSONObject(strArry[0]);
            
            // A bad bound is only logged. Fields after the failing key in this block keep their
            // previous values. The ratio bounds "maxratiovalue" and "minratiovalue" are stored but
            // not rescaled below.
            try {
            	panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
            	panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
            	panel.secondMaxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxratiovalue"));
            	panel.secondMinValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minratiovalue"));
            	panel.subtitle = JsonHelper.getStringOrEmpty(json, "source");
            } catch(Exception ex) {
            	ex.printStackTrace();
            }
            
            List list = null;
            // Each case maps a different array's value field and "rateOfRise" onto the shared keys
            // "one" and "two", so one loop serves all three. Any other chartType leaves list null.
            switch(panel.chartType) {
            	case 1:
            		list = JsonListMapper.toMapList(
            				new String[] {"ev", "rateOfRise", "reportTime"}, 
            				new String[] {"one", "two", "reportTime"}, 
            				JsonHelper.getJsonArray(json, "evList"));
            		break;
            	case 3:
            		list = JsonListMapper.toMapList(
            				new String[] {"availability", "rateOfRise", "reportTime"}, 
            				new String[] {"one", "two", "reportTime"}, 
            				JsonHelper.getJsonArray(json, "availabilityRatio"));
            		break;
            	case 4:
            		list = JsonListMapper.toMapList(
            				new String[] {"newFranchiseValue", "rateOfRise", "reportTime"}, 
            				new String[] {"one", "two", "reportTime"}, 
            				JsonHelper.getJsonArray(json, "newAvailabilityRatio"));
            		break;
            }
            // The list is created before the row check, so a missing or empty array returns an
            // empty list rather than null.
            result = new ArrayList<DataBar[]>();
            if(list != null && list.size() != 0) {
            	panel.labels = new ArrayList<String>();
            	panel.axisIndex = list.size();
            	
            	// The result is read as [scaled max, scaled min, unit label, divisor]. The bounds
            	// are replaced by the scaled pair, and each bar value is divided by the divisor.
            	// For example, with a divisor of 10000, a row value "25000" gives a bar height of
            	// 2.5.
            	String[] sValue = ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
            	double unit = Double.parseDouble(sValue[3]);
            	panel.maxValue = Double.parseDouble(sValue[0]);
        		panel.minValue = Double.parseDouble(sValue[1]);
        		panel.barUnit = sValue[2];
        		
            	panel.lineDataSets = new ArrayList<DataPoint>();
            	for(int i = 0; i < list.size(); i++) {
            		HashMap map = (HashMap) list.get(i);
            		DataPoint point = null;
            		// "two" is plotted unscaled as a percent point at x = i + 1. A non-numeric
            		// value throws NumberFormatException, which is caught below.
            		double value = Double.parseDouble((String) map.get("two"));
            		point = new DataPoint(DecimalRounding.toOneDecimalString(value) + "%", i + 1, (float)value, 1);
            		panel.lineDataSets.add(point);
            		
        			// Bars sit at whole positions 1..n, the same x as their line points.
        			int x = i + 1;
        			double y = Double.parseDouble((String) map.get("one")) / unit;
        			DataBar[] dataBars = new DataBar[1];
        			dataBars[0] = new DataBar(x, (float)y, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(y));
            		
        			// The 1.0 offset here matches x = i + 1, so each label sits under its bar.
        			panel.labels.add(ChartUtils.makeHalfYearLabel((String) map.get("reportTime"), i, 1.0));
        			
        			result.add(dataBars);
            	}
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Clearing result also drops rows already built, so one bad row stops the whole chart
            // from drawing.
            result = null;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }
}
