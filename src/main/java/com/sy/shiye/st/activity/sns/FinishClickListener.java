/*
 * Click listener that finishes SNSGroupInfoActivity without setting a result, so the caller gets
 * the default canceled result.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FinishClickListener
    implements View.OnClickListener
{
    final SNSGroupInfoActivity activity;

    FinishClickListener(SNSGroupInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
