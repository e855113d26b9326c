/*
 * Consumes every touch on the view it is attached to by returning true, so neither that view's own
 * touch handling nor its parents receive the event.
 */
package com.sy.shiye.st.view.sns;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
 TouchConsumeListener(SNSGroupChatingView view) {
  this.view = view;
 }

 @Override
 public final boolean onTouch(View v, MotionEvent event) {
  return true;
 }

 final SNSGroupChatingView view;
}
