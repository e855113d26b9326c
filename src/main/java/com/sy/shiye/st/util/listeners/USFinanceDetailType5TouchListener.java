/*
 * Opens USFinanceDetailActivity when the finger lifts. It sends stockName composed as name,code
 * from the params map, and type "5".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USFinanceDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class USFinanceDetailType5TouchListener implements View.OnTouchListener {

    private final BaseActivity activity;
    private final HashMap params;

    USFinanceDetailType5TouchListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN is consumed so the matching ACTION_UP arrives at this method.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent actIntent = new Intent(activity, USFinanceDetailActivity.class);
            // For name ABC and code 123 the stockName is ABC,123. Missing entries are rendered as
            // the text null, not left empty.
            ActivityNav.startActivityWithExtras(activity, actIntent, new String[]{"stockName",
                            "type"},
                    new String[]{new StringBuilder(String.valueOf((String) params.get("name"
                    ))).append(",")
                            .append((String) params.get("code")).toString(),
                            "5"}, false);
            return true;
        }
        // Anything besides down and up returns false without starting an activity.
        return false;
    }
}
