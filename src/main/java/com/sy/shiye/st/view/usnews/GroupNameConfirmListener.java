/*
 * Confirm button of the new-group name dialog. It reads the typed name and shows a short prompt
 * when the name is empty. Otherwise it starts group creation through GroupPickerDialog.createGroup
 * and closes the name dialog at once, without waiting for the server reply.
 */
package com.sy.shiye.st.view.usnews;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

/**确定分组名称*/
final class GroupNameConfirmListener implements View.OnClickListener {
    final GroupPickerDialog picker;
    private final EditText edit;
    private final BaseActivity mContext;
    private final ListView listView;
    private final Dialog dialog;

    GroupNameConfirmListener(GroupPickerDialog picker, EditText edit, BaseActivity mContext, ListView listView, Dialog dialog) {
        this.picker = picker;
        this.edit = edit;
        this.mContext = mContext;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String text = edit.getText().toString();
        if (CommonUtils.isEmpty(text)) {
            mContext.showShortMsg("请输入分组名称");
        } else {
            // The list view is passed along so the reply callback can refill the group list.
            GroupPickerDialog.createGroup(picker, mContext, listView, text);
            dialog.dismiss();
        }
    }
}
