/*
 * Validates the name typed into a dialog and creates a group from it: a blank name shows a prompt
 * and leaves the dialog open, otherwise ProfessionDataActivity.createFile gets the name and the
 * dialog closes.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.sy.shiye.st.util.CommonUtils;

final class ProfessionDataAddGroupListener implements View.OnClickListener {
    private final Dialog dialog;
    final ProfessionDataActivity activity;
    private final EditText groupNameEdit;
    ProfessionDataAddGroupListener(ProfessionDataActivity activity, final EditText groupNameEdit, final Dialog dialog) {
        this.activity = activity;
        this.groupNameEdit = groupNameEdit;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Trimming turns a name made only of spaces into an empty string before the check.
        String groupText = groupNameEdit.getText().toString().trim();
        if(CommonUtils.isEmpty(groupText))
        {
            activity.showShortMsg("请输入分组名称");
        }
        else
        {
            ProfessionDataActivity.createFile(activity, groupText);
            dialog.dismiss();
        }
    }
}
