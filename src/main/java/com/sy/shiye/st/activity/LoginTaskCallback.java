/*
 * Acts on the XMPP login result after closing the progress dialog. Status 0 is success: a "sina"
 * login first posts a weibo status. msgcode "3" then leads to profile completion; otherwise every
 * stacked non-login activity is finished, four HttpUtil lists are cleared, and the main tab screen
 * opens. Statuses 3 and 4 re-enable the login buttons, and any other status changes nothing.
 */
package com.sy.shiye.st.activity;

import android.app.Activity;
import android.content.Intent;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.share.WeiboAuthHelper;
import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

import java.util.List;

/**
 * 登录任务回调
 */
final class LoginTaskCallback implements ConnectionResultListener {
    /**
     * Gives access to the login activity through parent.activity.
     */
    final LoginResponseCallback parent;
    private final String loginFlag;
    private final String msgCode;

    LoginTaskCallback(LoginResponseCallback parent, String loginFlag, String msgCode) {
        this.parent = parent;
        this.loginFlag = loginFlag;
        this.msgCode = msgCode;
    }

    @Override
    public final void onResult(int status) {
        parent.activity.dismissProgressDialog();
        switch (status) {
            case 0:
                // 登录成功
                if (loginFlag.equalsIgnoreCase("sina")) {
                    // The share token is the access token and open id joined with no separator.
                    String token = parent.activity.wxAccessToken + parent.activity.wxOpenId;
                    WeiboAuthHelper.shareStatus(parent.activity.getApplicationContext(), 1, token,
                            parent.activity.avatarBitmap, new ShareCallbackNoop(this));
                }

                if ("3".equals(msgCode)) {
                    // SinaAuthCallback stores the Sina "url" in userEmail and "name" in
                    // userPassword, so these extras carry the picture URL and nickname.
                    ActivityNav.startActivityWithExtras(parent.activity,
                            new Intent(parent.activity, CompleteInfoPhoneActivity.class),
                            new String[]{"picUrl", "nickName", "loginFlag"},
                            new String[]{parent.activity.userEmail, parent.activity.userPassword, loginFlag}, false);
                } else {
                    // Every activity on the stack except LoginActivity instances is finished,
                    // leaving only the login screen before the main screen opens.
                    if (AppConfig.getActivityStack().size() != 0) {
                        for (Activity activity : (List<Activity>) AppConfig.getActivityStack()) {
                            if (!(activity instanceof LoginActivity)) {
                                activity.finish();
                            }
                        }
                    }

                    // Each list is cleared only when its getter returns a non-null, non-empty
                    // list, so a null result is skipped.
                    if (HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0) {
                        HttpUtil.getActivities().clear();
                    }

                    if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0) {
                        HttpUtil.getBookmarks().clear();
                    }

                    if (HttpUtil.getPendingTasks() != null && HttpUtil.getPendingTasks().size() != 0) {
                        HttpUtil.getPendingTasks().clear();
                    }

                    if (HttpUtil.getHistoryList() != null && HttpUtil.getHistoryList().size() != 0) {
                        HttpUtil.getHistoryList().clear();
                    }
                    ActivityNav.startActivity(parent.activity, new Intent(parent.activity, MainTabActivity.class), true);
                }
                break;
            case 3:
                LoginActivity.setButtonsEnabled(parent.activity, true);
                break;
            case 4:
                LoginActivity.setButtonsEnabled(parent.activity, true);
                break;
            default:
                break;
        }
    }
}
