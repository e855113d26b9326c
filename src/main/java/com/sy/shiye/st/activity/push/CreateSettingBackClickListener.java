/*
 * Back button of the create-setting screen: hides the soft keyboard if the input method is active,
 * then finishes the activity with a custom transition.
 */
package com.sy.shiye.st.activity.push;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 返回按钮响应
 */
final class CreateSettingBackClickListener implements View.OnClickListener {
    private final MsgPushMyCreateSettingActivity activity;

    CreateSettingBackClickListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 收起输入法
        try {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // getCurrentFocus can return null when no view has focus; the resulting exception
                // is caught so the screen still closes.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            // 忽略异常
        }
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
