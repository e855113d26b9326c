/*
 * Handler for SNSMainActivity that acts only on message what 1, refreshing the side tab style and
 * setting the title to the sns_chart_modletv1 string. Every other what value is ignored.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.os.Message;
import com.sy.shiye.st.R;

final class MainHandler extends Handler
{
    final SNSMainActivity activity;

    MainHandler(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            return;
        case 1:
        }
        activity.updateSideTabStyle();
        activity.titleView.setText(activity.getResources().getString(R.string.sns_chart_modletv1));
    }
}
