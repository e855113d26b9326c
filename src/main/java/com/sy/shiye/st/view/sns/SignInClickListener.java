/*
 * A tap on the sign-in control calls loadRoomDetail on the points view, and no other state is
 * touched here.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class SignInClickListener implements View.OnClickListener {
 SignInClickListener(SNSIntegralView v) {
  this.view = v;
 }

 @Override
 public final void onClick(View v) {
  this.view.loadRoomDetail();
 }

 final SNSIntegralView view;
}
