/*
 * Handles the reply to a verification-code request. Code "1" disables submitButton, changes its
 * background, shows a success message and starts the countdown. Any other code shows a failure
 * message.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapConsumer;

final class SendCodeCallback implements MapConsumer {
    final BandPhoneActivity activity;

    SendCodeCallback(BandPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap response) {
        // A missing code compares as not "1" and takes the failure branch. A non-string code
        // throws a cast error, which is caught.
        try {
            if ("1".equals((String) response.get("code"))) {
                activity.submitButton.setEnabled(false);
                activity.submitButton.setBackgroundResource(R.drawable.name_wire_register);
                activity.showShortMsg("验证码发送成功");
                BandPhoneActivity.startCountdown(activity);
            } else {
                activity.showShortMsg("验证码发送失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
