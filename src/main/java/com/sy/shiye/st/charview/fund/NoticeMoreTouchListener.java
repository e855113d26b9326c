/*
 * Opens MoneyGeneralNoticMoreActivity when a touch is released, passing the stored code as the
 * "code" extra through ActivityNav. Taps that CommonUtils.isFastClick flags are ignored.
 */
package com.sy.shiye.st.charview.fund;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyGeneralNoticMoreActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class NoticeMoreTouchListener implements View.OnTouchListener {
    private final String code;
    final FundPlacardView holder;

    NoticeMoreTouchListener(FundPlacardView fundPlacardView, String str) {
        this.holder = fundPlacardView;
        this.code = str;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        // ACTION_DOWN returns true so the gesture continues to ACTION_UP. Other actions and
        // filtered fast taps return false.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (CommonUtils.isFastClick()) {
                    result = false;
                } else {
                    // The intent is built from the holder's activity at touch time, and the key
                    // and value arrays pair by index.
                    ActivityNav.startActivityWithExtras(this.holder.activity, new Intent(this.holder.activity, MoneyGeneralNoticMoreActivity.class), new String[]{"code"}, new String[]{this.code}, false);
                }
            } else {
                result = false;
            }
        }
        return result;
    }
}
