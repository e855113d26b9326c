/*
 * Click handler for the picker's save button: with a group selected, it posts the share item to
 * that group, and CreateGroupCallback handles the reply.
 */
package com.sy.shiye.st.view;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

//选择分组框中保存的点击事件
final class SaveGroupClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    private final BaseActivity activity;

    SaveGroupClickListener(FileGroupPicker owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // 选择分组框中保存的点击事件
    @Override
    public final void onClick(final View v) {

        // fileCode comes from populateList's default or the latest FileCodeHandler message; when
        // it is empty, a prompt is shown, the dialog stays open and nothing is sent.
        if (CommonUtils.isEmpty(owner.fileCode)) {
            activity.showShortMsg("请指定分组");
        } else {
            try {
                // shareInfo parts are [0] typeFlag, [1] newsId, [2] title and [3] summary, which
                // may be empty. The picker closes only when CreateGroupCallback gets code 0.
                new PostImgAsyncTasker(activity, UrlConstants.addMyContentUrl,
                        new CreateGroupCallback(owner, activity))
                                .execute(RequestParamUtil.toNameValuePairs(new String[] {
                                        "fileCode", "typeFlag", "userId", "newsId",
                                        "title", "summary" },
                                        new String[] {
                                                owner.fileCode,
                                                owner.shareInfo.split("@")[0],
                                                SharedPrefsUtil.getString2(
                                                        activity.getApplicationContext(),
                                                        "USER_INFO", "USER_ID"),
                                                owner.shareInfo.split("@")[1],
                                                owner.shareInfo.split("@")[2],
                                                owner.shareInfo.split("@", -1)[3] }));
            } catch (Exception e) {
                // Building the request can throw here; for example, shareInfo "1@n@t" has only
                // three parts, so index 3 fails, the trace is printed, nothing is sent and the
                // dialog stays open. With "1@n@t@", limit -1 keeps the trailing empty part, so
                // summary is sent as "".
                e.printStackTrace();
            }
        }
    }
}
