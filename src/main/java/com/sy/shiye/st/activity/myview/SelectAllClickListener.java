package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;

/**
 * Rebuilds the selection from scratch on each click. Both lists are cleared, then every company is
 * marked if the box is checked.
 */
final class SelectAllClickListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  SelectAllClickListener(AttentionCompanyEditActivity paramAttentionCompanyEditActivity)
  {
    this.activity = paramAttentionCompanyEditActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((this.activity.adapter.getDeletList() != null) && (this.activity.adapter.getDeletList().size() != 0))
      this.activity.adapter.getDeletList().clear();
    if ((this.activity.adapter.getdlLayoutObj() != null) && (this.activity.adapter.getdlLayoutObj().size() != 0))
      this.activity.adapter.getdlLayoutObj().clear();
    if (this.activity.selectAllCheckBox.isChecked())
    {
      this.activity.adapter.setCheckAll(true);
      if ((this.activity.companyList != null) && (this.activity.companyList.size() != 0))
      {
        Iterator localIterator = this.activity.companyList.iterator();
        while (localIterator.hasNext())
        {
          String str = (String)localIterator.next();
          String[] arrayOfStr = str.split("@");
          // Field 1 is the key. A duplicate key is added once, and only the first full entry goes
          // into dlLayoutObj.
          if (!this.activity.adapter.getDeletList().contains(arrayOfStr[1]))
          {
            this.activity.adapter.getDeletList().add(arrayOfStr[1]);
            this.activity.adapter.getdlLayoutObj().add(str);
          }
        }
      }
    }
    else
    {
      this.activity.adapter.setCheckAll(false);
    }
    this.activity.adapter.notifyDataSetChanged();
  }
}
