/*
 * Click handler for the add-button row of a SwipeAdapter; it only sends empty message 11 to the
 * adapter's handler.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

final class SwipeButtonClickListener implements View.OnClickListener {
    final SwipeAdapter adapter;

    SwipeButtonClickListener(SwipeAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        this.adapter.handler.sendEmptyMessage(11);
    }
}
