/*
 * Submit handler for feedback that runs two checks in order. If the stored nickname is empty or
 * equals one fixed string, it shows a message and opens UpdateNickActivity. Otherwise, if the
 * typed text is empty it shows a prompt, and if not it calls submitFeedback.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class FeedBackSubmitClickListener
    implements android.view.View.OnClickListener
{
	final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Feedback requires a real nickname; anonymous users are sent to set one first
        if(CommonUtils.isEmpty(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK")) || "\u533F\u540D".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK")))
        {
            activity.showShortMsg("\u8BF7\u8BBE\u7F6E\u7528\u6237\u6635\u79F0\u540E\u518D\u8FDB\u884C\u8BC4\u8BBA");
            Intent intent = new Intent(activity, UpdateNickActivity.class);
            ActivityNav.startActivity(activity, intent, false);
        } else
        {
            // The text goes to the empty check and to submitFeedback without trimming.
            String s = activity.contentEdit.getText().toString();
            if(CommonUtils.isEmpty(s))
                activity.showShortMsg("\u8BF7\u63CF\u8FF0\u60A8\u7684\u95EE\u9898");
            else
                FeedBackActivity.submitFeedback(activity, s);
        }
    }
}
