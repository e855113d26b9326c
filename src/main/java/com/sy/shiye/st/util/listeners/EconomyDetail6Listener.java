/*
 * Opens ChinaEconomyDetailActivity with the extra type set to 6 on each click, then overrides the
 * default screen change with the same fixed transition pair as the other economy listeners.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.ChinaEconomyDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class EconomyDetail6Listener implements View.OnClickListener {

    private final BaseActivity activity;

    EconomyDetail6Listener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, ChinaEconomyDetailActivity.class),
                new String[]{"type"},
                new String[]{"6"}, false);
        // This comes right after the start request so the animation pair applies to the launch
        // just made.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
