/*
 * Holds the two text views and the image view of one AshareIndexMarketIdeasAdapter row, with the
 * adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.ImageView;
import android.widget.TextView;

final class AshareIndexMarketIdeasViewHolder {
    TextView firstTextView, secondTextView;
    ImageView imageView;
    final AshareIndexMarketIdeasAdapter adapter;

    AshareIndexMarketIdeasViewHolder(final AshareIndexMarketIdeasAdapter adapter) {
        this.adapter = adapter;
    }
}
