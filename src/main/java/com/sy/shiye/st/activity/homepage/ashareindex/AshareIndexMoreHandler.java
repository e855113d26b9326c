/*
 * Handler for the more-index activity; handleMessage reads message.what but takes no action for
 * any value.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.os.Handler;
import android.os.Message;

final class AshareIndexMoreHandler extends Handler {

	final AshareIndexMoreActivity activity;

	AshareIndexMoreHandler(AshareIndexMoreActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		int what = message.what;
	}
}
