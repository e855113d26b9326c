/*
 * Holds six text views of one VipExpandableAdapter item together with that adapter.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

final class VipExpandableViewHolder {
    TextView firstTextView, secondTextView;
    TextView thirdTextView, fourthTextView;
    TextView fifthTextView, sixthTextView;
    final VipExpandableAdapter adapter;

    VipExpandableViewHolder(final VipExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
