/*
 * Toggles a tab bar of SNSMainActivity according to currentPage: page 0 toggles sideTabBar, page 2
 * toggles topTabBar, and other pages do nothing. Each toggle flips the bar's visibility and sets
 * the title's right compound drawable to match. A hidden bar gets the stairs_jt_dwonicon3 drawable
 * and a shown bar gets stairs_jt_upicon3. The same four steps repeat for each bar, so a change to
 * one branch usually belongs in its twin.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

final class PanelToggleClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;

    PanelToggleClickListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (activity.currentPage)
        {
        default:
            return;
        case 0:
            if (activity.sideTabBar.getVisibility() == View.VISIBLE)
            {
                activity.sideTabBar.setVisibility(View.GONE);
                Drawable sideDownIcon = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // first gets bounds equal to its own minimum size.
                sideDownIcon.setBounds(0, 0, sideDownIcon.getMinimumWidth(), sideDownIcon.getMinimumHeight());
                activity.titleView.setCompoundDrawables(null, null, sideDownIcon, null);
                return;
            }
            activity.sideTabBar.setVisibility(View.VISIBLE);
            Drawable sideUpIcon = activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
            sideUpIcon.setBounds(0, 0, sideUpIcon.getMinimumWidth(), sideUpIcon.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, sideUpIcon, null);
            return;
        // Case 2 falls out of the switch to the topTabBar toggle below; page 1 and any other page
        // return at default.
        case 2:
        }
        if (activity.topTabBar.getVisibility() == View.VISIBLE)
        {
            activity.topTabBar.setVisibility(View.GONE);
            Drawable topDownIcon = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
            topDownIcon.setBounds(0, 0, topDownIcon.getMinimumWidth(), topDownIcon.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, topDownIcon, null);
            return;
        }
        activity.topTabBar.setVisibility(View.VISIBLE);
        Drawable topUpIcon = activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
        topUpIcon.setBounds(0, 0, topUpIcon.getMinimumWidth(), topUpIcon.getMinimumHeight());
        activity.titleView.setCompoundDrawables(null, null, topUpIcon, null);
    }
}
