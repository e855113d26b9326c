/*
 * Handles the reply to adding content to a group. A LOGINCALLBACK of "606" calls addContent again
 * with the same picker and stops there. Otherwise a numeric code of 0 closes the picker dialog,
 * and any other code shows msgtxt. A missing or non-numeric code throws inside the try, is
 * printed, and leaves the dialog open.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class SubmitResultCallback implements MapConsumer {
    final GroupPickerDialog picker;
    private final BaseActivity mContext;

    SubmitResultCallback(GroupPickerDialog picker, BaseActivity mContext) {
        this.picker = picker;
        this.mContext = mContext;
    }

    @Override
    public void accept(HashMap returnCode) {
        try {
            //登录验证
            if ("606".equals(returnCode
                    .get("LOGINCALLBACK"))) {
                GroupPickerDialog.addContent(picker, mContext);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Integer.parseInt((String) returnCode.get("code")) == 0) {
                picker.dialog.dismiss();
            } else {
                mContext.showShortMsg((String) returnCode.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
