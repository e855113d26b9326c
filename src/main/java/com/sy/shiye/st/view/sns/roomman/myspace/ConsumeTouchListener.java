/*
 * Touch listener that returns true for every event, so the view it is set on consumes each touch
 * and nothing beneath sees it.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    
    final BuyStockView owner;

    ConsumeTouchListener(BuyStockView owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
