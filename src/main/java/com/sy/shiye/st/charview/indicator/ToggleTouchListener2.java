/*
 * Toggles whether the bar chart shows its values each time the toggle button is released, and
 * swaps the button image to match.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ToggleTouchListener2 implements View.OnTouchListener {


  final BalanceSheetChartView owner;
  
  private final ImageButton button;

  ToggleTouchListener2(BalanceSheetChartView view, ImageButton balanceToggle) {
    owner = view;
    button = balanceToggle;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean handled = true;
    // ACTION_DOWN returns true so the view keeps getting the gesture and its ACTION_UP; actions
    // other than down and up return false.
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        if (owner.barChart == null)
          return true;
        // 抬起时切换柱形图数值的显示
        if (owner.nonFlowAssetPrecision == 1) {
          owner.nonFlowAssetPrecision = 2;
          button.setImageResource(R.drawable.duigou_p);
          owner.barChart.setShowValues(0, 1, true);
        } else {
          owner.nonFlowAssetPrecision = 1;
          button.setImageResource(R.drawable.duigou);
          owner.barChart.setShowValues(0, 1, false);
        }
        // postInvalidate asks chartBoard to redraw, so the change shows.
        owner.chartBoard.postInvalidate();
      } else {
        handled = false;
      }
    }
    return handled;
  }
}
