/*
 * Opens HistoryActivity from the stock screen on click, passing false as ActivityNav's third
 * argument.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 历史记录
 */
final class MainHistoryClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, HistoryActivity.class), false);
    }
}
