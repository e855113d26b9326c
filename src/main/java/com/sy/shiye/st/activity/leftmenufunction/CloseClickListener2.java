/*
 * Closes the news detail screen on click by finishing the activity, with no result set and no
 * custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    CloseClickListener2(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
