/*
 * Collects a new stairs post and sends it. talkFlag 0 takes the plain text and a trimmed link. Any
 * other value takes the vote text and joins the non-empty trimmed options one to five with commas.
 * Blank text stops with a prompt; an attached bitmap is JPEG-compressed and Base64-encoded before
 * all fields go to postTopic.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;

import java.io.ByteArrayOutputStream;

final class SubmitClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;

    SubmitClickListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String talk;
        // link stays empty for vote posts, and voteStr stays empty for plain posts.
        String link = "";
        StringBuffer voteStr = new StringBuffer();
        if (activity.talkFlag == 0) {
            talk = activity.contentEdit.getText().toString();
            link = activity.linkEdit.getText().toString().trim();
        } else {
            talk = activity.voteContentEdit.getText().toString();
            EditText[] options = { activity.option1Edit, activity.option2Edit, activity.option3Edit,
                    activity.option4Edit, activity.option5Edit };
            for (EditText option : options) {
                String text = option.getText().toString().trim();
                if (!CommonUtils.isEmpty(text)) {
                    // Commas go only between kept options: "A", "", "B" gives "A,B", and a single
                    // option gives no comma.
                    voteStr.append(voteStr.length() == 0 ? text : "," + text);
                }
            }
        }
        // The trim here only decides whether the text is blank; talk itself is sent untrimmed.
        if (CommonUtils.isEmpty(talk.trim())) {
            activity.showShortMsg("请输入内容");
            return;
        }
        String pic = "";
        if (activity.picBitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 on the 0 to 100 JPEG scale; without a picBitmap, pic stays an empty
            // string.
            activity.picBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            pic = CryptoUtils.base64Encode(out.toByteArray());
        }
        StairsTopicActivity.postTopic(activity, pic, voteStr.toString(), talk, link);
    }
}
