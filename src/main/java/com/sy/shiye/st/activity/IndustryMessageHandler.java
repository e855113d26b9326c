/*
 * Routes follow-state changes for single logos. Message 4 starts IndustryAttentionOnTask and 5
 * starts IndustryAttentionOffTask, each with a one-element index array. Other message codes are
 * ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class IndustryMessageHandler extends Handler
{
	final IndustryActivity activity;

	IndustryMessageHandler(IndustryActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 4:
		{
			Integer[] indexes = new Integer[1];
			// The logo index travels under the bundle key "valid". Bundle.getInt returns 0 when
			// the key is absent, so a missing value targets the first logo.
			indexes[0] = msg.getData().getInt("valid");
			new IndustryAttentionOnTask(this)
					.execute(indexes);
			break;
		}
		case 5:
		{
			Integer[] indexes = new Integer[1];
			indexes[0] = msg.getData().getInt("valid");
			//执行AsyncTask
			new IndustryAttentionOffTask(this).execute(indexes);
			break;
		}
		default:
			break;
		}
	}
}
