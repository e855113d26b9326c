/*
 * Gathers the ids the adapter has marked for deletion and keeps that list on the activity as
 * originalList. It joins the ids with commas and opens the confirmation dialog with that string. A
 * null or empty selection opens nothing.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;

final class DeleteSubmitListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  DeleteSubmitListener(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.originalList = this.activity.dragAdapter.getDeletList();
    if ((this.activity.originalList != null) && (this.activity.originalList.size() != 0))
    {
      StringBuffer ids = new StringBuffer();
      int i = 0;
      Iterator iterator = this.activity.originalList.iterator();
      while (iterator.hasNext())
      {
        String str = (String)iterator.next();
        // Only the last id gets no comma. Example: ids "7","9" give "7,9".
        if (i != -1 + this.activity.originalList.size())
          ids.append(str + ",");
        else
          ids.append(str);
        i++;
      }
      AttentionCompanyEditActivity.showDeleteDialog(this.activity, ids.toString());
    }
  }
}
