/*
 * Touch listener for the card title that returns true for every event, so all touches on the title
 * are consumed.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchConsumer implements View.OnTouchListener {

    final AssetBarCard card;

    TitleTouchConsumer(final AssetBarCard panel) {
        this.card = panel;
    }

    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        return true;
    }
}
