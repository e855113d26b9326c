/*
 * Handles the reply to the add-to-group request sent by SaveGroupClickListener. A reply whose
 * LOGINCALLBACK is "606" makes it send the same request again, built from the picker's fileCode
 * and shareInfo as they are at that moment, with a fresh instance of itself as the callback. Any
 * other reply is judged by its numeric code: 0 closes the picker dialog, and anything else shows
 * the server's msgtxt.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

final class CreateGroupCallback implements MapConsumer {
    final FileGroupPicker owner;

    private final BaseActivity activity;

    CreateGroupCallback(FileGroupPicker owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void accept(final HashMap maps) {
        try {
            // The 606 check runs first and returns, so a reply that triggers a resend never also
            // dismisses the dialog or shows a message.
            if ("606".equals(maps.get("LOGINCALLBACK"))) {
                try {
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
                                                    owner.shareInfo.split("@")[3] }));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } catch (final Exception e1) {
            e1.printStackTrace();
        }
        try {
            // A missing or non-numeric code throws NumberFormatException, which is printed and
            // leaves the dialog open with no message.
            final int code = Integer.parseInt((String) maps.get("code"));
            if (code == 0) {
                owner.dialog.dismiss();
            } else {
                activity.showShortMsg((String) maps.get("msgtxt"));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
