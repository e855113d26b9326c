/*
 * Caches the four text views of one AshareIndexListAdapter2 row, plus the owning adapter. The
 * views are package-private and assigned after construction.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class AshareIndexList2ViewHolder {
    TextView firstTextView;
    TextView secondTextView;
    TextView thirdTextView;
    TextView fourthTextView;
    final AshareIndexListAdapter2 adapter;

    AshareIndexList2ViewHolder(final AshareIndexListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
