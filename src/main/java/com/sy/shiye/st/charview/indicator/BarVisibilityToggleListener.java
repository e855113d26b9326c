/*
 * Toggles the value label of one bar in a ValuationBoardView's bar chart when its legend check
 * button is released, swapping the button image and redrawing the board.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;

final class BarVisibilityToggleListener
  implements View.OnTouchListener
{
  final ValuationBoardView owner;
  private final ImageButton button;
  private final int index;

  BarVisibilityToggleListener(ValuationBoardView owner, int index, ImageButton button)
  {
    this.owner = owner;
    this.index = index;
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      bool = true;
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // An empty label counts as hidden, so the text kept in legendLabels at the same index is
      // restored and the checked image is shown; otherwise the label is blanked. Only element 0 is
      // read, because each dataset holds one bar.
      if (CommonUtils.isEmpty(((DataBar[])this.owner.barChart.getDatasets().get(this.index))[0].getLabel()))
      {
        ((DataBar[])this.owner.barChart.getDatasets().get(this.index))[0].setLabel(this.owner.legendLabels[this.index]);
        this.button.setImageResource(R.drawable.duigou_p);
      }
      else
      {
        ((DataBar[])this.owner.barChart.getDatasets().get(this.index))[0].setLabel("");
        this.button.setImageResource(R.drawable.duigou);
      }
      this.owner.board.postInvalidate();
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
