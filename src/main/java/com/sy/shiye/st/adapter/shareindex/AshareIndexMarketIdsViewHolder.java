/*
 * Caches two text views and one image view for an AshareIndexMarketIdsAdapter row, along with that
 * adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.ImageView;
import android.widget.TextView;

final class AshareIndexMarketIdsViewHolder {
    TextView firstTextView, secondTextView;
    ImageView imageView;
    final AshareIndexMarketIdsAdapter adapter;

    AshareIndexMarketIdsViewHolder(final AshareIndexMarketIdsAdapter adapter) {
        this.adapter = adapter;
    }
}
