/*
 * When the watched view loses focus, the high-price input is made unfocusable again, undoing
 * ResetFocusClickListener. Its alert box is then unchecked if CommonUtils.isEmpty reports its text
 * as empty.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class PriceFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final MsgPushMyCreateSettingActivity activity;
    PriceFocusChangeListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (!flag) {
            String message = "zPriceEt.focus = " + flag;
            activity.highPriceInput.setFocusable(false);
            activity.highPriceInput.setFocusableInTouchMode(false);
            activity.highPriceInput.requestFocus();
            // Trimming first means an input of only spaces is judged the same as an empty one.
            if (CommonUtils.isEmpty(activity.highPriceInput.getText().toString().trim()))
                activity.highPriceFlag.setChecked(false);
        }
    }
}
