/*
 * Opens BigDataCreateOwnPolicyActivity when the create button of the all-conditions list is
 * tapped, using request code 218, so the result returns to the owner's mContext through its
 * activity-result callback.
 */
package com.sy.shiye.st.view.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.homepage.bigdata.BigDataCreateOwnPolicyActivity;

final class AllConditionCreateClickListener implements View.OnClickListener {
    final BigDataAllConditionView owner;

    AllConditionCreateClickListener(BigDataAllConditionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.mContext.startActivityForResult(
                new Intent(owner.mContext, BigDataCreateOwnPolicyActivity.class), 218);
    }
}
