/*
 * Handles a back click on the notice screen by finishing the activity, then overriding the
 * transition, which must follow finish to take effect.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener2 implements View.OnClickListener {
    BackClickListener2(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_down_in, 2130968581);
    }
}
