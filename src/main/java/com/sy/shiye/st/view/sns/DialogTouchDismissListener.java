/*
 * Dismisses a dialog when a touch begins outside a given panel, and consumes that touch.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogTouchDismissListener implements View.OnTouchListener {
 DialogTouchDismissListener(SNSGroupChatingView view, LinearLayout panel, Dialog dialog) {
  this.view = view;
  this.panel = panel;
  this.dialog = dialog;
 }

 @Override
 public final boolean onTouch(View v, MotionEvent event) {
  // dismiss the dialog when the touch starts outside the panel
  if (event.getAction() == MotionEvent.ACTION_DOWN) {
   // The edges are tested with strict < and >, so a touch exactly on the panel's border counts as
   // inside and does not dismiss the dialog.
   if (event.getX() < this.panel.getLeft()
     || event.getX() > this.panel.getRight()
     || event.getY() < this.panel.getTop()
     || event.getY() > this.panel.getBottom()) {
    this.dialog.dismiss();
    return true;
   }
  }
  // Moves, ups and touches that start inside the panel return false, so the dialog's own views
  // still handle them.
  return false;
 }

 final SNSGroupChatingView view;
 private final LinearLayout panel;
 private final Dialog dialog;
}
