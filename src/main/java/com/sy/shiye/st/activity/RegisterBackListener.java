/*
 * Closes the registration screen on click, then sets its exit animation. The animation call has to
 * follow finish to apply to this transition.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class RegisterBackListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim
                .bottom_in, R.anim.top_out);
    }
}
