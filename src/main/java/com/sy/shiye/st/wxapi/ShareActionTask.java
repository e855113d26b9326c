package com.sy.shiye.st.wxapi;

import android.content.Intent;

final class ShareActionTask
  implements ShareAction
{
  final WeiboEntryActivity activity;
  private final Intent intent;

  ShareActionTask(WeiboEntryActivity paramWeiboEntryActivity, Intent paramIntent)
  {
    this.activity = paramWeiboEntryActivity;
    this.intent = paramIntent;
  }

  @Override
  public final void execute()
  {
    WeiboEntryActivity.shareWithoutClient(this.activity, this.activity, this.intent.getStringExtra("title"), this.intent.getStringExtra("content"), this.intent.getStringExtra("htmlUrl"), this.intent.getStringExtra("picUrl"));
  }
}
