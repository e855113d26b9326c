/*
 * Reacts to a share authorisation failure by finishing the WeiboEntryActivity. When that activity
 * has a non-empty roomId, it first hands a ShareToastRunnable to the BaseActivity's UI thread.
 */
package com.sy.shiye.st.wxapi;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.share.AuthFailureCallback;

final class ShareCompleteListener
  implements AuthFailureCallback
{
  final WeiboEntryActivity activity;
  private final BaseActivity baseActivity;

  ShareCompleteListener(WeiboEntryActivity activity, BaseActivity baseActivity)
  {
    this.activity = activity;
    this.baseActivity = baseActivity;
  }

  @Override
  public final void onFailure()
  {
    if (CommonUtils.isEmpty(this.activity.roomId))
    {
      this.activity.finish();
    }
    else
    {
      // runOnUiThread runs the runnable at once when already on the UI thread; otherwise it queues
      // it before finish is called.
      this.baseActivity.runOnUiThread(new ShareToastRunnable(this, this.baseActivity));
      this.activity.finish();
    }
  }
}
