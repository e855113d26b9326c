/*
 * Click handler that opens NewsNoticeSearchActivity from the held AttentionCpNoticeActivity via
 * ActivityNav, passing false as the final flag. The view argument is ignored, so one instance can
 * serve any button.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.NewsNoticeSearchActivity;
import com.sy.shiye.st.util.ActivityNav;

final class AttentionNoticeActionClickListener implements View.OnClickListener {
    final AttentionCpNoticeActivity activity;

    AttentionNoticeActionClickListener(AttentionCpNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivity(activity, new Intent(activity, NewsNoticeSearchActivity.class), false);
    }
}
