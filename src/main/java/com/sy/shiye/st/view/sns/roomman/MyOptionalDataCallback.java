/*
 * Applies a parsed optional-stock list result to the view when the code is "444". An empty header
 * list clears the list adapter, hides the header and sends message 512. Otherwise it sends 513,
 * binds or appends the three column lists and shows the header. In both cases it may send a
 * first-time-guide message, re-enables the loader, locks scrolling and records the update time.
 * The refresh spinner is stopped for every result, whatever its code.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.View;
import android.os.Message;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class MyOptionalDataCallback implements MapHandler {

    final MyOptionalView view;
    /**
     * Set by the caller: true routes the lists to updateLists, and false routes them to bindLists.
     */
    private final boolean appendMode;

    MyOptionalDataCallback(MyOptionalView view, boolean appendMode) {
        this.view = view;
        this.appendMode = appendMode;
    }

    @Override
    public final void handle(HashMap map) {
        String resultCode = (String) map.get("errorcode");
        if ("444".equals(resultCode)) {
            try {
                ArrayList topNames = (ArrayList) map.get("topName");
                // An absent or empty header list clears the adapter and hides the header row.
                if (topNames == null || topNames.size() == 0) {
                    MyOptionalView.callbackHandler.sendEmptyMessage(512);
                    view.listView.setAdapter(null);
                    view.headerScrollView.setVisibility(View.GONE);
                    view.headerText.setVisibility(View.GONE);
                } else {
                    MyOptionalView.callbackHandler.sendEmptyMessage(513);
                    // Each header name overwrites headerText, so only the last one remains shown.
                    // A map from CompanyListParser holds at most one name in "topName".
                    Iterator iterator = topNames.iterator();
                    while (iterator.hasNext()) {
                        String tab = (String) iterator.next();
                        view.headerText.setText(tab);
                    }
                    if (appendMode) {
                        view.updateLists((List) map.get("list_data2"), (List) map.get("list_data3"),
                                (List) map.get("list_data4"));
                    } else {
                        view.bindLists((List) map.get("list_data2"), (List) map.get("list_data3"),
                                (List) map.get("list_data4"));
                    }
                    view.headerScrollView.setVisibility(View.VISIBLE);
                    view.headerText.setVisibility(View.VISIBLE);
                }
                // Message 1090 with arg1 2 is sent only when headers exist and the int stored as
                // "FRIST_INDEX_8" under "FRIST_TIME_INFO" is not 99.
                if (SharedPrefsUtil.getInt2(view.mContext.getApplicationContext(), "FRIST_TIME_INFO",
                        "FRIST_INDEX_8") != 99 && topNames != null && topNames.size() != 0) {
                    Message msg = Message.obtain();
                    msg.arg1 = 2;
                    msg.what = 1090;
                    MyOptionalView.callbackHandler.sendMessage(msg);
                }
                if (view.loader != null) {
                    view.loader.setActive(true);
                }
                view.setScrollLocked(true);
                view.lastUpdateTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Placed outside the try, so it runs for every code and even after an exception.
        view.refreshLayout.setRefreshing(false);
    }
}
