/*
 * Click handler that makes its InsureDetailActivity run requestData again, whichever view was
 * clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

/**
 * 重新请求数据
 */

final class InsureDetailRefreshListener implements View.OnClickListener
{
    final InsureDetailActivity activity;

    InsureDetailRefreshListener(InsureDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.requestData();
    }
}
