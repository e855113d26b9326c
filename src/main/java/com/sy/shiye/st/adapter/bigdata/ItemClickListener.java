package com.sy.shiye.st.adapter.bigdata;

import android.view.View;

import java.util.HashMap;

/**
 * A tap on the policy name opens the same dialog as the detail arrow.
 */
final class ItemClickListener implements View.OnClickListener {
    final BigDataAddAdapter adapter;
    private final int position;

    ItemClickListener(BigDataAddAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        new DetailClickListener(adapter, position, (HashMap) adapter.listData.get(position)).onClick(view);
    }
}
