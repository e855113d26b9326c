/*
 * Background task that parses two JSON strings into FlowChartView's state. The flow JSON holds
 * current assets and debts; the ratio JSON holds interest coverage. The task fills the rescaled
 * bounds and unit, the period labels, the ratio line points, and one two-bar dataset per period.
 * On the UI thread, a non-null result is drawn with drawCharts, the handler gets message 0, and
 * the source text is shown.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

final class RepayDataLoader extends AsyncTask {
    final FlowChartView flowChart;
    private final BaseActivity activity;
    private final Handler handler;

    RepayDataLoader(FlowChartView flowChart, BaseActivity activity, Handler handler) {
        this.flowChart = flowChart;
      this.activity = activity;
      this.handler = handler;
    }
    
    /**
     * args[0] is the flow JSON and args[1] the ratio JSON, as split from the '@' string in
     * FlowChartView.
     */
    protected final Object doInBackground(Object[] args) {
      return parseRepayData((String[])args);
    }

    /**
     * A null result means parsing failed. In that case nothing is drawn, the handler gets no
     * message, and the board stays invisible.
     */
    protected final void onPostExecute(Object object) {
        object = (List) object;
      super.onPostExecute((List) object);
      if (object != null) {
        FlowChartView.drawCharts(flowChart, (List) object, activity);
        //通知加载完成
        handler.sendEmptyMessage(0);
        //显示来源
        flowChart.sourceView.setText(flowChart.source);
     }
   }
    private List parseRepayData(String... args)
	    {
	      JSONObject flowJson;
	      List datasetList = null;
	      
	      DataBar[] bars ;
	      HashMap<String, String> flowItem;
	      double baseBarValue,barValue;
	      double lineValue;
	      int i;
	      try
	      {  
	    	// 解析数据
	        flowJson = new JSONObject(args[0]);
	        JSONObject ratioJson = new JSONObject(args[1]);
	        
		//解析最大值和最小值
		try
		{
			flowChart.maxAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(flowJson, "maxFlow"));
			flowChart.minAmount = Double.parseDouble(JsonHelper.getStringOrEmpty(flowJson, "minFlow"));
			
			flowChart.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(ratioJson, "maxAccrual"));
			flowChart.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(ratioJson, "minAccrual"));
			
			flowChart.source = JsonHelper.getStringOrEmpty(flowJson, "source");
			
		}catch(Exception e)
		  {
			e.printStackTrace();
		  }
	        // Each array item becomes a map under the same key names. The values are read below as
	        // Strings.
	        List flowList = JsonListMapper.toMapList(new String[] { "flowAssets", "flowDebt", "reportTime"},
	        										 new String[] { "flowAssets", "flowDebt", "reportTime" },
	        										 JsonHelper .getJsonArray(flowJson, "repayList"));
	        
	        
	         List ratioList = JsonListMapper.toMapList(new String[] { "accrual" },
	                 new String[] { "accrual" },
	                 JsonHelper.getJsonArray(ratioJson, "lineList"));
	         
	        // 把series添加到dataSets
	        datasetList = new ArrayList();
	        // An empty or missing repay list returns an empty, non-null list. drawCharts then
	        // still runs, but labels, count and points are not set in this run.
	        if (flowList == null || flowList.size() == 0) {
	      	  return datasetList;
	        }
	        
	      flowChart.labels = new ArrayList();
	      flowChart.count = flowList.size();
	      
	      // outs[0] and outs[1] replace the bounds in the new unit, outs[2] is the unit text, and
	      // outs[3] divides every bar value.
	      String[] outs = ChartUtils.splitAmountWithUnit(flowChart.maxAmount,flowChart.minAmount);
	      double baseValue = Double.parseDouble(outs[3]);
	      flowChart.maxAmount = Double.parseDouble(outs[0]);
	      flowChart.minAmount = Double.parseDouble(outs[1]);
	      flowChart.unit =outs[2];
		  
		  flowChart.points = new ArrayList(); 
		  
	      // 获取barchart的2的数值列表
	      for ( i=0; i< flowList.size(); i++){
	            // Each period gets two bars at the same x, assets then debt. These are the bar
	            // indexes 0 and 1 that the legend checkboxes toggle.
	            bars = new DataBar[2];
	            flowItem = (HashMap<String,String>) flowList.get(i);
	            
	            baseBarValue = Double.parseDouble((String)(flowItem.get("flowAssets")));
	            // For example, a flowAssets of 3500000 with a divisor of 10000 plots 350, labelled
	            // 350.0.
	            barValue = (baseBarValue)/baseValue;
	            bars[0] = new DataBar(i+1,(float)(barValue), ChartUtils.getSkinColorId(activity, "_twozl_bar1"),DecimalRounding.toOneDecimalString(barValue));	            

	            baseBarValue = Double.parseDouble(((String)(flowItem.get("flowDebt"))));
	            barValue = (baseBarValue)/baseValue;
	            bars[1] = new DataBar(i+1,(float)(barValue),ChartUtils.getSkinColorId(activity, "_twozl_bar2"),DecimalRounding.toOneDecimalString(barValue));	

		      // Labels are built from reportTime together with the index and the total count.
		      flowChart.labels.add(ChartUtils.makeYearLabel((String)(flowItem.get("reportTime")), i, flowList.size(),1D));
	      
	      datasetList.add(bars);
	            
	        // ratioList is read by the same index, so it needs at least as many entries as
	        // flowList. A shorter or missing list makes the result null.
	        HashMap<String,String> ratioItem = (HashMap<String,String>) ratioList.get(i);
	        lineValue = Double.parseDouble((String)ratioItem.get("accrual"));
            String y_label = DecimalRounding.toOneDecimalString(lineValue);
            // Ratio values are plotted without scaling and sit at x = i + 1, like the bars.
            flowChart.points.add(new DataPoint(y_label, i + 1, ((float) lineValue), 1));
	      }
	        
	      } catch (JSONException e) {
	        e.printStackTrace();
	        datasetList = null;
	      } catch (RuntimeException e) {
	        e.printStackTrace();
	        datasetList = null;
	      }
	      return datasetList;
	    }
  }
