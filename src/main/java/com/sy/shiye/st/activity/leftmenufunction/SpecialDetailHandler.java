/*
 * Message handler for SpecialDetailActivity: what 0 makes the root layout visible, and what 1
 * updates the hint with the remaining character count from commentCount. Other codes are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SpecialDetailHandler extends Handler {
    final SpecialDetailActivity activity;

    SpecialDetailHandler(SpecialDetailActivity specialDetailActivity) {
        this.activity = specialDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.rootLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.activity.commentHintView.setText("还可以输入" + this.activity.commentCount + "字");
                return;
            default:
                return;
        }
    }
}
