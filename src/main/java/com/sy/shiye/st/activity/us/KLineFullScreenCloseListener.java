/*
 * Closes the full-screen K-line activity when its attached view is clicked, by finishing that
 * activity.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class KLineFullScreenCloseListener implements View.OnClickListener {
    final USKLineFullScreenActivity activity;

    KLineFullScreenCloseListener(USKLineFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
