/*
 * Submits a reply from WpReplayActivity: it first requires a nickname, sending the user to
 * UpdateNickActivity if none is set, then checks the trimmed content, hides the keyboard and calls
 * postReply with up to four encoded photos and the title text as notice.
 */
package com.sy.shiye.st.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class WpReplaySubmitListener implements View.OnClickListener {
    final WpReplayActivity activity;

    WpReplaySubmitListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String userNick = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK");
        // An empty nick, or one equal to the literal checked here, blocks submission: a message is
        // shown, UpdateNickActivity is opened and nothing is posted.
        if (CommonUtils.isEmpty(userNick) || "匿名".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"))) {
            activity.showShortMsg("请设置用户昵称后再进行评论");
            Intent intent = new Intent(activity, UpdateNickActivity.class);
            ActivityNav.startActivity(activity, intent, false);
            return;
        }
        String content = activity.contentEdit.getText().toString().trim();
        // notice comes from titleEdit and is sent as is, even when empty; only content is
        // validated.
        String notice = activity.titleEdit.getText().toString().trim();
        // Content must be non-empty and at most 5000 characters after trimming, so 5001 is
        // rejected.
        if (CommonUtils.isEmpty(content)) {
            activity.showShortMsg("请输入评论内容");
        } else if (content.length() > 5000) {
            activity.showShortMsg("内容不能超过5000");
        } else {
            // Keyboard hiding is best effort; a null focus view throws, the error is ignored and
            // posting continues.
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception ignored) {
            }

            // Photo slots that are not filled stay empty strings, so postReply receives four
            // values in every case.
            String photo1 = "";
            String photo2 = "";
            String photo3 = "";
            String photo4 = "";
            // photoBitmaps is read by the string keys "0" to "3", and its size sets how many
            // leading keys are used; size 2, for example, reads "0" and "1" and leaves photo3 and
            // photo4 empty.
            switch (activity.photoBitmaps.size()) {
                case 0:
                    WpReplayActivity.postReply(activity, content, photo1, photo2, photo3, photo4, notice);
                    break;
                case 1:
                    // Photos are encoded only when external storage reports "mounted"; otherwise
                    // the reply is still posted with empty photo strings.
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        // Each bitmap goes through BitmapUtils.compressToJpeg with 70, and the
                        // resulting bytes through CryptoUtils.base64Encode into a string.
                        photo1 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("0"), 70));
                    }
                    WpReplayActivity.postReply(activity, content, photo1, photo2, photo3, photo4, notice);
                    break;
                case 2:
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        photo1 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("0"), 70));
                        photo2 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("1"), 70));
                    }
                    WpReplayActivity.postReply(activity, content, photo1, photo2, photo3, photo4, notice);
                    break;
                case 3:
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        photo1 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("0"), 70));
                        photo2 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("1"), 70));
                        photo3 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("2"), 70));
                    }
                    WpReplayActivity.postReply(activity, content, photo1, photo2, photo3, photo4, notice);
                    break;
                // Four is the largest count with a case; with more entries no case matches and
                // postReply is not called.
                case 4:
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        photo1 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("0"), 70));
                        photo2 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("1"), 70));
                        photo3 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("2"), 70));
                        photo4 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg((Bitmap) activity.photoBitmaps.get("3"), 70));
                    }
                    WpReplayActivity.postReply(activity, content, photo1, photo2, photo3, photo4, notice);
                    break;
            }
        }
    }
}
