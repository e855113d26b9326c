package com.sy.shiye.st.view.myattentionview;

import android.view.View;

/** 关闭弹出窗口 */
final class DismissPopupClickListener implements View.OnClickListener {

    final MyViewCompanyView view;

    DismissPopupClickListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        // Closes the popup first, then asks for confirmation.
        view.popupWindow.dismiss();
        MyViewCompanyView.showConfirmDialog(view);
    }
}
