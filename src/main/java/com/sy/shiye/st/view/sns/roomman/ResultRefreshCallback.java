package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class ResultRefreshCallback implements MapConsumer {

    final MyOptionalView owner;

    ResultRefreshCallback(MyOptionalView view) {
        owner = view;
    }

    public final void accept(HashMap data) {
        try {
            // "data" holds a JSON string. Any "result" other than 1, including an empty or
            // non-numeric one, shows the server message.
            JSONObject json = new JSONObject((String) data.get("data"));
            if ("1".equals(JsonHelper.getStringOrEmpty(json, "result").trim())) {
                owner.loadOptional(false, true);
                // Unlike the delayed variant, what=16 is sent at once after the reload starts.
                owner.callbackHandler.sendEmptyMessage(16);
            } else {
                owner.mContext.showShortMsg((String) data.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
