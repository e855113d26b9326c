/*
 * Message handler built with a SNSChatingIdeaActivity reference, which it keeps in a field and
 * reads nothing else from.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.os.Message;

final class ChatIdeaHandler extends Handler
{
    final SNSChatingIdeaActivity activity;

    ChatIdeaHandler(SNSChatingIdeaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        int what = msg.what;
    }
}
