/*
 * Does nothing on click; setting it makes a view clickable while ignoring the click.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class NoOpClickListener implements OnClickListener {
    final ZQWebViewActivity activity;

    NoOpClickListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
