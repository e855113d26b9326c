/*
 * Receives the result code of a login attempt started through LoginResponseCallback and sends the
 * user on. It always dismisses the owner activity's progress dialog first. Code 3 shows an error
 * message. Code 0 either opens the phone-completion screen for login type "3", or closes other
 * screens, empties four HttpUtil lists and opens the main tabs. Any other code only closes the
 * dialog.
 */
package com.sy.shiye.st.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.sy.shiye.st.activity.CompleteInfoPhoneActivity;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

import java.util.Iterator;

final class LoginResultHandler
  implements ConnectionResultListener
{
  final LoginResponseCallback owner;
  private final String loginType;

  LoginResultHandler(LoginResponseCallback owner, String loginType)
  {
    this.owner = owner;
    this.loginType = loginType;
  }

  @Override
  public final void onResult(int resultCode)
  {
    this.owner.activity.dismissProgressDialog();
    switch (resultCode) {
    default:
      break;
    case 3:
      // Code 3 is the only failure shown to the user, as a wrong username or password message.
      this.owner.activity.showShortMsg("用户名或密码错误");
      break;
    case 0:
      if ("3".equals(this.loginType))
      {
        // Keys and values are paired by position, so picUrl takes sharedRoomId and nickName takes
        // sharedContentId from the owner activity.
        ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, CompleteInfoPhoneActivity.class), new String[] { "picUrl", "nickName" }, new String[] { this.owner.activity.sharedRoomId, this.owner.activity.sharedContentId }, true);
      } else {
        // Close every open screen except the login screens before entering the main tabs
        if (AppConfig.getActivityStack().size() != 0)
        {
          Iterator iterator = AppConfig.getActivityStack().iterator();
          while (iterator.hasNext())
          {
            Activity activity = (Activity)iterator.next();
            // Only screens other than LoginActivity and WXEntryActivity are finished; the stack is
            // iterated, not modified, here.
            if ((!(activity instanceof LoginActivity)) && (!(activity instanceof WXEntryActivity))) {
              activity.finish();
            }
          }
        }
        // Each HttpUtil collection is cleared only when it is non-null and non-empty, so a null
        // collection is skipped instead of throwing.
        if ((HttpUtil.getActivities() != null) && (HttpUtil.getActivities().size() != 0))
          HttpUtil.getActivities().clear();
        if ((HttpUtil.getBookmarks() != null) && (HttpUtil.getBookmarks().size() != 0))
          HttpUtil.getBookmarks().clear();
        if ((HttpUtil.getPendingTasks() != null) && (HttpUtil.getPendingTasks().size() != 0))
          HttpUtil.getPendingTasks().clear();
        if ((HttpUtil.getHistoryList() != null) && (HttpUtil.getHistoryList().size() != 0))
          HttpUtil.getHistoryList().clear();
        // MainTabActivity is started only after the old screens are finished and the cached lists
        // are emptied.
        ActivityNav.startActivity(this.owner.activity, new Intent(this.owner.activity, MainTabActivity.class), true);
      }
      break;
    }
  }
}
