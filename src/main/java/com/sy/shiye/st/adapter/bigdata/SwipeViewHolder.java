/*
 * Pairs the views of one swipe-list row, including its right-side button and container, with the
 * adapter that created it.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.LEDView;

/**
 * Row views cached in the tag by BigDataSwipeAdapter.
 */
final class SwipeViewHolder {

    TextView labelView;
    TextView stockTypeView;
    TextView titleView;
    TextView stockView;
    /**
     * The time is an LEDView, not a TextView.
     */
    LEDView timeView;
    TextView riseView;
    TextView codeCountView;
    TextView updateDateView;
    RelativeLayout itemLayout;
    TextView rightButton;
    RelativeLayout rightContainer;
    /**
     * Set once at construction. The view fields stay null until code in this package assigns them.
     */
    final BigDataSwipeAdapter owner;

    SwipeViewHolder(BigDataSwipeAdapter owner) {
        this.owner = owner;
    }
}
