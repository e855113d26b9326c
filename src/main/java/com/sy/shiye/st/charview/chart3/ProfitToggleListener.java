/*
 * Touch listener on the net profit legend button. On each release it flips the profit value labels
 * and the button image, and records the choice in the view's profitState.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ProfitToggleListener
  implements View.OnTouchListener
{
  final IncomeProfitView owner;
  private final ImageButton button;

  ProfitToggleListener(IncomeProfitView owner, ImageButton button)
  {
    this.owner = owner;
    this.button = button;
  }

  // On release, switches the value labels of the net profit bars on or off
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
        // State 1 (hidden) turns labels on for index 1, the net profit bars. Any other value turns
        // them off.
        if (this.owner.profitState == 1)
        {
          this.owner.profitState = 2;
          this.button.setImageResource(R.drawable.duigou_p);
          this.owner.barChart.setShowLabelByIndex(1, true);
        }
        else
        {
          this.owner.profitState = 1;
          this.button.setImageResource(R.drawable.duigou);
          this.owner.barChart.setShowLabelByIndex(1, false);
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
