/*
 * Opens the profession stock screen from the push settings screen, tagging the intent with a flag
 * extra set to msgpush.
 */
package com.sy.shiye.st.activity.push;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * Click listener for opening profession stock activity
 */
final class ProfessionStockClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;

    ProfessionStockClickListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProfessionStockActivity.class);
        // The extra key is "flag" and the value "msgpush"; a receiver reading it must use the same
        // strings.
        intent.putExtra("flag", "msgpush");
        ActivityNav.startActivity(activity, intent, false);
    }
}
