/*
 * Bundles the TextViews of one row of the own-list adapter with that adapter; the class only keeps
 * references and does nothing else.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigDataOwnListViewHolder {

    TextView latestPriceView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    TextView riseView;
    TextView valueView;
    final BigDataOwnListAdapter owner;

    BigDataOwnListViewHolder(BigDataOwnListAdapter owner) {
        this.owner = owner;
    }

    TextView changeView;

    TextView extraView;

    TextView selectPriceView;

    TextView stockCodeView;

    TextView stockNameView;
}
