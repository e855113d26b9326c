package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class PublishStrategyClickListener implements View.OnClickListener {
    final BigDataOwnActivity activity;
    private final EditText nameEdit;

    PublishStrategyClickListener(BigDataOwnActivity activity0, EditText nameEdit0) {
        activity = activity0;
        nameEdit = nameEdit0;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtils.isEmpty(nameEdit.getText().toString().trim())) {
            activity.showShortMsg("\u8bf7\u8f93\u5165\u7b56\u7565\u540d\u79f0");
            return;
        }
        activity.dialog.dismiss();
        ActivityNav.startActivity(activity, new Intent(activity, BigDataOwnPolicyActivity.class), false);
    }
}
