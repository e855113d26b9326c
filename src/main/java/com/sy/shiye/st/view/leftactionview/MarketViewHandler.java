/*
 * Dispatches messages for an AShareIndexMarketView: 250 requests the share index list and 251 the
 * world index list. Code 11 is the only one that leaves the switch, so only it reaches the redraw,
 * which happens now and again after 100 ms.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Handler;
import android.os.Message;

final class MarketViewHandler extends Handler
{
  final AShareIndexMarketView owner;

  MarketViewHandler(AShareIndexMarketView owner)
  {
    this.owner = owner;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 250:
      this.owner.requestShareIndexList();
      return;
    case 251:
      this.owner.requestWorldIndexList();
      return;
    case 11:
    }
    this.owner.listView.postInvalidateDelayed(100L);
    this.owner.listView.invalidate();
  }
}
