/*
 * Gives the first tab its pressed look and switches the list to the all-messages page when the
 * finger lifts. ACTION_DOWN applies the skin's pressed color and icon, and ACTION_UP and
 * ACTION_CANCEL both restore the normal color and icon. Only ACTION_UP collapses the header panel
 * and retitles the screen. It also reloads, but only when pageState is not already 0. The
 * pageState and pageNum fields are shared with the second-tab listener and with the refresh and
 * load-more listeners, which read pageState to choose a loader.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 全部选项卡触摸事件
 */
final class AllMsgTabTouchListener implements View.OnTouchListener
{
    final SpecialNextActivity activity;

    AllMsgTabTouchListener(final SpecialNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning true on DOWN lets this view receive the later UP or CANCEL of the same
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.firstTabText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            Drawable oneIcon = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_stairs_allmsgicon_p"));
            // setCompoundDrawables needs bounds that are already set, so the drawable's minimum
            // size is applied first.
            oneIcon.setBounds(0, 0, oneIcon.getMinimumWidth(), oneIcon.getMinimumHeight());
            activity.firstTabText.setCompoundDrawables(oneIcon, null, null, null);
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.firstTabText.setTextColor(activity.getResources().getColor(R.color.favorite_remind_bt_textcolor));
            Drawable oneIcon = activity.getResources().getDrawable(R.drawable.icon_all_details_on);
            oneIcon.setBounds(0, 0, oneIcon.getMinimumWidth(), oneIcon.getMinimumHeight());
            activity.firstTabText.setCompoundDrawables(oneIcon, null, null, null);

            activity.headerView.setVisibility(View.GONE);
            activity.titleText.setBackgroundResource(R.drawable.rectangle);
            activity.titleText.setText(activity.getResources().getString(R.string.all_msg));

            // Tapping the tab that is already showing (pageState 0) restores the look and returns
            // false without reloading.
            if (activity.pageState == 0)
            {
                return false;
            }
            else
            {
                // pageState and pageNum are set before the load, so the loader and its data
                // callback see the all-messages page at page 1.
                activity.pageState = 0;
                activity.pageNum = 1;

                activity.loadDataWithoutUser(false, true);
            }

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // CANCEL undoes the pressed look but does not switch tabs or reload.
            activity.firstTabText.setTextColor(activity.getResources().getColor(R.color.favorite_remind_bt_textcolor));
            Drawable oneIcon = activity.getResources().getDrawable(R.drawable.icon_all_details_on);
            oneIcon.setBounds(0, 0, oneIcon.getMinimumWidth(), oneIcon.getMinimumHeight());
            activity.firstTabText.setCompoundDrawables(oneIcon, null, null, null);

            return false;
        }
        else
        {
            return false;
        }
    }
}
