/*
 * Loads the per-share value and net-asset series for a ValueChartView on a background thread.
 * parseResponse writes bounds, source, unit label, count and x labels onto the owner. It returns a
 * two-element list: index 0 holds the "valuePerShare" points and index 1 the "netAssetsPerShare"
 * points, both divided by the same unit divisor. onPostExecute passes that list to
 * ValueChartView.updateLineChart and sets the subtitle from owner.source.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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
 * 每股内含价值，净资产
 */
/* package */ final class ValuePerShareLoader extends AsyncTask<String, Void, List> {
    /** 上下文 */
    private final BaseActivity activity;
    final ValueChartView owner;
    
    ValuePerShareLoader(ValueChartView chartView, BaseActivity activity) {
        this.owner = chartView;
        this.activity = activity;
    }
    
    @Override
    protected final List doInBackground(String... params) {
        return parseResponse(params);
    }
    
    @Override
    protected final void onPostExecute(List list) {
        super.onPostExecute(list);
        // Null, meaning bad JSON or no rows, leaves the board hidden and the subtitle unchanged.
        if(list != null) {
        	ValueChartView.updateLineChart(owner, list, activity);
            
            TextView subtitle = (TextView) owner.rootView.findViewById(R.id.code_textview);
        	subtitle.setText(owner.source);
        	if(owner.nightMode == 1) {
        		subtitle.setTextColor(activity.getResources().getColor(R.color.white));
        	}
        }
    }

    /**
     * 解析请求返回的json数据，并按最大值、最小值换算数值单位。
     * @param strArry strArry[0]，包含数据的json格式的字符串
     * @return List<List<DataPoint>>，无数据或解析失败时为null
     */
    private List parseResponse(String[] strArry) {
        List list = null;
        List result = null;
        try {
            JSONObject json = new JSONObject(strArry[0]);
            
            // A bad bound is only logged. A failure on "maxvalue" also skips minValue and source,
            // which come after it in the block.
            try {
            	owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            
            // Both value fields are renamed to "one" and "two", and "reportTime" keeps its name.
            list = JsonListMapper.toMapList(
					new String[] {"valuePerShare", "netAssetsPerShare", "reportTime"}, 
					new String[] {"one", "two", "reportTime"}, 
					JsonHelper.getJsonArray(json, "valuePerShareList"));
            
            // A missing or empty array leaves result null, so nothing is drawn.
            if(list != null && list.size() != 0) {
            	owner.points = new ArrayList<>();
            	owner.count = list.size();
            	
                List<DataPoint> first = new ArrayList<DataPoint>();
                List<DataPoint> second = new ArrayList<DataPoint>();
                result = new ArrayList<Object>();

                // The result is read as [scaled max, scaled min, unit label, divisor]. For
                // example, with a divisor of 100, a "one" value of "350" gives y1 = 3.5 and a
                // point label "3.5".
                String[] sValue = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                double unit = Double.parseDouble(sValue[3]);
                owner.maxValue = Double.parseDouble(sValue[0]);
        		owner.minValue = Double.parseDouble(sValue[1]);
        		owner.label = sValue[2];
        		
            	for(int i = 0; i < list.size(); i++) {
            		HashMap map = (HashMap) list.get(i);
            		
            		// The 0.5 offset matches x = i + 0.5, so each label sits under its points.
            		owner.points.add(ChartUtils.makeHalfYearLabel((String) map.get("reportTime"), i, 0.5));
            		
            		double x = i + 0.5;
            		// 每股内含价值
            		double y1 = 0.0;
            		// An empty or non-numeric value is plotted as 0; a bad one is only logged, so
            		// one bad cell drops neither the row nor the chart.
            		if (!CommonUtils.isEmpty((String) map.get("one"))) {
            			try {
            				y1 = Double.parseDouble((String) map.get("one")) / unit;
            			} catch (NumberFormatException ex) {
            				ex.printStackTrace();
            			}
	                }
            		// 每股净资产
            		double y2 = 0.0;
            		if (!CommonUtils.isEmpty((String) map.get("two"))) {
                        try {
                            y2 = Double.parseDouble((String) map.get("two")) / unit;
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
            		// Both series use the same x, so their points line up in each report period.
            		// These labels carry no "%".
            		first.add(new DataPoint(DecimalRounding.toOneDecimalString(y1), (float)x, (float)y1, 1));
                    second.add(new DataPoint(DecimalRounding.toOneDecimalString(y2), (float)x, (float)y2, 1));
            	}
                result.add(first);
                result.add(second);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
