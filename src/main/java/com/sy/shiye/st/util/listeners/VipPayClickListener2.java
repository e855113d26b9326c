/*
 * On click, starts VipPayActivity for a result with request code 224 and a "requetType" extra of
 * "1", then dismisses the given dialog.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipPayClickListener2 implements View.OnClickListener {
    private final BaseActivity activity;
    private final Dialog dialog;

    VipPayClickListener2(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, VipPayActivity.class), new String[]{"requetType"}, new String[]{"1"}, false, 224);
        // The dismissal follows the start call, so the dialog closes only after navigation has
        // been requested.
        dialog.dismiss();
    }
}
