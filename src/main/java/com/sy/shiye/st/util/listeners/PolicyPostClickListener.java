/*
 * Click listener that adds or cancels a policy for the signed-in user by posting to a server URL
 * through PostImgAsyncTasker. Type "1" posts the user id, trade flag and policy id to the cancel
 * URL and hands the reply to PostResultHandlerAlt. Any other type also sends param1 and param2,
 * posts to the add URL and uses PostResultHandler. Both reply handlers receive index, which they
 * put into arg1 of the message they send.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;

final class PolicyPostClickListener implements View.OnClickListener {
    private final String type;
    private final BaseActivity activity;
    private final HashMap params;
    private final TextView view;
    private final Handler handler;
    private final int index;

    PolicyPostClickListener(final String type, final BaseActivity activity, final HashMap params, final TextView view, final Handler handler, final int index) {
        this.type = type;
        this.activity = activity;
        this.params = params;
        this.view = view;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {
        // The policy id is read from the "cond_id" key, and the user id comes from the USER_INFO
        // preferences.
        if ("1".equals(this.type)) {
            new PostImgAsyncTasker(this.activity,
                UrlConstants.cancelPolicyUrl,
                    new PostResultHandlerAlt(this.index, this.handler)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
                    new String[] { "userId", "tradeFlag", "policyId" },
                    new String[] { SharedPrefsUtil.getString2(this.activity.getApplicationContext(),
                        "USER_INFO", "USER_ID"), (String) this.params.get("tradeFlag"),
                        (String) this.params.get("cond_id") }) });
        } else {
            new PostImgAsyncTasker(this.activity,
                UrlConstants.addPolicyUrl, new PostResultHandler(this.index, this.handler)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
                    new String[] { "userId", "tradeFlag", "policyId", "param1",
                        "param2" },
                    new String[] {
                        SharedPrefsUtil.getString2(this.activity.getApplicationContext(),
                        "USER_INFO", "USER_ID"), (String) this.params.get("tradeFlag"),
                            (String) this.params.get("cond_id"),
                            (String) this.params.get("param1"),
                            (String) this.params.get("param2") }) });
        }
        // Message 112 is sent once execute returns, whatever the request's outcome. The 100 or 111
        // message comes only from a reply whose code is 1.
        this.handler.sendEmptyMessage(112);
    }
}
