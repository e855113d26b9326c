/*
 * Message handler for the replay screen with two cases. what 1 writes a remaining-characters hint
 * built from the activity's pageIndex into limitText. what 11 shows a prompt and starts
 * UpdateNickActivity with request code 213 when the nickname is unusable. Any other what is
 * ignored.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class ReplayMessageHandler extends Handler
{
    private final VipPolicyReplayActivity activity;

    ReplayMessageHandler(VipPolicyReplayActivity vipPolicyReplayActivity)
    {
        this.activity = vipPolicyReplayActivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
            {
                // For pageIndex 150 the text reads "还可以输入150字", that is, 150 more characters may
                // be typed.
                this.activity.limitText.setText("还可以输入" + this.activity.pageIndex + "字");
                break;
            }
            case 11:
            {
                // a nickname other than the anonymous default is needed before commenting
                if (!CommonUtils.isEmpty(SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_NICK"))
                        && !"匿名".equals(SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_NICK")))
                    break;
                // Reached when the stored nickname is empty or equals "匿名"; request code 213
                // matches the one ReplayCommentClickListener uses.
                Intent intent = new Intent();
                this.activity.showShortMsg("请设置用户昵称后再进行评论");
                intent.setClass(this.activity, UpdateNickActivity.class);
                this.activity.startActivityForResult(intent, 213);
                break;
            }
            default:
                break;
        }
    }
}
