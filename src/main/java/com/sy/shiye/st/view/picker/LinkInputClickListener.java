/*
 * Checks the URL typed into LinkInputView before it is submitted. An empty entry, or one that
 * AppConfig.isUrl rejects, shows a short prompt and sends nothing. A valid entry posts message 10
 * and then calls submitLink.
 */
package com.sy.shiye.st.view.picker;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class LinkInputClickListener
  implements View.OnClickListener
{
  final LinkInputView owner;

  LinkInputClickListener(LinkInputView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    String url = this.owner.urlInput.getText().toString();
    if (CommonUtils.isEmpty(url))
      this.owner.activity.showShortMsg("请输入网址");
    else if (!AppConfig.isUrl(url))
      this.owner.activity.showShortMsg("请输入合法网址");
    else {
      this.owner.handler.sendEmptyMessage(10);
      this.owner.submitLink(url);
    }
  }
}
