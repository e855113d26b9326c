/*
 * Click handler that finishes the FeedBackActivity using the same enter and exit animation pair as
 * the report and help close listeners.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class FeedBackCloseListener
    implements android.view.View.OnClickListener
{
    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f040009, 0x7f040005);
    }
}
