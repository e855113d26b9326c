/*
 * Finishes the notice activity on any click of the view this listener is attached to.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class NoticeBackClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeBackClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
