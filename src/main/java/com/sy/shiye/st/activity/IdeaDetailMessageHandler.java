package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class IdeaDetailMessageHandler extends Handler
{
	final IdeaDetailActivity activity;

	IdeaDetailMessageHandler(IdeaDetailActivity paramIdeaDetailActivity)
	{
		activity = paramIdeaDetailActivity;
	}

	/**
	 * Every message code goes to default, so all messages are ignored.
	 */
	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			return;
		}
	}
}
