package com.sy.shiye.st.activity;

import android.view.View;

final class EventDetailBackClickListener implements View.OnClickListener {
    final GeneralEventDetailActivity activity;

    EventDetailBackClickListener(GeneralEventDetailActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
