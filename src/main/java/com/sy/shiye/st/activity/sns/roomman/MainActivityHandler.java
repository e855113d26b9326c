/*
 * Handler tied to the room manager main activity and given to some of its page fragments;
 * handleMessage ignores every message.
 */
package com.sy.shiye.st.activity.sns.roomman;

import android.os.Handler;
import android.os.Message;

final class MainActivityHandler extends Handler
{
  final SNSRoomManMainActivity activity;

  MainActivityHandler(SNSRoomManMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
  }
}
