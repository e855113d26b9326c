/*
 * Click handler that clears the activity's slide panel, puts the avatar picker's root view into it
 * and then shows the panel.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.view.picker.AvatarPicker;

final class AvatarPickClickListener
    implements android.view.View.OnClickListener
{
    final CompleteUserInfoForWxActivity activity;

    AvatarPickClickListener(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
    {
        activity = completeuserinfoforwxactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Clearing first keeps the picker's view as the only child, so repeated clicks do not
        // stack views.
        activity.slidePanel.removeAllViews();
        // The picker is built once and reused on later clicks, but a new result callback is
        // attached on every click.
        if(activity.pickerHelper == null)
            activity.pickerHelper = new AvatarPicker(activity, activity.handler);
        activity.pickerHelper.setCallback(new AvatarPickResultCallback(this));
        activity.slidePanel.addView(activity.pickerHelper.getRootView());
        CompleteUserInfoForWxActivity.showSlidePanel(activity);
    }
}
