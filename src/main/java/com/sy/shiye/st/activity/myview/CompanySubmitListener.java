package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;
import java.util.List;

/**
 * Submits the edited list for the current mode. A null or empty list sends nothing and just
 * finishes with result 201.
 */
final class CompanySubmitListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  CompanySubmitListener(AttentionCompanyEditActivity paramAttentionCompanyEditActivity)
  {
    this.activity = paramAttentionCompanyEditActivity;
  }

  // Entries are "@"-separated; the selected fields are joined with commas and submitted
  @Override
  public final void onClick(View paramView)
  {
    switch (this.activity.mode)
    {
    case 0:
    {
      List localList = this.activity.dragAdapter.getListData();
      if ((localList != null) && (localList.size() != 0))
      {
        StringBuffer localStringBuffer1 = new StringBuffer();
        StringBuffer localStringBuffer2 = new StringBuffer();
        // Walks backwards, so fields come out in reverse list order. For example, entries "x@A@a"
        // and "y@B@b" give "B,A" and "b,a".
        for (int k = -1 + localList.size(); k >= 0; k--)
          if (k != 0)
          {
            // Each entry needs at least three "@"-separated fields, or the index into split's
            // result throws.
            localStringBuffer1.append(((String)localList.get(k)).split("@")[1] + ",");
            localStringBuffer2.append(((String)localList.get(k)).split("@")[2] + ",");
          }
          else
          {
            localStringBuffer1.append(((String)localList.get(k)).split("@")[1]);
            localStringBuffer2.append(((String)localList.get(k)).split("@")[2]);
          }
        AttentionCompanyEditActivity.submitOrder(this.activity, localStringBuffer1.toString(), localStringBuffer2.toString());
        break;
      }
      // With nothing to submit no request is made, but 201 is still returned.
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 1:
    {
      List localList = this.activity.dragAdapter.getListData();
      if ((localList != null) && (localList.size() != 0))
      {
        StringBuffer localStringBuffer1 = new StringBuffer();
        StringBuffer localStringBuffer2 = new StringBuffer();
        for (int k = -1 + localList.size(); k >= 0; k--)
          if (k != 0)
          {
            localStringBuffer1.append(((String)localList.get(k)).split("@")[1] + ",");
            localStringBuffer2.append(((String)localList.get(k)).split("@")[2] + ",");
          }
          else
          {
            localStringBuffer1.append(((String)localList.get(k)).split("@")[1]);
            localStringBuffer2.append(((String)localList.get(k)).split("@")[2]);
          }
        AttentionCompanyEditActivity.submitOrder(this.activity, localStringBuffer1.toString(), localStringBuffer2.toString());
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 2:
    {
      List localList = this.activity.dragAdapter.getListData();
      if ((localList != null) && (localList.size() != 0))
      {
        StringBuffer localStringBuffer1 = new StringBuffer();
        int j = 0;
        // Mode 2 sends only field 1, in list order, and passes null as the second string.
        Iterator localIterator1 = localList.iterator();
        while (localIterator1.hasNext())
        {
          String str2 = (String)localIterator1.next();
          if (j != -1 + localList.size())
            localStringBuffer1.append(str2.split("@")[1] + ",");
          else
            localStringBuffer1.append(str2.split("@")[1]);
          j++;
        }
        AttentionCompanyEditActivity.submitOrder(this.activity, localStringBuffer1.toString(), null);
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 3:
    {
      List localList = this.activity.dragAdapter.getListData();
      if ((localList != null) && (localList.size() != 0))
      {
        StringBuffer localStringBuffer1 = new StringBuffer();
        // Mode 3 also sends only field 1, but in reverse list order.
        for (int m = -1 + localList.size(); m >= 0; m--)
          if (m != 0)
            localStringBuffer1.append(((String)localList.get(m)).split("@")[1] + ",");
          else
            localStringBuffer1.append(((String)localList.get(m)).split("@")[1]);
        AttentionCompanyEditActivity.submitOrder(this.activity, localStringBuffer1.toString(), null);
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    // Any other mode ignores the click.
    default:
      break;
    }
  }
}
