/*
 * Click listener for DataDialogView's buttons that maps each button index to an empty Handler
 * message: index 0 sends 11, index 1 sends 12 and index 2 sends 10.
 */
package com.sy.shiye.st.view.dialog;

import android.view.View;

final class DialogClickListener
  implements View.OnClickListener
{
  final DataDialogView owner;
  private final int position;

  DialogClickListener(DataDialogView owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.position)
    {
    case 0:
      this.owner.handler.sendEmptyMessage(11);
      break;
    case 1:
      this.owner.handler.sendEmptyMessage(12);
      break;
    case 2:
      this.owner.handler.sendEmptyMessage(10);
    }
  }
}
