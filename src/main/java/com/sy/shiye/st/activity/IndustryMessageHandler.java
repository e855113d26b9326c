package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class IndustryMessageHandler extends Handler
{
	final IndustryActivity activity;

	IndustryMessageHandler(IndustryActivity paramIndustryActivity)
	{
		activity = paramIndustryActivity;
	}

	public final void handleMessage(Message paramMessage)
	{
		// In "valid", what 4 marks a logo as followed and 5 as unfollowed. The value is the logo's
		// index in logoList, not a flag. A missing key gives index 0.
		switch (paramMessage.what)
		{
		case 4:
		{
			Integer[] arrayOfInteger = new Integer[1];
			arrayOfInteger[0] = paramMessage.getData().getInt("valid");
			new IndustryAttentionOnTask(this)
					.execute(arrayOfInteger);
			break;
		}
		case 5:
		{
			Integer[] arrayOfInteger1 = new Integer[1];
			arrayOfInteger1[0] = paramMessage.getData().getInt("valid");
			//执行AsyncTask
			new IndustryAttentionOffTask(this).execute(arrayOfInteger1);
			break;
		}
		default:
			break;
		}
	}
}
