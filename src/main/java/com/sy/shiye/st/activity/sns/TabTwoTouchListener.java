package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class TabTwoTouchListener
    implements View.OnTouchListener
{
    final SNSMainActivity activity;

    TabTwoTouchListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // ACTION_DOWN highlights the second tab with the skin colour and icon and resets the first
        // and third tabs. Returning true keeps the gesture, so ACTION_UP arrives here.
        if (paramMotionEvent.getAction() == 0)
        {
            activity.modelTabThird.setTextColor(activity.getResources().getColor(2131427340));
            activity.modelTabFirst.setTextColor(activity.getResources().getColor(2131427340));
            activity.modelTabSecond.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            Drawable localDrawable1 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_sns_modle_icon2"));
            localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
            activity.modelTabSecond.setCompoundDrawables(localDrawable1, null, null, null);
            Drawable localDrawable2 = activity.getResources().getDrawable(R.drawable.sns_modle_icon1);
            localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
            activity.modelTabFirst.setCompoundDrawables(localDrawable2, null, null, null);
            Drawable localDrawable3 = activity.getResources().getDrawable(R.drawable.sns_modle_icon3);
            localDrawable3.setBounds(0, 0, localDrawable3.getMinimumWidth(), localDrawable3.getMinimumHeight());
            activity.modelTabThird.setCompoundDrawables(localDrawable3, null, null, null);
            return true;
        }
        // ACTION_UP hides the side tab bar, resets the title icon, sets a fixed title string and
        // switches the chat view to mode 2.
        if (paramMotionEvent.getAction() == 1)
        {
            Drawable localDrawable4 = activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
            localDrawable4.setBounds(0, 0, localDrawable4.getMinimumWidth(), localDrawable4.getMinimumHeight());
            activity.titleView.setCompoundDrawables(null, null, localDrawable4, null);
            activity.sideTabBar.setVisibility(8);
            activity.titleView.setText(activity.getResources().getString(R.string.sns_chart_modletv2));
            activity.groupChatView.switchMode(2);
            return true;
        }
        // On ACTION_CANCEL only the other tabs' colours are reset; icons stay as set on press.
        if (paramMotionEvent.getAction() == 3)
        {
            activity.modelTabFirst.setTextColor(activity.getResources().getColor(2131427340));
            activity.modelTabThird.setTextColor(activity.getResources().getColor(2131427340));
        }
        return false;
    }
}
