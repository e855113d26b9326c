/*
 * Touch listener for the legend container that returns true for every event, so all touches on
 * that view are consumed.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class ContainerTouchConsumer implements View.OnTouchListener {

    final AssetBarCard card;

    ContainerTouchConsumer(final AssetBarCard panel) {
        this.card = panel;
    }

    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        return true;
    }
}
