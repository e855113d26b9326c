/*
 * Closes the topic screen on tap with finish alone, so the system's default exit animation plays.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TopicBackClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;

    TopicBackClickListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
