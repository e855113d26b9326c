/*
 * Click listener that dismisses the Dialog given to its constructor; the MessageDialog reference
 * is only kept as a field.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener
{ 
  DismissClickListener(MessageDialog owner, Dialog dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
  
  final MessageDialog owner;
  private final Dialog dialog;
  
}
