/*
 * Submits the order of the company edit list according to the activity's mode. It takes field 1 of
 * each "@"-separated entry, and in modes 0 and 1 also field 2, and passes them to submitOrder. A
 * null or empty list submits nothing and closes the screen with result 201. Mode values other than
 * 0 to 3 ignore the click.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

import java.util.Iterator;
import java.util.List;

final class CompanySubmitListener
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  CompanySubmitListener(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  // Entries are "@"-separated; the selected fields are joined with commas and submitted
  @Override
  public final void onClick(View view)
  {
    switch (this.activity.mode)
    {
    case 0:
    {
      List entries = this.activity.dragAdapter.getListData();
      if ((entries != null) && (entries.size() != 0))
      {
        StringBuffer codes = new StringBuffer();
        StringBuffer orgIds = new StringBuffer();
        // The walk runs from the last entry to the first, so the output is in reverse list order
        // and index 0 is written last with no trailing comma. Example: "a@X@1","b@Y@2" gives codes
        // "Y,X" and orgIds "2,1".
        for (int k = -1 + entries.size(); k >= 0; k--)
          if (k != 0)
          {
            // Each entry needs at least three "@" fields; with fewer, the index throws
            // ArrayIndexOutOfBoundsException, which this method does not catch.
            codes.append(((String)entries.get(k)).split("@")[1] + ",");
            orgIds.append(((String)entries.get(k)).split("@")[2] + ",");
          }
          else
          {
            codes.append(((String)entries.get(k)).split("@")[1]);
            orgIds.append(((String)entries.get(k)).split("@")[2]);
          }
        // The break skips the closing steps below, so after a submit the activity stays open.
        AttentionCompanyEditActivity.submitOrder(this.activity, codes.toString(), orgIds.toString());
        break;
      }
      // Reached only when the list is null or empty.
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 1:
    {
      List entries = this.activity.dragAdapter.getListData();
      if ((entries != null) && (entries.size() != 0))
      {
        StringBuffer codes = new StringBuffer();
        StringBuffer orgIds = new StringBuffer();
        // Uses the same reverse walk and output as mode 0.
        for (int k = -1 + entries.size(); k >= 0; k--)
          if (k != 0)
          {
            codes.append(((String)entries.get(k)).split("@")[1] + ",");
            orgIds.append(((String)entries.get(k)).split("@")[2] + ",");
          }
          else
          {
            codes.append(((String)entries.get(k)).split("@")[1]);
            orgIds.append(((String)entries.get(k)).split("@")[2]);
          }
        AttentionCompanyEditActivity.submitOrder(this.activity, codes.toString(), orgIds.toString());
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 2:
    {
      List entries = this.activity.dragAdapter.getListData();
      if ((entries != null) && (entries.size() != 0))
      {
        StringBuffer codes = new StringBuffer();
        int j = 0;
        // Mode 2 walks forward, so codes keep list order: "a@X","b@Y" gives "X,Y". The counter j
        // marks the last entry so it gets no comma.
        Iterator iterator = entries.iterator();
        while (iterator.hasNext())
        {
          String entry = (String)iterator.next();
          if (j != -1 + entries.size())
            codes.append(entry.split("@")[1] + ",");
          else
            codes.append(entry.split("@")[1]);
          j++;
        }
        // No org ids are collected in this mode, so null is passed in their place.
        AttentionCompanyEditActivity.submitOrder(this.activity, codes.toString(), null);
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    case 3:
    {
      List entries = this.activity.dragAdapter.getListData();
      if ((entries != null) && (entries.size() != 0))
      {
        StringBuffer codes = new StringBuffer();
        // A reverse walk like mode 0, but it collects codes only.
        for (int m = -1 + entries.size(); m >= 0; m--)
          if (m != 0)
            codes.append(((String)entries.get(m)).split("@")[1] + ",");
          else
            codes.append(((String)entries.get(m)).split("@")[1]);
        AttentionCompanyEditActivity.submitOrder(this.activity, codes.toString(), null);
        break;
      }
      this.activity.setResult(201);
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968586);
      break;
    }
    default:
      break;
    }
  }
}
