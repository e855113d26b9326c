package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button of the delete dialog. It hands companyId to the activity's delete handler, then
 * closes the dialog.
 */
final class CompanyDeleteListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;
  private final String companyId;
  private final Dialog dialog;

  CompanyDeleteListener(AttentionCompanyEditActivity paramAttentionCompanyEditActivity, String paramString, Dialog paramDialog)
  {
    this.activity = paramAttentionCompanyEditActivity;
    this.companyId = paramString;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    AttentionCompanyEditActivity.deleteItems(this.activity, this.companyId);
    this.dialog.dismiss();
  }
}
