/*
 * Hides the activity's volumeText; LikeTouchListener posts this 500 ms after showing that view on
 * a tap.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final LikeTouchListener listener;

    HideViewRunnable(LikeTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.volumeText.setVisibility(View.GONE);
    }
}
