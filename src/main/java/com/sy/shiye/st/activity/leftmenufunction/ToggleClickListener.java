/*
 * Toggles the header panel on click. A visible panel becomes GONE with the plain rectangle title
 * background. Any other state becomes VISIBLE with the rectangle_bottom background, so the title's
 * shape follows the panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

/**
 * 头部面板展开/收起事件
 */
final class ToggleClickListener implements View.OnClickListener
{
    final SpecialNextActivity activity;

    ToggleClickListener(final SpecialNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.headerView.getVisibility() == View.VISIBLE)
        {
            activity.headerView.setVisibility(View.GONE);
            activity.titleText.setBackgroundResource(R.drawable.rectangle);
        }
        else
        {
            activity.headerView.setVisibility(View.VISIBLE);
            activity.titleText.setBackgroundResource(R.drawable.rectangle_bottom);
        }
    }
}
