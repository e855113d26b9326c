/*
 * Click handler that finishes the GeneralEventDetailActivity given to its constructor. The clicked
 * view is not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class EventDetailBackClickListener implements View.OnClickListener {
    final GeneralEventDetailActivity activity;

    EventDetailBackClickListener(GeneralEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
