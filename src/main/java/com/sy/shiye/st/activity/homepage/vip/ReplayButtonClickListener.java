/*
 * Opens VipPolicyReplayActivity for a result with request code 214. It passes the comment count,
 * like count, strategy id, title, description text and goodFlag under keys matched by position.
 * Values are read at click time, so they reflect the latest load or local like.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class ReplayButtonClickListener implements View.OnClickListener {
    final VipPolicyDetailActivity activity;

    ReplayButtonClickListener(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivityForResultWithExtras(this.activity, new Intent(this.activity, VipPolicyReplayActivity.class), new String[]{"repalyCount", "goodCount", "strategyKey", "title", "content", "goodFlag"}, new String[]{this.activity.rpCount, this.activity.readCount, this.activity.strategyId, this.activity.titleText.getText().toString(), this.activity.shareText.getText().toString(), this.activity.goodFlag}, false, 214);
    }
}
