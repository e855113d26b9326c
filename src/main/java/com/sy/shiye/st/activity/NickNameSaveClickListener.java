/*
 * Checks the trimmed nickname and passes it to saveUserInfo only when it is non-empty, at most 8
 * chars long, and still non-empty after TextSanitizer removes invalid characters. Each failed
 * check shows its own short message.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class NickNameSaveClickListener
    implements android.view.View.OnClickListener
{
    final CompleteUserInfoForWxActivity activity;

    NickNameSaveClickListener(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
    {
        activity = completeuserinfoforwxactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Because of the trim, surrounding spaces count toward neither the empty check nor the
        // length limit. The length counts UTF-16 units, so eight letters pass and nine fail.
        String s = activity.nicknameEdit.getText().toString().trim();
        if(CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8BF7\u8BBE\u7F6E\u7528\u6237\u6635\u79F0");
        else
        if(s.length() > 8)
            activity.showShortMsg("\u6635\u79F0\u4E0D\u80FD\u8D85\u8FC7\u516B\u4E2A\u5B57");
        else
        if(TextSanitizer.removeInvalidChars(s).length() <= 0)
        {
            activity.showShortMsg("\u6700\u5C11\u5305\u542B\u4E00\u4E2A\u6C49\u5B57\u6216\u5B57\u6BCD");
        } else
        {
            CompleteUserInfoForWxActivity.saveUserInfo(activity, s);
        }
    }
}
