/*
 * Loads an assets-ratio series on a background thread and hands it to a SingleLineChartView.
 * parseResponse reads the JSON body in strArry[0] and returns one DataPoint per row. Along the way
 * it writes maxValue, minValue, source, labels and pointCount straight onto the owner view.
 * onPostExecute then runs on the UI thread, draws the chart from those fields and the returned
 * list, and sets the subtitle from owner.source.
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
 * 资产比率数据加载器
 */
/* package */ final class AssetsRatioLoader extends AsyncTask<String, Void, List<DataPoint>> {
	final SingleLineChartView owner;
    /** 上下文 */
    private final BaseActivity activity;
    
    AssetsRatioLoader(SingleLineChartView owner, BaseActivity activity) {
    	this.owner = owner;
        this.activity = activity;
    }
    
    @Override
    protected final List<DataPoint> doInBackground(String... params) {
        return parseResponse(params);
    }
    
    @Override
    protected final void onPostExecute(List<DataPoint> list) {
        super.onPostExecute(list);
        // Null means the body was not valid JSON or held no rows; nothing is drawn and the
        // subtitle keeps its previous text.
        if(list != null) {
        	SingleLineChartView.drawChart(owner, list, activity);
        	
        	TextView subtitle = (TextView) owner.rootView.findViewById(R.id.code_textview);
        	subtitle.setText(owner.source);
        	// Only chartType 1 turns the subtitle white; any other value keeps the layout's
        	// colour.
        	if(owner.chartType == 1) {
        		subtitle.setTextColor(activity.getResources().getColor(R.color.white));
        	}
        }
    }

    /**
     * 解析请求返回的json数据。
     * @param strArry strArry[0]，包含数据的json格式的字符串
     * @return List<DataPoint>，无数据或解析失败时为null
     */
    private List<DataPoint> parseResponse(String[] strArry) {
        List list = null;
        List<DataPoint> result = null;
        try {
            JSONObject json = new JSONObject(strArry[0]);
            
            // A bad bound is only logged, so the rows are still parsed. If "maxvalue" fails to
            // parse, minValue and source are skipped too, because they come after it in the same
            // try.
            try {
            	owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
            	owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
            	owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            
            // The source and target key arrays are identical, so each row map keeps the JSON names
            // "assetsRtatio" and "reportTime".
            list = JsonListMapper.toMapList(
            		new String[] {"assetsRtatio", "reportTime"}, 
            		new String[] {"assetsRtatio", "reportTime"}, 
            		JsonHelper.getJsonArray(json, "assetsRatioList"));
            
            if(list != null && list.size() != 0) {
            	owner.labels = new ArrayList<String>();
            	owner.pointCount = list.size();
            	
                result = new ArrayList<DataPoint>();
            	for(int i = 0; i < list.size(); i++) {
            		HashMap map = (HashMap) list.get(i);
            		
            		// The 0.5 passed here is the same offset used for x below, so each label lines
            		// up with its point.
            		owner.labels.add(ChartUtils.makeYearLabel((String) map.get("reportTime"), i, list.size(), 0.5));
            		
            		// Points sit in the middle of their slots: rows 0, 1 and 2 land at x 0.5, 1.5
            		// and 2.5.
            		double x = i + 0.5;
            		double y = 0.0;
            		// An empty ratio is plotted as 0. A value such as "12.34" gives y 12.34 and a
            		// label from toOneDecimalString with "%" appended.
            		if (!CommonUtils.isEmpty((String) map.get("assetsRtatio"))) {
            			y = Double.parseDouble((String) map.get("assetsRtatio"));
            		}
                    result.add(new DataPoint(DecimalRounding.toOneDecimalString(y) + "%", (float)x, (float)y, 1));
            	}
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
