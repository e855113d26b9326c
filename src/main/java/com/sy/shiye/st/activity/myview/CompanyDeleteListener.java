/*
 * Confirm button of a delete dialog: it hands its stored companyId string to the activity's delete
 * routine, then dismisses the dialog it was built with.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.view.View;

final class CompanyDeleteListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;
  private final String companyId;
  private final Dialog dialog;

  CompanyDeleteListener(AttentionCompanyEditActivity activity, String companyId, Dialog dialog)
  {
    this.activity = activity;
    this.companyId = companyId;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    AttentionCompanyEditActivity.deleteItems(this.activity, this.companyId);
    this.dialog.dismiss();
  }
}
