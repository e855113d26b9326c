/*
 * Parses the stored index string on each click and, for value 7, opens AshareIndexDataActivity.
 * Every other value opens nothing, and the transition override runs in both cases.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexDataActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndexDataClickListener implements View.OnClickListener {

    private final String index;
    private final BaseActivity activity;

    IndexDataClickListener(String index, BaseActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The string must hold a decimal integer. Anything else, including null, makes
        // Integer.parseInt throw NumberFormatException inside onClick.
        int index = Integer.parseInt(this.index);
        switch (index) {
            case 7://A股指数
                ActivityNav.startActivity(activity, new Intent(activity, AshareIndexDataActivity.class), false);
                break;
            default:
                break;
        }
        activity.overridePendingTransition(2130968585,
                2130968581);
    }
}
