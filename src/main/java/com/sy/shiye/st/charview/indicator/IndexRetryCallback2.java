/*
 * When a response map reports errorcode "444" and the owner's trendJson is non-null and non-empty,
 * redraws from that JSON through StockIndicatorView.parseAsiData.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class IndexRetryCallback2 implements MapHandler {

  private final BaseActivity activity;

  final StockIndicatorView owner;

  IndexRetryCallback2(StockIndicatorView view, BaseActivity baseActivity) {

    owner = view;
    activity = baseActivity;
  }

  @Override
  public final void handle(HashMap map1) {
    if ("444".equals(map1.get("errorcode")) && owner.trendJson != null
        && owner.trendJson.length() != 0) {
      try {
        StockIndicatorView.parseAsiData(owner, activity, owner.trendJson);
        // Marked loaded only after parsing returns; if parsing throws, the owner is not marked.
        owner.markDataLoaded();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
