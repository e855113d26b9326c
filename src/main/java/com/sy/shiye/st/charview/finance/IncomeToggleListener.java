/*
 * Flips the value labels of the income line in a ProfitChartView when a touch on its legend toggle
 * is released. It keeps chartView.incomeState (2 shown, 1 hidden) and the button image in step.
 * DOWN and UP events are consumed; other actions return false.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class IncomeToggleListener
  implements View.OnTouchListener
{
  final ProfitChartView chartView;
  private final ImageButton toggleBtn;

  IncomeToggleListener(ProfitChartView chartView, ImageButton toggleBtn)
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
        // The state and image flip even before the task has built incomeChart; the null checks
        // guard only the label calls.
        if (this.chartView.incomeState == 1) {
          this.chartView.incomeState = 2;
          this.toggleBtn.setImageResource(R.drawable.duigou_p);

          if (this.chartView.incomeChart != null)
            this.chartView.incomeChart.setShowLabel(true);
        }
        else {
          this.chartView.incomeState = 1;
          this.toggleBtn.setImageResource(R.drawable.duigou);

          if (this.chartView.incomeChart != null) {
            this.chartView.incomeChart.setShowLabel(false);
          }
        }
        // Redraws the board and the root view so the label change and the new image both show.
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
