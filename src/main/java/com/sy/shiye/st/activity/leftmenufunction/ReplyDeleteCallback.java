package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

/** Handles a request response: refreshes the view or shows the error message. */
final class ReplyDeleteCallback implements MapConsumer {
  final NewViewDetailActivity activity;
  
  ReplyDeleteCallback(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(HashMap map) {
    // Expects a non-null map with a numeric code. Code 1 refreshes the view; any other code shows
    // msgtxt.
    int code = Integer.parseInt((String) map.get("code"));
    
    if (code == 1) {
      activity.markReadCountChanged();
    } else {
      activity.showShortMsg((String) map.get("msgtxt"));
    }
  }
}
