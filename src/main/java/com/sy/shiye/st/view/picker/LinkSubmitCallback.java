/*
 * Reports the result of a link submission. Code 0 posts message 12 and shows a success toast; any
 * other code shows the server's msgtxt.
 */
package com.sy.shiye.st.view.picker;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class LinkSubmitCallback
  implements MapConsumer
{
  final LinkInputView owner;

  LinkSubmitCallback(LinkInputView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void accept(HashMap map)
  {
    int i = Integer.parseInt((String)map.get("code"));
    if (i == 0) {
      this.owner.handler.sendEmptyMessage(12);
      this.owner.activity.showShortMsg("添加成功");
    } else {
      this.owner.activity.showShortMsg((String)map.get("msgtxt"));
    }
  }
}
