/*
 * Opens SpecialListActivity for a result with request code 200. That screen's close listener sets
 * result 200 when hasChanged is true.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

final class OpenListClickListener implements View.OnClickListener {
    final SpecialNextActivity activity;

    OpenListClickListener(SpecialNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, SpecialListActivity.class), 200);
    }
}
