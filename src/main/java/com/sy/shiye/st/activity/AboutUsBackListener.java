/*
 * Click handler that finishes the AboutUsActivity2 passed to its constructor. The clicked view is
 * not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AboutUsBackListener implements View.OnClickListener {
    final AboutUsActivity2 activity;

    AboutUsBackListener(AboutUsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
