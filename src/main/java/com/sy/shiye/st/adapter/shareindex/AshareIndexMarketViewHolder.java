/*
 * Four text views of one AshareIndexMarketAdapter row, kept with that adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class AshareIndexMarketViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final AshareIndexMarketAdapter adapter;

    AshareIndexMarketViewHolder(final AshareIndexMarketAdapter adapter) {
        this.adapter = adapter;
    }
}
