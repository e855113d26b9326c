/*
 * Click handler that finishes the GeneralCompanyInfoActivity with the default transition, since no
 * animation override follows finish.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CompanyInfoCloseListener
    implements android.view.View.OnClickListener
{
    final GeneralCompanyInfoActivity activity;

    CompanyInfoCloseListener(GeneralCompanyInfoActivity generalcompanyinfoactivity)
    {
        activity = generalcompanyinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
