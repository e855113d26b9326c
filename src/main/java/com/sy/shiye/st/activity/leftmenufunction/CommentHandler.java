/*
 * Handles UI messages for the comment box of the view detail screen. Message 1 redraws the
 * remaining-word label from replyCount. Message 11 opens a reply: if no usable nickname is stored,
 * it starts the nickname screen with request code 213; otherwise the input bar replaces the
 * content, focus and the soft keyboard go to the input, the quoted user is recorded, and the box
 * is prefilled with a colored @mention. Other message codes are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.UpdateNickActivity;

import java.util.List;

/**
 * 评论消息处理
 */
final class CommentHandler extends Handler {

    CommentHandler(NewViewDetailActivity activity) {
        this.activity = activity;
    }

    final NewViewDetailActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.wordCountText.setText("还可以输入" + activity.replyCount + "字");
                break;
            case 11:
                // A stored nickname that is empty or exactly 匿名 blocks commenting until one is
                // set.
                if (com.sy.shiye.st.util.CommonUtils
                        .isEmpty(com.sy.shiye.st.util.SharedPrefsUtil.getString2(activity
                                .getApplicationContext(), "USER_INFO", "USER_NICK"))
                        || "匿名"
                        .equals(com.sy.shiye.st.util.SharedPrefsUtil.getString2(activity
                                .getApplicationContext(), "USER_INFO", "USER_NICK"))) {
                    activity.showShortMsg("请设置用户昵称后再进行评论");
                    activity.startActivityForResult(new Intent(activity,
                                    UpdateNickActivity.class),
                            213);
                } else {
                    Bundle bundle = msg.getData();
                    // The reply target comes from the message bundle; a non-empty userId switches
                    // commentType to "2", otherwise commentType keeps its previous value.
                    activity.quotedUserId = bundle.getString("userId");
                    String nickname = bundle.getString("nickname");
                    if (!com.sy.shiye.st.util.CommonUtils.isEmpty(activity.quotedUserId)) {
                        activity.commentType = "2";
                    }
                    activity.inputBar.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.commentInput.setFocusableInTouchMode(true);
                    activity.commentInput.setFocusable(true);
                    activity.commentInput.requestFocus();
                    activity.commentInput.requestFocusFromTouch();
                    // Any exception while showing the keyboard is ignored, so the mention setup
                    // below still runs.
                    try {
                        InputMethodManager imm = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {

                    }
                    // Each reply appends to mentionedUserIds and mentionTexts, so entries from
                    // earlier replies stay in both lists.
                    if (!com.sy.shiye.st.util.CommonUtils.isEmpty(activity.quotedUserId)) {
                        activity.mentionedUserIds.add(activity.quotedUserId);
                        activity.mentionTexts.add("@" + nickname + " ");
                    }
                    try {
                        // The box text holds only the latest mention, so older mention texts are
                        // not found and are skipped by the continue; for nickname Tom the text is
                        // "@Tom " and the span covers 0 to 5.
                        String commentContent = "@" + nickname + " ";
                        SpannableStringBuilder builder = new SpannableStringBuilder(
                                commentContent);
                        for (String text : (List<String>) activity.mentionTexts) {
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                                    activity.getResources().getColor(R.color.text_msg_receive));
                            int first = commentContent.indexOf(text);
                            int second = commentContent.indexOf(text);
                            if (first < 0) {
                                continue;
                            }
                            builder.setSpan(redSpan, first,
                                    second + text.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        activity.commentInput.setText(builder);
                        // The cursor is placed at the end so typing continues after the mention.
                        activity.commentInput.setSelection(activity.commentInput.getText()
                                .toString().length());
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                break;

        }
    }

}
