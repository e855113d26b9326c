/*
 * Touch listener on a CashFlowComboView legend button. On each release it flips the value labels
 * of bar series 0 and the button image, and tracks the choice in the panel's barStyle.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class LabelToggleListener implements View.OnTouchListener
{
  final CashFlowComboView panel;
  private final ImageButton toggleButton;

  LabelToggleListener(CashFlowComboView panel, ImageButton toggleButton)
  {
    this.panel = panel;
    this.toggleButton = toggleButton;
  }

  // On release, switches the value labels of the first bar series on or off
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning true for ACTION_DOWN is what lets the ACTION_UP reach this listener. Any other
    // action returns false.
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // barStyle 1 means hidden, so a release turns labels on. Any other value turns them off.
        // Only the board is invalidated afterwards.
        if (this.panel.barStyle == 1)
        {
          this.panel.barStyle = 2;
          this.toggleButton.setImageResource(R.drawable.duigou_p);
          this.panel.barChart.setShowLabelByIndex(0, true);
        }
        else
        {
          this.panel.barStyle = 1;
          this.toggleButton.setImageResource(R.drawable.duigou);
          this.panel.barChart.setShowLabelByIndex(0, false);
        }
        this.panel.board.postInvalidate();
      }
      else
        bool = false;
    }
    return bool;
  }
}
