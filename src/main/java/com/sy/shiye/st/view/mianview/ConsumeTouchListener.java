/*
 * Returning true marks every touch as handled, so the touched view's own touch processing and
 * click callbacks do not run.
 */
package com.sy.shiye.st.view.mianview;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
implements View.OnTouchListener {
    final HomePageView homeView;

    ConsumeTouchListener(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
