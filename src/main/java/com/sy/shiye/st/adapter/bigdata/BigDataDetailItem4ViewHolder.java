/*
 * Holds the six TextViews of one row and the adapter passed in; no logic lives here.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigDataDetailItem4ViewHolder {

    TextView changeView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    TextView extraView;
    TextView statusView;
    final BigDataDetailListItem4Adapter owner;

    BigDataDetailItem4ViewHolder(BigDataDetailListItem4Adapter owner) {
        this.owner = owner;
    }
}
