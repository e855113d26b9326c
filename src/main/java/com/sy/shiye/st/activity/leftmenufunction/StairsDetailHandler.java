/*
 * Runs messages for the stairs detail screen on the handler's thread. what 1 updates the
 * remaining-characters hint from arg1. what 2 stores arg1 as the index string and marks the
 * activity changed. what 11 adds an @-mention to the input: it records the user as the comment
 * target, keeps parallel lists of mentioned ids and "@name " strings, and colours every recorded
 * mention red.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;

final class StairsDetailHandler extends Handler {
    final StairsDetailActivity activity;

    StairsDetailHandler(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // arg1 is placed between the fixed prefix and suffix, so arg1 = 37 shows 37 as the
                // count left.
                activity.hintView.setText("还可以输入" + message.arg1 + "字");
                break;
            case 2:
                // arg1 is stored as its decimal text, for example 5 becomes "5", before
                // markChanged runs.
                activity.index = String.valueOf(message.arg1);
                StairsDetailActivity.markChanged(activity);
                break;
            case 11:
                String userId = message.getData().getString("userId");
                String nickname = message.getData().getString("nickname");
                // Empty ids and users already in atUserIds are skipped, so the same user is never
                // mentioned twice.
                if (CommonUtils.isEmpty(userId) || activity.atUserIds.contains(userId)) {
                    break;
                }
                activity.cuserId = userId;
                activity.commentType = "2";
                activity.atUserIds.add(userId);
                activity.atNames.add("@" + nickname + " ");
                // The mention is added at the end of the current text, not at the cursor.
                String speech = activity.inputEdit.getText().toString() + "@" + nickname + " ";
                SpannableStringBuilder builder = new SpannableStringBuilder(speech);
                // Spans are rebuilt for all recorded mentions because setText below replaces the
                // whole text. indexOf colours only the first occurrence of each name, and a
                // mention the user deleted gives -1 and is skipped.
                for (int i = 0; i < activity.atNames.size(); i++) {
                    String s = (String) activity.atNames.get(i);
                    int start = speech.indexOf(s);
                    if (start >= 0) {
                        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red)), start,
                                start + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                activity.inputEdit.setText(builder);
                // Puts the cursor at the end of the text, after the new mention.
                activity.inputEdit.setSelection(activity.inputEdit.getText().toString().length());
                break;
            default:
                break;
        }
    }
}
