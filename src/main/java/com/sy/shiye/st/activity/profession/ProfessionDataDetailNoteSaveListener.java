/*
 * Validates the note text before submitting it: empty text and text over 1000 characters each show
 * a message and stop there, and anything else goes to submitNote.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class ProfessionDataDetailNoteSaveListener implements View.OnClickListener {
    final ProfessionDataDetailNoteActivity activity;
    ProfessionDataDetailNoteSaveListener(ProfessionDataDetailNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String str = activity.contentEdit.getText().toString();
        if(CommonUtils.isEmpty(str))
        {
            activity.showShortMsg("请输入笔记内容");
            return;
        }

        // length() counts UTF-16 units, so exactly 1000 characters pass and 1001 are rejected.
        if(str.length() > 1000)
        {
            activity.showShortMsg("笔记内容不能超过1000字");
            return;
        }

        ProfessionDataDetailNoteActivity.submitNote(activity, str);
    }
}
