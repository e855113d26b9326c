/*
 * Confirms removing the long-pressed company and posts the removal by code or by org id. The
 * dialog closes after the request is posted.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/** 确定删除点击监听 */
final class ConfirmDeleteClickListener implements View.OnClickListener {

    final MyViewCompanyView view;
    private final Dialog dialog;

    ConfirmDeleteClickListener(MyViewCompanyView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // orgId was set from the row by CompanyItemLongClickListener. An empty value or "--" falls
        // back to posting by stock code.
        if (CommonUtils.isEmpty(view.orgId) || "--".equals(view.orgId)) {
            MyViewCompanyView.postCompanyCode(view);
        } else {
            MyViewCompanyView.postCompanyOrg(view);
        }
        dialog.dismiss();
    }
}
