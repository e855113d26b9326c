/*
 * Handles a transformed response map. When its list_data1 entry holds at least one item, it passes
 * the list to HttpUtil.setCookieList, stores an empty user phone and shows the owner's picker for
 * the activity.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class GroupDataLoadCallback implements MapHandler {
    private final BaseActivity activity;

    final GroupPickerDialog owner;

    GroupDataLoadCallback(GroupPickerDialog owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        try {
            List list = (List) map.get("list_data1");
            // A missing or empty list returns quietly and the picker stays hidden. Any exception,
            // such as a value that is not a List, is only printed.
            if ((list != null) && (list.size() != 0)) {
                HttpUtil.setCookieList(list);
                AppConfig.setUserPhone("");
                owner.showDialog(activity);
                return;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
