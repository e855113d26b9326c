/*
 * Opens the answer editor for a question through ActivityNav's for-result call, passing the room
 * owner id and the question's askId.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class QaReplyClickListener implements View.OnClickListener {

  private final BaseActivity activity;

  private final String roomManId;

  private final HashMap itemMap;

  QaReplyClickListener(BaseActivity activity, String roomManId, HashMap itemMap) {
    this.activity = activity;
    this.roomManId = roomManId;
    this.itemMap = itemMap;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, SnsAnswerEditActivity.class);
    // flag is always "1", and 216 is passed as the request code; a missing askId is sent as null.
    ActivityNav.startActivityForResultWithExtras(activity, intent,
        new String[] {"flag", "roomManId", "askId"}, new String[] {"1", roomManId,
            (String) itemMap.get("askId")}, false,
        216);
  }
}
