/*
 * Handler for the idea detail screen whose handleMessage ignores every message, because the switch
 * has only a default branch.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class IdeaDetailMessageHandler extends Handler
{
	final IdeaDetailActivity activity;

	IdeaDetailMessageHandler(IdeaDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			return;
		}
	}
}
