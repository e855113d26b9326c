/*
 * Hides the given count view with View.GONE when run. LikeTouchListener posts it with a 500 ms
 * delay to remove the count it briefly shows.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.TextView;

final class HideViewRunnable implements Runnable
{
    final LikeTouchListener listener;
    private final TextView countView;

    HideViewRunnable(final LikeTouchListener listener, final TextView countView) {
        this.listener = listener;
        this.countView = countView;
    }
    
    @Override
    public final void run() {
        this.countView.setVisibility(View.GONE);
    }
}
