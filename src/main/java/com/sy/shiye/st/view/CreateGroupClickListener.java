/*
 * Click handler for the create button of the new-group dialog. It checks the typed name, posts a
 * create-group request and closes the new-group dialog. The reply goes to GroupListCallback, which
 * gets the raw typed text so it can resend the same request and, on success, refresh and reopen
 * the picker.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

//新建分组时对“创建”按钮的监听器
final class CreateGroupClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    private final EditText et;
    private final BaseActivity activity;
    private final ListView listView;
    private final Dialog dialog;

    CreateGroupClickListener(FileGroupPicker owner, EditText et,
                    BaseActivity activity, ListView listView, Dialog dialog) {
        this.owner = owner;
        this.et = et;
        this.activity = activity;
        this.listView = listView;
        this.dialog = dialog;
    }

    // 新建分组时对“创建”按钮的监听
    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(final View v) {
        String txt = et.getText().toString();
        // An empty name only shows a prompt; the new-group dialog stays open and no request is
        // made.
        if (CommonUtils.isEmpty(txt)) {
            activity.showShortMsg("请输入分组名称");
            return;
        }

        try {
            // fileName carries the sanitized, trimmed name, while baseContent encodes the bytes of
            // the untouched text, so trailing spaces are dropped from fileName but are still
            // encoded in baseContent.
            new PostImgAsyncTasker(activity, UrlConstants.createMyTrackUrl,
                    new GroupListCallback(owner, activity, listView, txt))
                            .execute(RequestParamUtil
                                    .toNameValuePairs(new String[] { "userId",
                                            "fileName", "baseContent" },
                                            new String[] {
                                                    SharedPrefsUtil.getString2(
                                                            activity.getApplicationContext(),
                                                            "USER_INFO",
                                                            "USER_ID"),
                                                    TextSanitizer
                                                            .removeInvalidChars(txt)
                                                            .trim(),
                                                    CryptoUtils.base64Encode(
                                                            txt.getBytes()) }));
        } catch (Exception e) {
        }

        // This runs whether or not building the request threw, so the new-group dialog closes even
        // when nothing was sent; ShowNewGroupClickListener has already hidden the picker.
        dialog.dismiss();
    }
}
