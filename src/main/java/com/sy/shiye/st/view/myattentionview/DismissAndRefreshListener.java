/*
 * Closes the company popup first, then asks the owning view to fetch the company detail.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

/** 关闭弹出窗口 */
final class DismissAndRefreshListener implements View.OnClickListener {

    final MyViewCompanyView view;

    DismissAndRefreshListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        view.popupWindow.dismiss();
        view.fetchCompanyDetail();
    }
}
