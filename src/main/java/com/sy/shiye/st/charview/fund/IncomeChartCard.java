/*
 * Holds the views and chart state of a two-bar income chart. The constructor inflates the layout,
 * hides the board and starts ChartDataTask, which fills the package-visible fields and draws the
 * chart once parsing completes. LabelToggleTouchListener later reads chart, percentTexts and
 * boardView.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class IncomeChartCard {
   String title;
   List legendLabels;
   String[] barLabels;
   private View rootView;
   BaseBoard boardView;
   LinearLayout legendContainer;
   TextView titleView;
   String[] percentTexts;
   /**
    * Value range from the response, padded in place by ChartDataTask before the axis labels are
    * built.
    */
   double maxValue;
   double minValue;
   BarChart chart;

   public IncomeChartCard(BaseActivity activity, String data) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      this.rootView = inflater.inflate(R.layout.finance_chartview, (ViewGroup)null);
      this.boardView = (BaseBoard)this.rootView.findViewById(2131165528);
      // hidden until the chart data has been parsed
      this.boardView.setVisibility(View.INVISIBLE);
      this.legendContainer = (LinearLayout)this.rootView.findViewById(2131165527);
      this.titleView = (TextView)this.rootView.findViewById(2131165342);
      // Must exist before the task starts, since parsing writes both entries into it.
      this.percentTexts = new String[2];
      (new ChartDataTask(this, activity, inflater)).execute(new String[]{data});
   }

   public final View getRootView() {
      return this.rootView;
   }
}
