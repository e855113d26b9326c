/*
 * Parses a card's JSON of cumulative-rate and index series off the UI thread, then draws two line
 * charts, horizontal grid lines and Y-axis bounds on the card's board. doInBackground calls
 * parseData, which writes maxRate, minRate, sourceText, dateLabels and dataCount straight onto the
 * IncomeChartCard2 and returns the point lists. onPostExecute, which AsyncTask runs on the UI
 * thread only after that, reads those same card fields. A null result leaves the board invisible,
 * as initViews left it.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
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

final class ChartDataLoadTask2 extends AsyncTask {
   ChartDataLoadTask2(IncomeChartCard2 card, String cardData, BaseActivity activity) {
      this.card = card;
      this.json = cardData;
      this.activity = activity;
   }

   private final IncomeChartCard2 card;

   private final String json;
   
   private final BaseActivity activity;
   
   @Override
   protected Object doInBackground(Object... params) {
      return parseData();
   }
   
   @SuppressWarnings("unchecked")
   protected void onPostExecute(Object data) {
      // Index 0 of the result holds the cumulative-rate points and index 1 the index points, the
      // order in which parseData adds them.
      List<List<DataPoint>> pList = (List<List<DataPoint>>)data;
      super.onPostExecute(pList);
      if(pList != null){
         // X positions run from 0 to dataCount-1, so that is the span passed; a single point
         // passes 1 instead of 0. Example: 12 points give a span of 11.
         ChartUtils.applyDefaultBoardStyle(activity, card.chartBoard, card.dataCount > 1 ? card.dataCount-1 : card.dataCount, "百分比", "", "", card.dateLabels);
         
         // 填充累计收益率图形
         card.cumulativeChart = new LineChart();
         // The color key _linec1 matches legend row 0 built in IncomeChartCard2.initViews.
         card.cumulativeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
         card.cumulativeChart.setPointSize((int)(5.0f * AppConfig.getThirdScreenWidth()));
         card.cumulativeChart.setLineWidth(3.0f * AppConfig.getThirdScreenWidth());
         card.cumulativeChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
         card.cumulativeChart.setDataSets(pList.get(0));
         card.cumulativeChart.setPointInColor(activity.getResources().getColor(R.color.val_white));
         // Labels start shown, matching the card's initial cumulativeSelected of 2;
         // CumulativeLabelTouchListener flips this later.
         card.cumulativeChart.setShowLabel(true);
         
         // 填充综合指数图形
         card.indexChart = new LineChart();
         card.indexChart.setPointSize((int)(5.0f * AppConfig.getThirdScreenWidth()));
         card.indexChart.setLineWidth(3.0f * AppConfig.getThirdScreenWidth());
         card.indexChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
         card.indexChart.setPointInColor(activity.getResources().getColor(R.color.val_white));
         card.indexChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
         // The index chart gets no setShowLabel call here, so its labels keep LineChart's default
         // until IndexLabelTouchListener changes them.
         card.indexChart.setDataSets(pList.get(1));
         
         // Only when the range crosses zero is a zero label and a wide line added. Example: min -3
         // and max 8 qualify; min 0 and max 8 do not.
         if(card.minRate < 0 && card.maxRate > 0){
            card.chartBoard.getLeftYTextLabel().add(new DataTxtLabel(0f, ""));
            card.chartBoard.addChart(ChartUtils.createWideLine(card.dataCount-1, activity), 0);
         }
         
         // 填充X轴交叉线
         List<DataTxtLabel> labels = DivisionGetter.getDivision(card.maxRate, card.minRate, "%");
         // With null labels no grid lines are drawn and the axis bounds are left unset.
         if(labels != null){
            for(DataTxtLabel label : labels){
               List<DataPoint> tmpDataSet = new ArrayList<DataPoint>();
               // Each grid line is two points at the label's value, at x 0 and x dataCount-1, with
               // the same last argument 2 that parseData gives unlabeled interior points.
               tmpDataSet.add(new DataPoint("", 0f , label.getValue(), 2));
               tmpDataSet.add(new DataPoint("", card.dataCount-1f , label.getValue(), 2));
               LineChart line = new LineChart();
               line.setLineColor(activity.getResources().getColor(R.color.val_d7dadb));
               line.setLineWidth(2.0f * AppConfig.getThirdScreenWidth());
               line.setDataSets(tmpDataSet);
               card.chartBoard.addChart(line, 0);
            }
            // The last label is taken as the top and the first as the bottom.
            double cTopValue = labels.get(labels.size()-1).getValue();
            double cBottomValue = labels.get(0).getValue();
            // The top is padded by a tenth of the label range; the bottom gets the same padding
            // only when it is negative. Example: labels -10..30 give a range of 40, so max 34 and
            // min -14; labels 0..20 give max 22 and min 0.
            card.chartBoard.setLeftYAxisMax((float)(cTopValue + (cTopValue-cBottomValue)/10));
            card.chartBoard.setLeftYAxisMin((float)(cBottomValue < 0 ? cBottomValue - (cTopValue-cBottomValue)/10 : cBottomValue));
            card.chartBoard.setLeftYTextLabel(labels);
         }
         card.chartBoard.addChart(card.cumulativeChart, 0);
         card.chartBoard.addChart(card.indexChart, 0);
         // Up to here the board has been invisible, so it only appears once data has been applied.
         card.chartBoard.setVisibility(View.VISIBLE);
         card.chartBoard.postInvalidate();
         TextView sourceTv = (TextView)card.view.findViewById(R.id.val_legend_source);
         sourceTv.setText(card.sourceText);
      }
   }
   
   private List parseData(){
      try {
         JSONObject data = new JSONObject(json);
         // A missing or non-numeric maxvalue or minvalue makes parseDouble throw. The exception is
         // logged and the rest of this block is skipped, so the rates stay 0 and sourceText stays
         // null. Parsing of the series still continues.
         try{
            card.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(data, "maxvalue"));
            card.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(data, "minvalue"));
            card.sourceText = JsonHelper.getStringOrEmpty(data, "source");
         }catch(Exception e){
            e.printStackTrace();
         }
         List<HashMap<String,String>> dataSets = JsonListMapper.toMapList(new String[]{"rise", "monRate1", "reporeTime"},
               new String[]{"rise", "monRate1","reporeTime"}, JsonHelper.getJsonArray(data, "incomeRate"));
         // No entries means no chart: returning null makes onPostExecute skip all drawing.
         if(dataSets == null || dataSets.size() == 0){
            return null;
         }
         card.dateLabels = new ArrayList(); // 时间标签数据源
         // Set before the loop because the date-label helpers and onPostExecute both rely on this
         // count.
         card.dataCount = dataSets.size();
         List resultList = new ArrayList();
         List<DataPoint> cumulativeRateDataSet = new ArrayList<DataPoint>();
         List<DataPoint> indexDataSet = new ArrayList<DataPoint>();
         for(int i=0;i<card.dataCount;++i){
            HashMap<String, String> map = dataSets.get(i);
            // Empty values count as 0. A non-numeric value throws NumberFormatException, which is
            // not a JSONException and so leaves parseData.
            double cumulativeRateValue = CommonUtils.isEmpty(map.get("rise")) ? 0 : Double.parseDouble(map.get("rise"));
            double indexValue = CommonUtils.isEmpty(map.get("monRate1")) ? 0 : Double.parseDouble(map.get("monRate1"));
            // Only the first and last points get a text label: the value formatted by
            // DecimalRounding.toTwoDecimalString with "%" appended, and last argument 0. Interior
            // points get an empty label and 2.
            if(i == 0 || i == card.dataCount-1){
               cumulativeRateDataSet.add(new DataPoint(DecimalRounding.toTwoDecimalString(cumulativeRateValue) + "%", i, (float)cumulativeRateValue, 0));
               indexDataSet.add(new DataPoint(DecimalRounding.toTwoDecimalString(indexValue) + "%", i, (float)indexValue, 0));
            }else{
               cumulativeRateDataSet.add(new DataPoint("", i, (float)cumulativeRateValue, 2));
               indexDataSet.add(new DataPoint("", i, (float)indexValue, 2));
            }
            // More than 10 points uses the sampled full-date helper, otherwise the alternating
            // one. Example: 11 points use the sampled helper and 10 use the alternating one.
            if(card.dataCount > 10){
               card.dateLabels.add(ChartUtils.makeSampledFullDateLabel(map.get("reporeTime"), i, card.dataCount));
            }else{
               card.dateLabels.add(ChartUtils.makeAlternatingDateLabel(map.get("reporeTime"), i, card.dataCount));
            }
            resultList.add(cumulativeRateDataSet);
            resultList.add(indexDataSet);
         }
         return resultList;
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // Reached only when the card data is not valid JSON.
      return null;
   }
}
