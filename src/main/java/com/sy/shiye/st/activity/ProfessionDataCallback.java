/*
 * Stores the profession list from "list_data1" on CompleteUserInfoForWxActivity; on a first load
 * (isRefresh false) it also opens the picker dialog with that list.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessionDataCallback implements MapHandler {
    final CompleteUserInfoForWxActivity activity;
    private final boolean isRefresh;

    ProfessionDataCallback(CompleteUserInfoForWxActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // The list is stored even on refresh, so ProfessionWheelListener reads the newest data.
        activity.professionList = (List) hashmap.get("list_data1");
        if (!isRefresh) {
            CompleteUserInfoForWxActivity.showProfessionDialog(activity, activity.professionList);
        }
    }
}
