/*
 * Runnable that maps a result code to a toast on the given BaseActivity. Code 0 shows a success
 * message and reports the share with the listener activity's roomId and contentId. Codes 1, 2 and
 * 3 show error texts, and code 4 shows nothing.
 */
package com.sy.shiye.st.wxapi;

import android.widget.Toast;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.share.ShareCallbackReporter;

final class ShareToastRunnable
  implements Runnable
{
  final ShareCompleteListener listener;
  private final int resultCode;
  private final BaseActivity baseActivity;

  ShareToastRunnable(ShareCompleteListener listener, BaseActivity baseActivity)
  {
    this.listener = listener;
    // The constructor always sets resultCode to 4, which selects the empty case in run.
    this.resultCode = 4;
    this.baseActivity = baseActivity;
  }

  @Override
  public final void run()
  {
    switch (this.resultCode)
    {
    default:
      break;
    case 2:
      Toast.makeText(this.baseActivity, "新浪微博发送出错", Toast.LENGTH_SHORT).show();
      break;
    case 1:
      Toast.makeText(this.baseActivity, "io", Toast.LENGTH_SHORT).show();
      break;
    case 0:
      Toast.makeText(this.baseActivity, "新浪微博发送成功", Toast.LENGTH_SHORT).show();
      // Only the success case reports back, passing "0" between roomId and contentId.
      ShareCallbackReporter.reportShare(this.baseActivity, this.listener.activity.roomId, "0", this.listener.activity.contentId);
      break;
    case 3:
      Toast.makeText(this.baseActivity, "新浪微博绑定超时", Toast.LENGTH_SHORT).show();
      break;
    case 4:
    }
  }
}
