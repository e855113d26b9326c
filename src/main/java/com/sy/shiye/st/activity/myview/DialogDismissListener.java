/*
 * Click handler that only dismisses the dialog given at construction; it changes nothing on the
 * activity.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;
  private final Dialog dialog;

  DialogDismissListener(AttentionCompanyEditActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
