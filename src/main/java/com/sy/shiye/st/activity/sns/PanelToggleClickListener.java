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
    public final void onClick(View paramView)
    {
        // Page 0 toggles the side tab bar and page 2 the top tab bar; other pages do nothing.
        switch (activity.currentPage)
        {
        default:
            return;
        case 0:
            // Hiding sets the title's right icon to the same drawable the tab touch listeners set.
            // Showing sets the other drawable, so the icon follows the bar's visibility.
            if (activity.sideTabBar.getVisibility() == 0)
            {
                activity.sideTabBar.setVisibility(8);
                Drawable localDrawable2 = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
                localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
                activity.titleView.setCompoundDrawables(null, null, localDrawable2, null);
                return;
            }
            activity.sideTabBar.setVisibility(0);
            Drawable localDrawable1 = activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
            localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, localDrawable1, null);
            return;
        case 2:
        }
        if (activity.topTabBar.getVisibility() == 0)
        {
            activity.topTabBar.setVisibility(8);
            Drawable localDrawable4 = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
            localDrawable4.setBounds(0, 0, localDrawable4.getMinimumWidth(), localDrawable4.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, localDrawable4, null);
            return;
        }
        activity.topTabBar.setVisibility(0);
        Drawable localDrawable3 = activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
        localDrawable3.setBounds(0, 0, localDrawable3.getMinimumWidth(), localDrawable3.getMinimumHeight());
        activity.titleView.setCompoundDrawables(null, null, localDrawable3, null);
    }
}
