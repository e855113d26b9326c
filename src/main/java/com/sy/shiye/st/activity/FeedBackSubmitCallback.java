/*
 * Shows the server's msgtxt for every feedback response. Only when code parses to 1 does it also
 * close the feedback screen.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class FeedBackSubmitCallback
    implements MapConsumer
{
    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

	@Override
	public final void accept(HashMap hashmap)
    {
        // A missing or non-numeric code makes parseInt throw before any message is shown.
        if(Integer.parseInt((String)hashmap.get("code")) == 1)
        {
            activity.showShortMsg((String)hashmap.get("msgtxt"));
            activity.finish();
        } else
        {
            activity.showShortMsg((String)hashmap.get("msgtxt"));
        }
    }
}
