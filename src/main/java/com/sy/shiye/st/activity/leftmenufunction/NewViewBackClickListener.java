/*
 * Back button for NewViewActivity: it finishes the activity with a fade-in, push-right-out
 * transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class NewViewBackClickListener implements View.OnClickListener {
    final NewViewActivity activity;

    NewViewBackClickListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Placed after finish() so the override affects this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.push_right_out);
    }
}
