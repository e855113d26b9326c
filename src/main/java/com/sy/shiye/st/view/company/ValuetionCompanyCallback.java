/*
 * On code "444", passes the comparison data, trade name, moduleKey, iconFlag and helpUrl from the
 * parsed map, along with the view's extraText, to showCompareChart. Any of the map values is null
 * when parsing failed; other codes are ignored.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ValuetionCompanyCallback implements MapHandler {
    final ValuetionView view;

    ValuetionCompanyCallback(ValuetionView view) {
        this.view = view;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            view.showCompareChart((String)map.get("list_data1"), 
            		(String)map.get("tradeName"), (String)map.get("moduleKey"),
                   (String)map.get("iconFlag"), view.extraText, (String)map.get("helpUrl"));
        }
    }
}
