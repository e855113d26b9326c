/*
 * Finishes the stock screen with a custom transition, ignoring the tap when
 * CommonUtils.isFastClick reports a repeated click.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 返回
 */
final class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            activity.finish();
            activity.overridePendingTransition(2130968580, 2130968586);
        }
    }
}
