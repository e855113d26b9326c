/*
 * Cancel button of the profession picker on CompleteUserInfoForWxActivity; it dismisses
 * professionDialog and leaves professionCode and pendingNickname unchanged.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ProfessionCancelListener implements View.OnClickListener {
    final CompleteUserInfoForWxActivity activity;

    ProfessionCancelListener(CompleteUserInfoForWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.professionDialog.dismiss();
    }
}
