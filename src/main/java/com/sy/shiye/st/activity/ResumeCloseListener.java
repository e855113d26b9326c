/*
 * Click handler that finishes the GeneralResumeActivity with the default transition, since no
 * animation override follows finish.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ResumeCloseListener
    implements android.view.View.OnClickListener
{
    final GeneralResumeActivity activity;

    ResumeCloseListener(GeneralResumeActivity generalresumeactivity)
    {
        activity = generalresumeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
