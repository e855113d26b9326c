/*
 * A click listener whose onClick does nothing, so a view given it takes no action when tapped.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FriendInfoNoopClickListener implements View.OnClickListener {
    final SNSFriendInfoActivity activity;
    
    FriendInfoNoopClickListener(SNSFriendInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        
    }
}
