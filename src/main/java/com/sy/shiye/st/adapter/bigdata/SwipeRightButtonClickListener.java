/*
 * Bound to one row's map. On a tap it reads that row's "group_id" and forwards it, and it does
 * nothing while the adapter has no listener.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.view.View;

import java.util.HashMap;

/**
 * Passes the row's group_id to the listener set with setOnRightItemClickListener, if any.
 */
final class SwipeRightButtonClickListener implements View.OnClickListener {
    final BigDataSwipeAdapter adapter;
    private final int position;
    private final HashMap item;

    SwipeRightButtonClickListener(BigDataSwipeAdapter adapter, int position, HashMap item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // mListener is read at tap time, so a listener set after the row was bound still receives
        // the tap.
        if (adapter.mListener != null) {
            adapter.mListener.onItemClick((String) item.get("group_id"));
        }
    }
}
