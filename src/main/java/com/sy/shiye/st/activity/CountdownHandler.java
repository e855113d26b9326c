/*
 * Drives the verification-code button on the register screen. Each message with what == 1 does one
 * of two things. While countdown is above zero, it shows the auth label with the remaining count
 * and keeps the button disabled. At zero, it restores the retry label, re-enables the button,
 * resets countdown and cancels and clears the timer and its task. The handler reads countdown but
 * does not decrement it, and other message codes are ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;
import com.sy.shiye.st.R;

final class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(final RegisterActivity registerActivity) {
        super();
        activity = registerActivity;
    }

    @Override
    public final void handleMessage(final android.os.Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                // Example: a countdown of 42 gives the label text register_auth_btn followed by
                // "(42)".
                if (activity.countdown > 0) {
                    activity.codeButton.setText((new StringBuilder(String.valueOf(activity
                            .getResources().getString(R.string.register_auth_btn))))
                            .append("(").append(activity.countdown).append(")").toString());
                    activity.codeButton.setEnabled(false);
                    activity.codeButton.postInvalidate();
                    break;
                }
                activity.codeButton.setText(activity.getResources().getString(R.string.register_agin));
                activity.codeButton.setEnabled(true);
                activity.codeButton.postInvalidate();
                // Reset here so the next round starts again from 60.
                activity.countdown = 60;
                if (activity.timer != null) {
                    activity.timer.cancel();
                    RegisterActivity.clearTimer(activity);
                }
                if (activity.timerTask != null) {
                    activity.timerTask.cancel();
                    RegisterActivity.clearTimerTask(activity);
                    return;
                }
                break;
        }
    }
}
