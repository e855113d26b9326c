package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class AttentionCallback implements MapConsumer {

    final MyOptionalView owner;

    AttentionCallback(MyOptionalView view) {
        owner = view;
    }

    public final void accept(HashMap data) {
        try {
            // "data" holds a JSON string. A "result" that is not a number throws and is only
            // logged, so no message is shown.
            JSONObject json = new JSONObject((String) data.get("data"));
            if (Integer.parseInt(JsonHelper.getStringOrEmpty(json, "result")) == 1) {
                owner.loadOptional(false, true);
                // The channel name is set only after a successful result (1).
                AppConfig.setChannelName("attention");
            } else {
                owner.mContext.showShortMsg((String) data.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
