/*
 * Closes a dialog when the user taps outside its content layout. It is attached to the dialog's
 * root view, which gets the touches around that content.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogDismissTouchListener implements View.OnTouchListener {

  private final LinearLayout layout;

  private final Dialog dialog;

  DialogDismissTouchListener(LinearLayout layout, Dialog dialog) {
    this.layout = layout;
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Consumed so that the later ACTION_UP is delivered here.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // a tap outside the dialog's content closes it
      if ((event.getX() < layout.getLeft()) || (event.getX() > layout.getRight())
          || (event.getY() < layout.getTop())
          || (event.getY() > layout.getBottom())) {
        // Event coordinates are relative to the touched view, while layout bounds are relative to
        // the layout's parent, so the check matches only when those two are the same view.
        dialog.dismiss();
        return false;
      }
    }
    // Taps inside the content, and every other action, are consumed so they do not reach views
    // behind.
    return true;
  }
}
