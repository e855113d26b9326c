/*
 * Dismisses the dialog when a press lands outside the message layout.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchListener implements View.OnTouchListener
{
  OutsideTouchListener(MessageDialog owner, LinearLayout llMsgDialog, Dialog dialog)
  {
    this.owner = owner;
    this.llMsgDialog = llMsgDialog;
    this.dialog = dialog;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // The layout's edges are relative to its parent, so the touch coordinates must be in that same
    // space. With left 40 and right 680, a press at x=20 dismisses; other presses return false.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((event.getX() < this.llMsgDialog
    		.getLeft()) || (event.getX() > this.llMsgDialog.getRight()) || (event
    				.getY() < this.llMsgDialog.getTop()) || (event.getY() > this.llMsgDialog.getBottom())))
    {
      this.dialog.dismiss();
      return true;
    }
    return false;
  }
  
  final MessageDialog owner;
  private final LinearLayout llMsgDialog;
  private final Dialog dialog;
}
