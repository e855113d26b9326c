/*
 * Click handler that closes ReplayUserListActivity without choosing a user: it returns result code
 * 211 with blank nickname and userId extras, then finishes with a custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

final class ReplayCloseListener implements View.OnClickListener {
    final ReplayUserListActivity activity;

    ReplayCloseListener(ReplayUserListActivity replayUserListActivity) {
        this.activity = replayUserListActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Empty strings are put rather than leaving the extras out, so both keys are present but
        // blank in the returned intent.
        intent.putExtra("nickname", "");
        intent.putExtra("userId", "");
        this.activity.setResult(211, intent);
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}
