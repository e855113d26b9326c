/*
 * Groups four text views of one AshareIndexMarketFuturesAdapter row with the adapter. The text
 * views are package-private and set after construction.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class AshareIndexMarketFuturesViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final AshareIndexMarketFuturesAdapter adapter;

    AshareIndexMarketFuturesViewHolder(final AshareIndexMarketFuturesAdapter adapter) {
        this.adapter = adapter;
    }
}
