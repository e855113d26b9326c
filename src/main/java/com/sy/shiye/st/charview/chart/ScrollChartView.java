/*
 * Builds a scrollable bar chart of weekly yield rates. The constructor inflates the layout, hides
 * the board, the legend, the title and an icon, and then runs WeeklyYieldLoadTask on the JSON.
 * That task fills maxValue, minValue, labels and displayMode on this object, then styles the board
 * and makes it visible.
 */
package com.sy.shiye.st.charview.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.ScrollBaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class ScrollChartView {
   double maxValue;
   double minValue;
   List labels;
   /**
    * The load task sets this to the number of entries and passes it on to the board styling.
    */
   int displayMode = 0;
   private View view;
   ScrollBaseBoard board;

   public ScrollChartView(BaseActivity activity, String json) {
      this.view = LayoutInflater.from(activity).inflate(R.layout.industry_vl_chartview, null);
      this.board = (ScrollBaseBoard)this.view.findViewById(2131165528);
      // The board stays invisible until data loads. If parsing gives no bars, it is never shown.
      this.board.setVisibility(View.INVISIBLE);
      ((LinearLayout)this.view.findViewById(2131165527)).setVisibility(View.GONE);
      TextView titleText = (TextView)this.view.findViewById(2131165342);
      ((ImageView)this.view.findViewById(2131165333)).setVisibility(View.GONE);
      titleText.setVisibility(View.GONE);
      (new WeeklyYieldLoadTask(this, activity)).execute(new String[]{json});
   }

   public final View getView() {
      return this.view;
   }
}
