/*
 * Handles an error reply for the data screen. It acts only on error code 444, storing the returned
 * cookie list through HttpUtil and then showing list_data1 in the list; other codes are ignored.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

final class ProfessionDataErrorCallback implements MapHandler {
    final ProfessionDataActivity activity;
    ProfessionDataErrorCallback(ProfessionDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap resultMap) {
        String errorCode = (String)resultMap.get("errorcode");
        if("444".equals(errorCode))
        {
            List<String> cookieList =
                    (List<String>)resultMap.get(
                            "list_data2");

            HttpUtil.setCookieList(cookieList);

            ProfessionDataActivity.setListAdapter(activity, 
                    (List<HashMap>) resultMap.get(
                            "list_data1"));
        }
    }
}
