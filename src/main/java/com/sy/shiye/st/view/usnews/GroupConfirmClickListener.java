/*
 * Confirms the picker selection once a group is chosen, which shows as a non-empty fileCode on the
 * owner, then passes the owner and the activity to GroupPickerDialog.addContent.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

final class GroupConfirmClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    final GroupPickerDialog owner;

    GroupConfirmClickListener(GroupPickerDialog owner,
                              BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty fileCode stops here with a short message asking the user to pick a
        // group, and addContent is not called.
        if (CommonUtils.isEmpty(owner.fileCode)) {
            activity.showShortMsg("请指定分组");
            return;
        }
        GroupPickerDialog.addContent(owner, activity);
    }
}
