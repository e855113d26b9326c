/*
 * Loads the liquidity panel of a LiquidityView. doInBackground parses the JSON into two point
 * series per quarter, current ratio and quick ratio, and writes the source, the shared range, the
 * point count and the x labels onto the view. onPostExecute, on the UI thread, builds one line
 * chart per series, sets the y axis from that range, adds both charts to the board and makes it
 * visible. It then sends message 0 to the handler and shows the source. When parsing yields null,
 * nothing is drawn and the board stays hidden.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LiquidityLoadTask extends AsyncTask {
	
	private final BaseActivity activity;
	private final Handler handler;
	final LiquidityView owner;
	
    LiquidityLoadTask(final LiquidityView owner,BaseActivity context, Handler handler){
		this.owner = owner;
		this.activity = context;
		this.handler = handler;
    }
    
	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs the execute argument to be a String array at runtime, as LiquidityView
		// passes; only the first element is read.
		return parseLiquidity((String[])params);
	}
	
    protected final void onPostExecute(Object result)
    {
      List list = (List)result;
      super.onPostExecute(list);
      
      if (list != null) {	    	
	      ChartUtils.applyThickBoardStyle(activity, owner.board, owner.pointCount, "比率","", "", owner.labels);
	      owner.flowLine = new LineChart();
	      // Index 0 is the flow series and index 1 the speed series, in the order parseLiquidity
	      // adds them.
	      owner.flowLine.setDataSets((List)list.get(0));
	      owner.flowLine.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
	      owner.flowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
	      
	      // Only flowLine draws grid lines, so the night-mode alpha below applies to them alone.
	      owner.flowLine.setDisPlayGrid(true);
	      owner.flowLine.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
	      
	      owner.flowLine.getGridPaint().setStrokeWidth(2);

	      owner.flowLine.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
	      owner.flowLine.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
	      owner.flowLine.setPointInColor(activity.getResources().getColor(R.color.default_point_in_c));
	      
	      // Flow labels start on and speed labels start off, matching flowState 2 and speedState 1
	      // in LiquidityView, which the toggle listeners flip.
	      owner.flowLine.setShowLabel(true);
	      
	      owner.speedLine = new LineChart();
	      owner.speedLine.setDataSets((List)list.get(1));
	      owner.speedLine.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
	      
	      owner.speedLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
	      owner.speedLine.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
	      owner.speedLine.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
	      owner.speedLine.setPointInColor(activity.getResources().getColor(R.color.default_point_in_c));
	      
	      owner.speedLine.setShowLabel(false);
	      
	      if (owner.nightMode == 1) {
	    	  owner.flowLine.setLabelColor(activity.getResources().getColor(R.color.night_title_c));	
	    	  owner.speedLine.setLabelColor(activity.getResources().getColor(R.color.night_title_c));	
	    	  
	    	  owner.flowLine.getGridPaint().setAlpha(30);
	      }
	      
	      // The top is padded by 10 percent, so a max ratio of 2.0 is passed as 2.2.
	      ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.1d, owner.minValue, owner.pointCount, owner.board, true, false, 0, 0, false, false);
	      
	      owner.board.addChart(owner.flowLine, 0);

	      owner.board.addChart(owner.speedLine, 0);
	      
	      owner.board.setVisibility(View.VISIBLE);
	      owner.board.postInvalidate();
	      
		  // The handler is told only after the board is visible, and only when data was parsed.
		  handler.sendEmptyMessage(0); 
		  
		  owner.sourceLabel.setText(owner.source);
      }
      
    }
  
	
	 private List parseLiquidity(String... jsonArgs)
	  {
	   
	    try
	    {
	      JSONObject  jsonObj =  new JSONObject(jsonArgs[0]);
	      owner.source = JsonHelper.getStringOrEmpty(jsonObj, "source");
	      jsonObj = JsonHelper.getJsonObject(jsonObj, "five_quarter_ratio"); 
	      
	      // A missing range or a non-numeric bound is caught here. maxValue and minValue stay
	      // unchanged (0.0 for a new view), while the detail points still load.
	      try {
	    	  JSONObject rangeObj =  JsonHelper.getJsonObject(jsonObj, "range");
	    	  

	    	  JSONObject assetObj = JsonHelper.getJsonObject(rangeObj, "current_asset_to_current_liabilities");
	    	  JSONObject detailObj = JsonHelper.getJsonObject(rangeObj, "current_asset_excl_inventory_to_current_liabilities");
	    	  
	    	  
	    	  String max1 =  JsonHelper.getStringOrEmpty(assetObj, "max");
	    	  String max2 =  JsonHelper.getStringOrEmpty(detailObj, "max");
	    	  
	    	  String min1 =  JsonHelper.getStringOrEmpty(assetObj, "min");
	    	  String min2 =  JsonHelper.getStringOrEmpty(detailObj, "min");
	    	  
	    	  owner.maxValue =  Math.max(Double.parseDouble(max1), Double.parseDouble(max2));
	    	  owner.minValue =  Math.min(Double.parseDouble(min1), Double.parseDouble(min2));
	      }catch (Exception e) {
				e.printStackTrace();
			}
	      
	      // Renames the detail keys to flowRatio, speedRatio, reportTime and quarterly_indicator.
	      // A null or empty list ends parsing with null.
	      List valueList = JsonListMapper.toMapList(new String[] { "current_asset_to_current_liabilities", "current_asset_excl_inventory_to_current_liabilities", "end_date" ,"quarterly_indicator" },
	              new String[] { "flowRatio", "speedRatio", "reportTime", "quarterly_indicator" },JsonHelper.getJsonArray(jsonObj, "detail"));

	      if (valueList == null) return null;
	      if (valueList.size() == 0) {
	        return null;
	      }
	      owner.labels = new ArrayList();
	      List series = new ArrayList();
	      owner.pointCount = valueList.size();

	      List flowPoints = new ArrayList();
	      List speedPoints = new ArrayList();
	      for (int i = 0; i < owner.pointCount; i++)
	      {
	        HashMap map = (HashMap)valueList.get(i);
	        
	        
	        // The label and both points for quarter i sit at x = i + 0.5, the middle of its slot,
	        // so five quarters give 0.5, 1.5, 2.5, 3.5 and 4.5. reportTime must hold at least four
	        // characters for substring(0, 4).
	        DataTxtLabel label = new DataTxtLabel((float)(0.5 + i), ((String)map.get("reportTime")).substring(0, 4) + "Q" + (String)map.get("quarterly_indicator"));
	        
	        // An empty ratio stays 0 and is still plotted, so each series gets one point per
	        // quarter.
	        double flowRatio = 0;
	        double speedRatio = 0;
	        
	        if (!CommonUtils.isEmpty((String) map.get("flowRatio"))) {
	        	flowRatio= Double.parseDouble((String)map.get("flowRatio"));
	        	
	        }
	        
	        if (!CommonUtils.isEmpty((String) map.get("speedRatio"))) {
	        	speedRatio = Double.parseDouble((String)map.get("speedRatio"));
	        }

	        owner.labels.add(label);
	        
	        DataPoint data1 = new DataPoint(DecimalRounding.toOneDecimalString(flowRatio),(float)(i + 0.5),(float)flowRatio,1);
	        flowPoints.add(data1);
	        
	        DataPoint data2 = new DataPoint(DecimalRounding.toOneDecimalString(speedRatio),(float)(i + 0.5), (float)speedRatio,1);
	        speedPoints.add(data2);
	      }
	      
	      series.add(flowPoints);
	      series.add(speedPoints);
	      
	      return series;
	    }
	    catch (JSONException e)
	    {
	      e.printStackTrace();
	    }
	    return null;
	  }
}
