/*
 * Finishes NewViewDetailActivity with result code 214, handing back the counts that changed.
 * goodFlag and position are always included; readCount and rpCount are added only when their
 * changed flags are set, so the caller gets no such extra for an unchanged count.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

/** Returns results to calling activity with modified counts. */
final class ResultReturnListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  
  ResultReturnListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent();
    
    if (activity.readCountChanged) {
      intent.putExtra("readCount", activity.readCount);
    }
    if (activity.rpCountChanged) {
      intent.putExtra("rpCount", activity.rpCount);
    }
    
    intent.putExtra("goodFlag", activity.goodFlag);
    intent.putExtra("position", activity.position);
    activity.setResult(214, intent);
    activity.finish();
  }
}
