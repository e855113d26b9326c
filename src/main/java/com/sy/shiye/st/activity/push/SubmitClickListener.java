package com.sy.shiye.st.activity.push;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.CommonUtils;

final class SubmitClickListener implements android.view.View.OnClickListener {
    final MsgPushMyCreateSettingActivity activity;
    SubmitClickListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hiding the keyboard is best effort. A missing focused view or service makes it skip
        // straight to validation.
        try {
            InputMethodManager imm = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception exception) {
        }
        // An empty threshold disables its alert
        if (CommonUtils.isEmpty(activity.highPriceInput.getText().toString()))
            activity.highPriceFlag.setChecked(false);
        if (CommonUtils.isEmpty(activity.lowPriceInput.getText().toString()))
            activity.lowPriceFlag.setChecked(false);
        if (CommonUtils.isEmpty(activity.highRiseInput.getText().toString()))
            activity.highRiseFlag.setChecked(false);
        if (CommonUtils.isEmpty(activity.lowRiseInput.getText().toString()))
            activity.lowRiseFlag.setChecked(false);
        // The flags are cleared first, so saveSetting sees an empty threshold as disabled. When all
        // four inputs are empty, nothing is sent and all four boxes end up unchecked.
        if (!CommonUtils.isEmpty(activity.highPriceInput.getText().toString()) || !CommonUtils.isEmpty(activity.lowPriceInput.getText().toString()) || !CommonUtils.isEmpty(activity.highRiseInput.getText().toString()) || !CommonUtils.isEmpty(activity.lowRiseInput.getText().toString()))
            MsgPushMyCreateSettingActivity.saveSetting(activity);
    }
}
