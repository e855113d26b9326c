/*
 * Handles the reply to a company delete request. On code 1 it removes the adapter's marked entries
 * from the edit list, flags the activity as changed and redraws the list. On any other code it
 * shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class CompanyDeleteCallback
  implements MapConsumer
{
  final AttentionCompanyEditActivity activity;

  CompanyDeleteCallback(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(HashMap result)
  {
    try
    {
      // A missing or non-numeric code throws; the exception is caught below and only printed.
      if (Integer.parseInt((String)result.get("code")) == 1)
      {
        if (this.activity.editList.containsAll(this.activity.dragAdapter.getdlLayoutObj()))
          this.activity.editList.removeAll(this.activity.dragAdapter.getdlLayoutObj());
        AttentionCompanyEditActivity.markChanged(this.activity);
        this.activity.dragAdapter.notifyDataSetChanged();
        // The marked entries are cleared after the redraw, so the next delete starts with an empty
        // selection.
        this.activity.dragAdapter.getdlLayoutObj().clear();
      }
      else
      {
        this.activity.showShortMsg((String)result.get("msgtxt"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
