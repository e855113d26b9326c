/*
 * Updates the get-code button each time CountdownTimerTask posts message 1. While countdown is
 * positive, the button shows the remaining count and stays disabled. At zero it re-enables with
 * the retry text, resets countdown and cancels and clears both the timer and its task.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.R;

final class CompleteInfoPhoneHandler extends Handler {
    final CompleteInfoPhoneActivity activity;

    CompleteInfoPhoneHandler(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Other message codes are ignored.
        if (message.what != 1) {
            return;
        }
        if (activity.countdown > 0) {
            activity.getCodeButton.setText(activity.getResources().getString(R.string.register_auth_btn)
                    + "(" + activity.countdown + ")");
            activity.getCodeButton.setEnabled(false);
            return;
        }
        activity.getCodeButton.setText(activity.getResources().getString(R.string.register_agin));
        activity.getCodeButton.setEnabled(true);
        // Reset here so the next countdown starts from 60 again.
        activity.countdown = 60;
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
            CompleteInfoPhoneActivity.clearTimer(activity);
        }
        if (activity.countdownTask != null) {
            activity.countdownTask.cancel();
            CompleteInfoPhoneActivity.clearTimerTask(activity);
        }
    }
}
