/*
 * Pairs the views of one list row with the adapter that created it. The view fields start null
 * until code in this package assigns them.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row views cached in the tag by BigDataAddAdapter.
 */
final class BigDataAddViewHolder {

    ImageView arrowImage;
    ImageView detailImage;
    TextView nameText;
    RelativeLayout rootLayout;
    /**
     * Set once at construction and never replaced.
     */
    final BigDataAddAdapter owner;

    BigDataAddViewHolder(BigDataAddAdapter owner) {
        this.owner = owner;
    }
}
