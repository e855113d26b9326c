/*
 * Handler whose only action is message what 250, which calls rankingView.loadData(false, false,
 * true); all other messages are dropped.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.Handler;
import android.os.Message;

final class RankingHandler extends Handler {
    final AShareIndexRankingView rankingView;

    RankingHandler(final AShareIndexRankingView rankingview)
    {
        rankingView = rankingview;
    }

    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 250:
                rankingView.loadData(false, false, true);
                return;
            default:
                return;
        }
    }
}
