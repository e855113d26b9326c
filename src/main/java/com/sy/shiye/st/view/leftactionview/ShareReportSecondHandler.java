/*
 * Handler given to the second view's list adapter. Message 0 sets the showFlag of the row at arg1
 * to "1", message 1 sets it to "0", and other codes are ignored.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class ShareReportSecondHandler extends Handler
{
  final ShareReportSecondView owner;

  ShareReportSecondHandler(ShareReportSecondView owner)
  {
    this.owner = owner;
  }

  public final void handleMessage(Message msg)
  {
    int position = msg.arg1;
    switch (msg.what)
    {
    case 0:
      // The bound check skips positions past the end; for example, arg1 3 with 3 rows changes
      // nothing.
      if ((this.owner.dataList != null) && (-1 + this.owner.dataList.size() >= position))
        ((HashMap)this.owner.dataList.get(position)).put("showFlag", "1");
      break;
    case 1:
      if ((this.owner.dataList != null) && (-1 + this.owner.dataList.size() >= position))
        ((HashMap)this.owner.dataList.get(position)).put("showFlag", "0");
      break;
    default:
      break;
    }
  }
}
