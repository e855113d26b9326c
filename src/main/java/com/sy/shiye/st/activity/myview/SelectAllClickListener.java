/*
 * Applies the select-all checkbox to the company edit list. The adapter keeps two selection lists:
 * ids, and the full entries they came from. Both are emptied first. When the box is checked, every
 * edit-list entry is added back with its "@" field 1 as the id, and the list is redrawn either
 * way.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;

final class SelectAllClickListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  SelectAllClickListener(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.activity.dragAdapter.getDeletList() != null) && (this.activity.dragAdapter.getDeletList().size() != 0))
      this.activity.dragAdapter.getDeletList().clear();
    if ((this.activity.dragAdapter.getdlLayoutObj() != null) && (this.activity.dragAdapter.getdlLayoutObj().size() != 0))
      this.activity.dragAdapter.getdlLayoutObj().clear();
    if (this.activity.selectAllBox.isChecked())
    {
      this.activity.dragAdapter.setCheckAll(true);
      if ((this.activity.editList != null) && (this.activity.editList.size() != 0))
      {
        Iterator iterator = this.activity.editList.iterator();
        while (iterator.hasNext())
        {
          String str = (String)iterator.next();
          String[] arrayOfStr = str.split("@");
          // Ids already present are skipped, so duplicates are stored once with their first entry:
          // "a@5@x" and "b@5@y" keep id 5 and "a@5@x" only.
          if (!this.activity.dragAdapter.getDeletList().contains(arrayOfStr[1]))
          {
            this.activity.dragAdapter.getDeletList().add(arrayOfStr[1]);
            this.activity.dragAdapter.getdlLayoutObj().add(str);
          }
        }
      }
    }
    else
    {
      // Unchecking leaves both lists empty because of the clearing above.
      this.activity.dragAdapter.setCheckAll(false);
    }
    this.activity.dragAdapter.notifyDataSetChanged();
  }
}
