package com.sy.shiye.st.view.picker;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class LinkSubmitCallback
  implements MapConsumer
{
  final LinkInputView owner;

  LinkSubmitCallback(LinkInputView paramLinkInputView)
  {
    this.owner = paramLinkInputView;
  }

  @Override
  public final void accept(HashMap paramHashMap)
  {
    // Unlike AvatarUploadCallback there is no null check, so a null map or a missing code throws.
    // On failure, the server's msgtxt is shown.
    int i = Integer.parseInt((String)paramHashMap.get("code"));
    if (i == 0) {
      this.owner.handler.sendEmptyMessage(12);
      this.owner.activity.showShortMsg("添加成功");
    } else {
      this.owner.activity.showShortMsg((String)paramHashMap.get("msgtxt"));
    }
  }
}
