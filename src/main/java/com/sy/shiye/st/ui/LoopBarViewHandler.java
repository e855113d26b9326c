/*
 * Handler that calls postInvalidate on a LoopBarView for each message it receives.
 */
package com.sy.shiye.st.ui;

import android.os.Handler;
import android.os.Message;

final class LoopBarViewHandler extends Handler
{

    final LoopBarView loopBarView;

    LoopBarViewHandler(LoopBarView loopbarview)
    {
        super();
        this.loopBarView = loopbarview;
    }

    @Override
    public final void handleMessage(Message message1)
    {
        // The message's what value is ignored, so any message redraws the view.
        loopBarView.postInvalidate();
    }
}
