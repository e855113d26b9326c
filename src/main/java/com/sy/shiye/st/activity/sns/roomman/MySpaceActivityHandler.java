/*
 * Handler tied to the my-space activity and handed to three of its page fragments; handleMessage
 * ignores every message.
 */
package com.sy.shiye.st.activity.sns.roomman;

import android.os.Handler;
import android.os.Message;

final class MySpaceActivityHandler extends Handler
{
  final SNSRoomMySpaceActivity activity;

  MySpaceActivityHandler(SNSRoomMySpaceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
  }
}
