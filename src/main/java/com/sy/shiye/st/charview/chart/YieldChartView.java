/*
 * Shows a two-series bar chart comparing strategy and index yield over one and three months. The
 * constructor inflates the layout with the board hidden and adds two legend items, whose buttons
 * get FirstBarToggleListener and SecondBarToggleListener. It then starts YieldBarLoadTask, which
 * fills maxValue, minValue and barChart and makes the board visible. The listeners flip
 * firstBarState and secondBarState and switch that series' labels on barChart.
 */
package com.sy.shiye.st.charview.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class YieldChartView {
   double minValue;
   BarChart barChart;
   BaseBoard board;
   double maxValue;
   /**
    * 2 means labels shown and 1 means hidden. Both start at 2 to match the pressed image on each
    * button and the labels YieldBarLoadTask turns on.
    */
   int secondBarState = 2;
   int firstBarState = 2;
   View view;
   private LinearLayout legend;

   public YieldChartView(BaseActivity activity, String json) {
      // The view and board are created before the task starts, because the task's results are
      // drawn on this board.
      this.initView(activity);
      (new YieldBarLoadTask(this, activity)).execute(new String[]{json});
   }

   public final View getView() {
      return this.view;
   }

   private void initView(BaseActivity activity) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      this.view = inflater.inflate(R.layout.finance_chartview2, null);
      this.board = (BaseBoard)this.view.findViewById(2131165528);
      this.board.setVisibility(View.INVISIBLE);
      this.legend = (LinearLayout)this.view.findViewById(2131165527);

      for(int index = 0; index < 2; ++index) {
         View legendItem = inflater.inflate(R.layout.unify_legend_item, null);
         ImageButton toggleButton = (ImageButton)legendItem.findViewById(2131165551);
         CircleView colorDot = (CircleView)legendItem.findViewById(2131165549);
         // Item 0 gets the _twobar1 colour and item 1 gets _twobar2, the same skin colours
         // YieldBarLoadTask gives the strategy and index bars.
         colorDot.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (index + 1)));
         TextView labelText = (TextView)legendItem.findViewById(2131165550);
         toggleButton.setFocusable(true);
         toggleButton.setFocusableInTouchMode(true);
         toggleButton.requestFocus();
         toggleButton.requestFocusFromTouch();
         // Item 0 controls series 0 (strategy) and item 1 controls series 1 (index), matching the
         // element order in each bar group.
         if(index == 0) {
            labelText.setText("策略收益率");
            toggleButton.setImageResource(R.drawable.duigou_p);
            toggleButton.setOnTouchListener(new FirstBarToggleListener(this, toggleButton));
         } else {
            labelText.setText("上证指数收益率");
            toggleButton.setImageResource(R.drawable.duigou_p);
            toggleButton.setOnTouchListener(new SecondBarToggleListener(this, toggleButton));
         }

         this.legend.addView(legendItem);
      }

   }
}
