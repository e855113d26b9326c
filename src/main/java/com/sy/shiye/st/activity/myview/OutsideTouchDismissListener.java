/*
 * Dismisses the dialog when a press lands outside the given layout. It compares the event's x and
 * y with the layout's left, right, top and bottom edges. Because the comparisons are strict, a
 * press exactly on an edge counts as inside.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener
  implements View.OnTouchListener
{
  final AttentionCompanyEditActivity activity;
  private final Dialog dialog;
  private final LinearLayout layout;

  OutsideTouchDismissListener(AttentionCompanyEditActivity activity, LinearLayout layout, Dialog dialog)
  {
    this.activity = activity;
    this.layout = layout;
    this.dialog = dialog;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool;
    // A press outside the layout's bounds closes the dialog
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((event.getX() < this.layout.getLeft()) || (event.getX() > this.layout.getRight()) || (event.getY() < this.layout.getTop()) || (event.getY() > this.layout.getBottom())))
    {
      this.dialog.dismiss();
      bool = true;
    }
    else
    {
      // Presses inside the layout, and every move, release or cancel, return false so the view
      // handles them normally.
      bool = false;
    }
    return bool;
  }
}
