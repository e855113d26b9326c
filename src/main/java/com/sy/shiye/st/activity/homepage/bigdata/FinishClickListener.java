/*
 * On click, finishes the activity and then dismisses the dialog. Before finishing, it sets result
 * code 224 when needRefresh is set.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final Dialog dialog;

    FinishClickListener(BigDataCreateOwnPolicyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without needRefresh no result is set here, so the caller gets whatever result was set
        // earlier, if any.
        if (this.activity.needRefresh) {
            this.activity.setResult(224);
        }
        this.activity.finish();
        this.dialog.dismiss();
    }
}
