/*
 * Click handler that requests the industry data again through IndustryActivity.postIndustryInfo.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IndustryRefreshClickListener implements View.OnClickListener {
  final IndustryActivity activity;

  IndustryRefreshClickListener(IndustryActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    IndustryActivity.postIndustryInfo(this.activity);
  }
}
