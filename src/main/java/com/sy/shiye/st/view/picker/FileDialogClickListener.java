/*
 * Click listener for FileDialogView's buttons. Every press first posts message 10 to the owner's
 * Handler and then opens a detail activity chosen by button index, passing the owner's fileCode as
 * an extra. Index 0 opens the search screen and index 1 the id index screen. Indexes 3 and 4 open
 * the company index screen with typeFlag 1 or 7 and a fixed title.
 */
package com.sy.shiye.st.view.picker;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionDataDetailCpIndexActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailIdIndexActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailSearchActivity;
import com.sy.shiye.st.util.ActivityNav;

final class FileDialogClickListener
  implements View.OnClickListener
{
  final FileDialogView owner;
  private final int position;

  FileDialogClickListener(FileDialogView owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    this.owner.handler.sendEmptyMessage(10);
    switch (this.position)
    {
    case 0:
      ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, ProfessionDataDetailSearchActivity.class), new String[] { "fileCode" }, new String[] { this.owner.fileCode }, false);
      break;
    case 1:
      ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, ProfessionDataDetailIdIndexActivity.class), new String[] { "fileCode" }, new String[] { this.owner.fileCode }, false);
      break;
    case 3:
      // Extras are passed as parallel key and value arrays matched by position, so both arrays
      // must keep the same order and length.
      ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, ProfessionDataDetailCpIndexActivity.class), new String[] { "code", "orgid", "typeFlag", "fileCode", "company", "logoId", "stockType", "isTrade" }, new String[] { "", "", "1", this.owner.fileCode, "IPO指标", "", "", "0" }, false);
      break;
    case 4:
      ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, ProfessionDataDetailCpIndexActivity.class), new String[] { "code", "orgid", "typeFlag", "fileCode", "company", "logoId", "stockType", "isTrade" }, new String[] { "", "", "7", this.owner.fileCode, "中国经济指标", "", "", "" }, false);
    }
  }
}
