/*
 * Handles the server reply to a comment submission. When "code" is 1, it clears and unfocuses the
 * input, hides the soft keyboard, shows the popup bar in place of the comment bar, reloads
 * comments and stores the sent text in draftText. For any other code it shows the reply's
 * "msgtxt". A missing or non-numeric code makes parseInt throw, and that exception is only
 * printed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/**
 * 文章评论返回事件
 */
final class CommentSubmitCallback2 implements MapConsumer
{
    final StudyReportDetailActivity activity;

    private final String commentText;

    CommentSubmitCallback2(final StudyReportDetailActivity activity, String commentText)
    {
        this.activity = activity;

        this.commentText = commentText;
    }

    @Override
    public void accept(HashMap map)
    {
        try
        {
            int resultCode = Integer.parseInt((String) map.get("code"));

            if (resultCode == 1)
            {
                activity.commentInput.setText("");

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus returns null when no view has focus, so the keyboard is hidden
                // only when a window token can be obtained.
                if (activity.getCurrentFocus() != null)
                    manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                activity.commentInput.clearFocus();

                activity.commentBar.setVisibility(View.GONE);
                activity.popupBar.setVisibility(View.VISIBLE);

                activity.loadComments();

                // commentText was captured when this callback was built, so draftText gets the
                // submitted text even though the input was just emptied.
                activity.draftText = commentText;
            }
            else
            {
                activity.showShortMsg((String) map.get("msgtxt"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
