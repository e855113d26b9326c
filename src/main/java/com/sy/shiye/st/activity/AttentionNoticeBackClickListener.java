/*
 * Back handler that closes the notice screen with custom exit animations.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class AttentionNoticeBackClickListener implements View.OnClickListener {
    final AttentionCpNoticeActivity activity;

    AttentionNoticeBackClickListener(AttentionCpNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // overridePendingTransition follows finish so these two animations replace the default
        // closing transition.
        activity.overridePendingTransition(R.anim.upward_move_out, R.anim.backward_alpha_out1);
    }
}
