/*
 * Keeps the six TextViews of one child row together with its owning adapter; it carries no logic.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigdataHistoryExpandable3ViewHolder {

    TextView changeView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    TextView extraView;
    final BigdataHistoryExpandable3Adapter owner;

    BigdataHistoryExpandable3ViewHolder(BigdataHistoryExpandable3Adapter owner) {
        this.owner = owner;
    }

    TextView statusView;
}
