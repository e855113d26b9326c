package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;

/**
 * Sends the marked ids as one comma-joined string, for example ["3","8"] gives "3,8". Nothing is
 * sent when none are marked.
 */
final class DeleteSubmitListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  DeleteSubmitListener(AttentionCompanyEditActivity paramAttentionCompanyEditActivity)
  {
    this.activity = paramAttentionCompanyEditActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.originalList = this.activity.dragAdapter.getDeletList();
    if ((this.activity.originalList != null) && (this.activity.originalList.size() != 0))
    {
      StringBuffer localStringBuffer = new StringBuffer();
      int i = 0;
      Iterator localIterator = this.activity.originalList.iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        if (i != -1 + this.activity.originalList.size())
          localStringBuffer.append(str + ",");
        else
          localStringBuffer.append(str);
        i++;
      }
      AttentionCompanyEditActivity.showDeleteDialog(this.activity, localStringBuffer.toString());
    }
  }
}
