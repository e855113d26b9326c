/*
 * Handles the group-list response after GroupDataParser has run. With no groups under list_data1
 * it returns and no dialog appears. Otherwise it caches the list in HttpUtil, empties AppConfig's
 * user phone so the next picker reuses that cache, and opens the picker dialog.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class GroupDataCallback implements MapHandler {
    final FileGroupPicker owner;

    private final BaseActivity activity;

    GroupDataCallback(FileGroupPicker owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public final void handle(final HashMap maps) {
        try {
            List<HashMap> list1 = (List<HashMap>) maps.get("list_data1");
            if (list1 == null || list1.size() == 0) {
                return;
            }

            HttpUtil.setCookieList(list1);
            AppConfig.setUserPhone("");
            owner.showGroupDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
