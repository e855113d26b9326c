/*
 * On click, opens the avatar picker in AccountActivity's sliding panel; the picker is created once
 * per activity and reused, and a new AccountAvatarPickCallback is attached on each click.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.view.picker.AvatarPicker;

final class AccountAvatarClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountAvatarClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clearing the panel first leaves the picker's root view as its only child.
        activity.slidePanel.removeAllViews();
        if (activity.imagePicker == null) {
            activity.imagePicker = new AvatarPicker(activity, activity.handler);
        }
        activity.imagePicker.setCallback(new AccountAvatarPickCallback(this));
        activity.slidePanel.addView(activity.imagePicker.getRootView());
        AccountActivity.showPhotoPanel(activity);
    }
}
