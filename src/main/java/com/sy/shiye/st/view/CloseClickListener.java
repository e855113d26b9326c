/*
 * Click handler for the picker's close icon; like the cancel handler, it only dismisses
 * owner.dialog and leaves the selected fileCode as it is.
 */
package com.sy.shiye.st.view;

import android.view.View;

//选择分组框中的 X号 关闭按钮点击事件
final class CloseClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    CloseClickListener(FileGroupPicker owner) {
        this.owner = owner;
    }

    // 选择分组框中的 X号 关闭按钮点击事件
    @Override
    public final void onClick(final View v) {
        owner.dialog.dismiss();
    }
}
