/*
 * Groups four text views of a UsStockItemListAdapter row with the adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class UsStockItemViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final UsStockItemListAdapter adapter;

    UsStockItemViewHolder(final UsStockItemListAdapter adapter) {
        this.adapter = adapter;
    }
}
