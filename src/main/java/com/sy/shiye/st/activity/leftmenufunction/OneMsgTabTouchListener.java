/*
 * Gives the second tab its pressed look and switches the list to the second page type (pageState
 * 1) when the finger lifts. ACTION_DOWN applies the skin's pressed color and icon, and ACTION_UP
 * and ACTION_CANCEL restore the normal color and icon. Only UP collapses the header panel, sets
 * the one_msg_hint title and reloads through loadData. The tab reloads only when it is not already
 * current. The shared pageState later tells the refresh and load-more listeners to use loadData
 * instead of loadDataWithoutUser.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 第二个选项卡触摸事件
 */
final class OneMsgTabTouchListener implements View.OnTouchListener
{
    final SpecialNextActivity activity;

    OneMsgTabTouchListener(final SpecialNextActivity activity)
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
            activity.secondTabText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            Drawable twoIcon = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_stairs_onemsgicon_p"));
            // setCompoundDrawables needs bounds that are already set, so the drawable's minimum
            // size is applied first.
            twoIcon.setBounds(0, 0, twoIcon.getMinimumWidth(), twoIcon.getMinimumHeight());
            activity.secondTabText.setCompoundDrawables(twoIcon, null, null, null);
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.secondTabText.setTextColor(activity.getResources().getColor(R.color.favorite_remind_bt_textcolor));
            Drawable twoIcon = activity.getResources().getDrawable(R.drawable.icon_evaluate_on);
            twoIcon.setBounds(0, 0, twoIcon.getMinimumWidth(), twoIcon.getMinimumHeight());
            activity.secondTabText.setCompoundDrawables(twoIcon, null, null, null);

            activity.headerView.setVisibility(View.GONE);
            activity.titleText.setBackgroundResource(R.drawable.rectangle);
            activity.titleText.setText(activity.getResources().getString(R.string.one_msg_hint));

            // Tapping the tab that is already showing only restores the look and returns false,
            // with no reload.
            if (activity.pageState == 1)
            {
                return false;
            }
            else
            {
                // pageNum is reset before loadData, while pageState becomes 1 only after the call.
                // Anything that reads pageState during the call still sees the previous value.
                activity.pageNum = 1;

                activity.loadData(false, true);

                activity.pageState = 1;
            }

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // CANCEL undoes the pressed look but does not switch tabs or reload.
            activity.secondTabText.setTextColor(activity.getResources().getColor(R.color.favorite_remind_bt_textcolor));
            Drawable twoIcon = activity.getResources().getDrawable(R.drawable.icon_evaluate_on);
            twoIcon.setBounds(0, 0, twoIcon.getMinimumWidth(), twoIcon.getMinimumHeight());
            activity.secondTabText.setCompoundDrawables(twoIcon, null, null, null);

            return false;
        }
        else
        {
            return false;
        }
    }
}
