/*
 * Selects the first mode tab in SNSMainActivity according to the touch phase. On press, the first
 * tab gets the current skin's highlight color and icon, while the other two get the fixed color
 * and default icons. On release, it hides sideTabBar, restores the down arrow, shows roomName as
 * the title and switches the group chat view to mode 1.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class TabOneTouchListener
    implements View.OnTouchListener
{
    final SNSMainActivity activity;

    TabOneTouchListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Returning true for the press is needed for this listener to receive the later release of
        // the same gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.modelTabThird.setTextColor(activity.getResources().getColor(2131427340));
            activity.modelTabSecond.setTextColor(activity.getResources().getColor(2131427340));
            // The highlight color and icon come from ChartUtils skin lookups by suffix, so they
            // follow the active skin; the other tabs use fixed resources.
            activity.modelTabFirst.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            Drawable firstIcon = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_sns_modle_icon1"));
            firstIcon.setBounds(0, 0, firstIcon.getMinimumWidth(), firstIcon.getMinimumHeight());
            activity.modelTabFirst.setCompoundDrawables(firstIcon, null, null, null);
            Drawable secondIcon = activity.getResources().getDrawable(R.drawable.sns_modle_icon2);
            secondIcon.setBounds(0, 0, secondIcon.getMinimumWidth(), secondIcon.getMinimumHeight());
            activity.modelTabSecond.setCompoundDrawables(secondIcon, null, null, null);
            Drawable thirdIcon = activity.getResources().getDrawable(R.drawable.sns_modle_icon3);
            thirdIcon.setBounds(0, 0, thirdIcon.getMinimumWidth(), thirdIcon.getMinimumHeight());
            activity.modelTabThird.setCompoundDrawables(thirdIcon, null, null, null);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            Drawable arrowIcon = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
            arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(), arrowIcon.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, arrowIcon, null);
            activity.sideTabBar.setVisibility(View.GONE);
            activity.titleView.setText(activity.roomName);
            activity.groupChatView.switchMode(1);
            return true;
        }
        // On cancel, only the other two tabs' text colors are reset; the first tab keeps its
        // highlight and the mode is not switched.
        if (event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            activity.modelTabSecond.setTextColor(activity.getResources().getColor(2131427340));
            activity.modelTabThird.setTextColor(activity.getResources().getColor(2131427340));
        }
        return false;
    }
}
