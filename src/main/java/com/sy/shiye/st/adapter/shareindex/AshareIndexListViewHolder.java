/*
 * Keeps the four row text views of an AshareIndexListAdapter item together with that adapter. The
 * views are filled in after construction.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class AshareIndexListViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final AshareIndexListAdapter adapter;

    AshareIndexListViewHolder(final AshareIndexListAdapter adapter) {
        this.adapter = adapter;
    }
}
