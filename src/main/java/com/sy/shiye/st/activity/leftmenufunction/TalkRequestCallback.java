/*
 * Handles the server's reply to a like request on the stairs detail screen. A reply whose "code"
 * is not "1" only re-enables the like button, so the user can tap it again. A "1" marks the item
 * liked and read-changed, adds one to the shown count and restyles the button.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class TalkRequestCallback implements MapConsumer {
    final StairsDetailActivity activity;
    private final String talkId;

    TalkRequestCallback(StairsDetailActivity activity, String talkId) {
        this.activity = activity;
        this.talkId = talkId;
    }

    @Override
    public final void accept(HashMap result) {
        if (!"1".equals(result.get("code"))) {
            activity.likeButton.setEnabled(true);
            return;
        }
        StairsDetailActivity.markLiked(activity);
        StairsDetailActivity.markReadChanged(activity);
        try {
            // readCount is kept as text, so a value that is not a number, such as "", throws here.
            // The error is logged and the old count is shown unchanged.
            activity.readCount = String.valueOf(Integer.parseInt(activity.readCount) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.likeButton.setText("赞\u3000" + activity.readCount);
        activity.likeButton.setTextColor(activity.getResources().getColor(R.color.like_pressed_textcolor));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.skin1_dividend_timebg);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.likeButton.setCompoundDrawables(drawable, null, null, null);
    }
}
