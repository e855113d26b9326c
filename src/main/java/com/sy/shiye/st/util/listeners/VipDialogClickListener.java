/*
 * Click handler for the VIP notice dialog's button: it starts the VIP payment screen for a result,
 * then dismisses the dialog.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipDialogClickListener implements View.OnClickListener {

  private final BaseActivity activity;

  private final Dialog dialog;

  VipDialogClickListener(BaseActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, VipPayActivity.class);
    // requetType is always "4", and 224 is passed as the request code.
    ActivityNav.startActivityForResultWithExtras(activity, intent,
        new String[] {"requetType"}, new String[] {"4"}, false,
        224);
    // The dialog is dismissed after the new activity has been requested, not before.
    dialog.dismiss();
  }
}
