package com.sy.shiye.st.adapter.bigdata;

import android.view.View;

final class SwipeItemClickListener implements View.OnClickListener {
    final BigDataSwipeAdapter adapter;

    SwipeItemClickListener(BigDataSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Takes the tap, so it does not reach the swipe list under the row.
    }
}
