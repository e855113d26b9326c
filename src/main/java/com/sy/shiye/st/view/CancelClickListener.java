/*
 * Click handler for the group picker's cancel button; it dismisses the picker's current dialog and
 * sends no request.
 */
package com.sy.shiye.st.view;

import android.view.View;

//选择分组框中的取消点击事件
final class CancelClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    CancelClickListener(FileGroupPicker owner) {
        this.owner = owner;
    }

    // 选择分组框中的取消点击事件
    @Override
    public final void onClick(final View v) {
        owner.dialog.dismiss();
    }
}
