/*
 * handleMessage is empty, so messages sent to this handler are ignored, though posted Runnables
 * still run.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.os.Handler;
import android.os.Message;

final class AshareIndexMainHandler extends Handler {

	final AshareIndexMainActivity activity;

	AshareIndexMainHandler(AshareIndexMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
	}
}
