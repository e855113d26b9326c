/*
 * Handles the reply to the add-stock post that IndustryExpandableAdapter.addStock makes. It parses
 * the reply's "data" string as JSON and reads "result" as an integer. On 1 it shows a message,
 * sets the channel name to "attention", and sends message 1 with the group and child positions to
 * the adapter's handler. Any other number shows the reply's "msgtxt" instead.
 */
package com.sy.shiye.st.adapter.industry;

import android.os.Bundle;
import android.os.Message;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class AddStockCallback implements MapConsumer {
    final IndustryExpandableAdapter adapter;
    private final BaseActivity activity;
    private final int groupPosition;
    private final int childPosition;

    AddStockCallback(IndustryExpandableAdapter adapter,
	    BaseActivity activity, int i, int j) {
	this.adapter = adapter;
	this.activity = activity;
	groupPosition = i;
	childPosition = j;
    }

    @Override
    public final void accept(HashMap map) {
	try {
	    JSONObject jsonobject = new JSONObject((String) map.get("data"));
	    String s = JsonHelper.getStringOrEmpty(jsonobject, "result");
	    // An empty or non-numeric result makes parseInt throw. The catch below only prints it, so
	    // the user sees no message.
	    int i = Integer.parseInt(s);
	    if (i == 1) {
		activity.showShortMsg("添加关注");
		AppConfig.setChannelName("attention");
		Message msg = Message.obtain();
		Bundle data = new Bundle();
		data.putInt("groupPosition", groupPosition);
		data.putInt("childPosition", childPosition);
		msg.setData(data);
		msg.what = 1;
		// The positions travel in the Bundle so the handler can tell which company row the add
		// applied to.
		adapter.handler.sendMessage(msg);
	    } else {

		adapter.baseActivity.showShortMsg((String) map.get("msgtxt"));

	    }
	} catch (Exception exception) {
	    exception.printStackTrace();
	}
    }
}
