/*
 * Builds the income chart card: it inflates the layout, hides the chart board, adds two legend
 * rows, then starts ChartDataLoadTask2, which fills the board and shows it. Its package-private
 * fields are state shared with that task and with the touch listeners. The task writes the rates,
 * labels, count, source text and both LineChart objects. The two label listeners read and flip
 * cumulativeSelected and indexSelected.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class IncomeChartCard2 {
   /**
    * Filled from the maxvalue and minvalue JSON fields; both decide the zero line and the grid
    * labels.
    */
   double minRate;
   double maxRate;
   BaseBoard chartBoard;
   View view;
   List dateLabels;
   /**
    * Stays 0 until parseData counts the incomeRate entries.
    */
   int dataCount = 0;
   String sourceText;
   private LinearLayout legendLayout;

   public IncomeChartCard2(BaseActivity activity, String cardData){
      // initViews must run first, because the task's onPostExecute uses chartBoard and view.
      initViews(activity);
      new ChartDataLoadTask2(this, cardData, activity).execute(new Void[0]); // 启动异步线程加载图形数据源并设置
   }
   
   private String legendTitle = "";
   LineChart cumulativeChart;
   /**
    * 2 matches row 0's initial unselect icon and its labels shown; 1 matches row 1's select icon.
    */
   int cumulativeSelected = 2;
   LineChart indexChart;
   int indexSelected = 1;
   
   public final View getView(){
      return this.view;
   }
   
   private void initViews(BaseActivity activity){
      LayoutInflater inflater = LayoutInflater.from(activity);
      view = inflater.inflate(R.layout.val_chartview_income2, null);
      chartBoard = (BaseBoard)view.findViewById(R.id.val_kline2_id0);
      chartBoard.setVisibility(View.INVISIBLE);
      legendLayout = (LinearLayout)view.findViewById(R.id.val_kline_legend_id0);
      // Row 0 is the cumulative rate and row 1 the index; the suffix i+1 gives _linec1 and
      // _linec2, the same color keys used for the two lines in ChartDataLoadTask2.
      for(int i=0;i<2;++i){
         View legendRow = inflater.inflate(R.layout.val_trend_legendrow, null);
         ImageButton labelTouch = (ImageButton)legendRow.findViewById(R.id.val_trendLegendRow_alpha);
         CircleView colorBoard = (CircleView)legendRow.findViewById(R.id.val_trendLegendRow_lineColor);
         colorBoard.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i+1)));
         labelTouch.setFocusable(true);
         labelTouch.setFocusableInTouchMode(true);
         labelTouch.requestFocus();
         labelTouch.requestFocusFromTouch();
         TextView labelTv = (TextView)legendRow.findViewById(R.id.val_trendLegendRow_Txt);
         if(i == 0){
            labelTouch.setImageResource(R.drawable.val_label_unselect);
            labelTv.setText("累计收益率");
            labelTouch.setOnTouchListener(new CumulativeLabelTouchListener(this, labelTouch));
         }else{
            labelTouch.setImageResource(R.drawable.val_label_select);
            labelTv.setText("上证指数");
            labelTouch.setOnTouchListener(new IndexLabelTouchListener(this, labelTouch));
         }
         legendLayout.addView(legendRow);
      }
      // The legend layout and the source text get listeners that report every touch event as
      // handled.
      legendLayout.setOnTouchListener(new LegendTouchListener(this));
      TextView sourceTv = (TextView)view.findViewById(R.id.val_legend_source);
      sourceTv.setOnTouchListener(new SourceTextTouchListener(this));
   }
}
