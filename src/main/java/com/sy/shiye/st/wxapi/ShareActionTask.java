/*
 * Deferred share: on execute it reads the title, content, htmlUrl and picUrl extras from the
 * stored Intent at that moment and passes them to WeiboEntryActivity.shareWithoutClient, with the
 * activity given twice.
 */
package com.sy.shiye.st.wxapi;

import android.content.Intent;

final class ShareActionTask
  implements ShareAction
{
  final WeiboEntryActivity activity;
  private final Intent intent;

  ShareActionTask(WeiboEntryActivity activity, Intent intent)
  {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void execute()
  {
    WeiboEntryActivity.shareWithoutClient(this.activity, this.activity, this.intent.getStringExtra("title"), this.intent.getStringExtra("content"), this.intent.getStringExtra("htmlUrl"), this.intent.getStringExtra("picUrl"));
  }
}
