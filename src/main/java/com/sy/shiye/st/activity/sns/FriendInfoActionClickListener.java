package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FriendInfoActionClickListener implements View.OnClickListener {
    final SNSFriendInfoActivity activity;
    
    FriendInfoActionClickListener(SNSFriendInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // Delegates to the activity's static showTipDialog, passing the owning activity.
        SNSFriendInfoActivity.showTipDialog(activity);
    }
}
