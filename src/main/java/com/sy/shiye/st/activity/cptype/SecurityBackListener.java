/*
 * Click handler that finishes its SecurityDetailActivity, closing the screen whichever view was
 * clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

/**
 * 返回按钮监听器
 */

final class SecurityBackListener implements View.OnClickListener
{
    final SecurityDetailActivity activity;

    SecurityBackListener(SecurityDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
