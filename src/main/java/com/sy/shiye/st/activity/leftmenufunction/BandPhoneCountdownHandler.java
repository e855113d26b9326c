/*
 * Updates the auth-code button on each message whose what is 1. While activity.secondsLeft is
 * above zero, the button shows the countdown and stays disabled. At zero, the handler re-enables
 * the button, resets secondsLeft to 60, cancels and clears the shared timer and timer task, and
 * swaps the button background. The handler only reads and resets secondsLeft and never decrements
 * it, so each tick's count must already be updated before the message arrives.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class BandPhoneCountdownHandler extends Handler {
    final BandPhoneActivity activity;
    BandPhoneCountdownHandler(BandPhoneActivity bandphoneactivity) {
        activity=bandphoneactivity;
    }
        @SuppressWarnings("deprecation")
		@Override
        public void handleMessage(Message message) {
        	
            switch(message.what){
                case 1:
                    // Example: secondsLeft 42 shows the get_auth_code text followed by "(42)", and
                    // the button stays disabled.
                    if(activity.secondsLeft>0){
                        activity.submitButton.setText(activity.getResources().getString(R.string.get_auth_code)+"("+activity.secondsLeft+")");
                        activity.submitButton.setEnabled(false);
                        activity.submitButton.postInvalidate();
                        
                    } else {
                        activity.submitButton.setText(activity.getResources().getString(R.string.again_get_auth_code));
                        activity.submitButton.setEnabled(true);
                        activity.submitButton.postInvalidate();
                        // Resetting here lets the next countdown start again from 60 without any
                        // other setup.
                        activity.secondsLeft=60;
                        
                        // Both cancels are null-guarded and each clears the reference, so a
                        // further message at zero skips the cancel calls.
                        if (activity.timer != null) {
                            activity.timer.cancel();
                            BandPhoneActivity.clearTimer(activity);
                        }
                        if (activity.timerTask != null) {
                            activity.timerTask.cancel();
                            BandPhoneActivity.clearTimerTask(activity);
                        }
                        // The background is a skin-dependent drawable, looked up by its
                        // "_codebtnbg2" name suffix through ChartUtils.
                        activity.submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_codebtnbg2"));
                        
                    }
                    break;
                default:
                    break;
            }
        }
    }
