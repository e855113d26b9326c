/*
 * Handles the reply to a phone-binding request for BandPhoneActivity: a code of "1" shows a
 * success message, sets result 500 and closes the screen, and any other code shows an error
 * message and clears phoneEdit for re-entry.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class BindPhoneResultHandler implements MapConsumer {
    final BandPhoneActivity activity;

    BindPhoneResultHandler(BandPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap hashMap) {
        try {
            // A missing code is not equal to "1", so it takes the error branch. The catch only
            // logs.
            if ("1".equals((String) hashMap.get("code"))) {
                this.activity.showShortMsg("手机绑定成功");
                this.activity.setResult(500);
                this.activity.finish();
            } else {
                this.activity.showShortMsg("验证码有误，请重新输入");
                this.activity.phoneEdit.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
