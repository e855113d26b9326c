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
            // "data" holds a JSON string. A "result" that is not a number throws and is only
            // logged, so no message is shown.
            JSONObject json = new JSONObject((String) data.get("data"));
            if (Integer.parseInt(JsonHelper.getStringOrEmpty(json, "result")) == 1) {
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
