/*
 * Caches the six TextViews found once when a child row of BigdataHistoryExpandable4Adapter is
 * inflated; the adapter reads them back from the row's tag.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigdataHistoryExpandable4ViewHolder {

    TextView changeView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    TextView extraView;
    TextView statusView;
    final BigdataHistoryExpandable4Adapter owner;

    BigdataHistoryExpandable4ViewHolder(BigdataHistoryExpandable4Adapter owner) {
        this.owner = owner;
    }
}
