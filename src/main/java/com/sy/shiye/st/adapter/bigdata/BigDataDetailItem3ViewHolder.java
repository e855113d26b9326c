/*
 * Plain holder for the TextViews of one list row, plus the adapter passed in at construction; it
 * has no behaviour, and its fields are filled and read elsewhere.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigDataDetailItem3ViewHolder {

    TextView codeView;
    TextView nameView;
    TextView priceView;
    TextView riseView;
    TextView valueView;
    final BigDataDetailListItem3Adapter owner;

    BigDataDetailItem3ViewHolder(BigDataDetailListItem3Adapter owner) {
        this.owner = owner;
    }

    TextView changeView;

    TextView latestPriceView;

    TextView selectPriceView;

    TextView stockCodeView;

    TextView stockNameView;
}
