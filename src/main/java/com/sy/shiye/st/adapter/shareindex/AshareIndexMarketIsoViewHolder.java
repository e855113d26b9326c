/*
 * Holds four text views of one AshareIndexMarketISOAdapter row together with the adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class AshareIndexMarketIsoViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final AshareIndexMarketISOAdapter adapter;

    AshareIndexMarketIsoViewHolder(final AshareIndexMarketISOAdapter adapter) {
        this.adapter = adapter;
    }
}
