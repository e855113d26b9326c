/*
 * Opens StairsTopicActivity for a result with request code 215, so its result comes back to the
 * stairs activity tagged with that code.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

final class StairsTopListener implements View.OnClickListener {
    final StairsActivity activity;

    StairsTopListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, StairsTopicActivity.class), 215);
    }
}
