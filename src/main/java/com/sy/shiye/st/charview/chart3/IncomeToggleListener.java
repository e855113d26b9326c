/*
 * Touch listener on the income legend button. On each release it flips the income value labels and
 * the button image, and records the choice in the view's incomeState.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class IncomeToggleListener
  implements View.OnTouchListener
{
  final IncomeProfitView owner;
  private final ImageButton button;

  IncomeToggleListener(IncomeProfitView owner, ImageButton button)
  {
    this.owner = owner;
    this.button = button;
  }

  // On release, switches the value labels of the income bars on or off
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning true for ACTION_DOWN is what lets the later ACTION_UP reach this listener. Moves,
    // cancels and any other actions return false.
    boolean handled = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // State 1 (hidden) turns labels on for index 0, the income bars. Any other value turns
        // them off.
        if (this.owner.incomeState == 1)
        {
          this.owner.incomeState = 2;
          this.button.setImageResource(R.drawable.duigou_p);
          this.owner.barChart.setShowLabelByIndex(0, true);
        }
        else
        {
          this.owner.incomeState = 1;
          this.button.setImageResource(R.drawable.duigou);
          this.owner.barChart.setShowLabelByIndex(0, false);
        }
        this.owner.board.postInvalidate();
        this.owner.rootView.postInvalidate();
      }
      else
        handled = false;
    }
    return handled;
  }
}
