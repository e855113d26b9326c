/*
 * Flips the value labels of bar series 1 when a touch on the net profit toggle is released. It
 * keeps chartView.secondaryState (2 shown, 1 hidden) and the button's image in step. DOWN and UP
 * events are consumed; any other action returns false.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class BarSecondToggleListener
  implements View.OnTouchListener
{
  final BarChartView chartView;
  private final ImageButton toggleBtn;

  BarSecondToggleListener(BarChartView chartView, ImageButton toggleBtn)
  {
    this.chartView = chartView;

    this.toggleBtn = toggleBtn;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    boolean isOnTouch = true;

    // consume the down event so the up event toggles the labels
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // Before the chart exists, the release is consumed with no state change, so the state
        // keeps matching the hidden labels the chart starts with.
        if (this.chartView.barChart == null) {
          return isOnTouch;
        }
        if (this.chartView.secondaryState == 1) {
          this.chartView.secondaryState = 2;
          this.toggleBtn.setImageResource(R.drawable.duigou_p);
          this.chartView.barChart.setShowLabelByIndex(1, true);
        }
        else {
          this.chartView.secondaryState = 1;
          this.toggleBtn.setImageResource(R.drawable.duigou);
          this.chartView.barChart.setShowLabelByIndex(1, false);
        }
        // Both the board and the root view are redrawn, so the label change and the new image both
        // show.
        this.chartView.board.postInvalidate();
        this.chartView.rootView.postInvalidate();
      }
      else {
        isOnTouch = false;
      }
    }
    return isOnTouch;
  }
}
