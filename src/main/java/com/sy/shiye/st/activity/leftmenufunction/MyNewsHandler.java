/*
 * Dispatches messages for MyNewsActivity by their what code. 10 and 11 add or remove a message id
 * in cachedList, 13 updates one item's clickCount, 14 and 15 pass an id and arg1 to the close and
 * cancel-close calls, and 16 marks one message read. Unknown codes are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class MyNewsHandler extends Handler {

    final MyNewsActivity activity;

    MyNewsHandler(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                // The contains check keeps duplicates out of cachedList, so the joined id strings
                // built from it list each id once.
                if (!activity.cachedList.contains((String) message.obj)) activity.cachedList.add((String) message.obj);
                break;
            case 11:
                if (activity.cachedList.contains((String) message.obj)) activity.cachedList.remove((String) message.obj);
                break;
            case 13: {
                // position and clickCount arrive in the Bundle as strings; a position past the end
                // of the list is skipped, and an empty clickCount is stored as "0".
                int position = Integer.parseInt(message.getData().getString("position"));
                if (activity.newsList != null && activity.newsList.size() > position) {
                    HashMap map = (HashMap) activity.newsList.get(position);
                    String clickCount = message.getData().getString("clickCount");
                    map.put("clickCount", CommonUtils.isEmpty(clickCount) ? "0" : clickCount);
                }
                break;
            }
            case 14:
                activity.closeUserMessages((String) message.obj, message.arg1);
                break;
            case 15:
                activity.cancelCloseUserMessages((String) message.obj, message.arg1);
                break;
            case 16:
                try {
                    int position = message.arg1;
                    String messageId = (String) message.obj;
                    activity.markMessageRead(messageId);
                    // This is the same bound as size() > position: with 5 items, positions 0 to 4
                    // pass. readFlag is then set on the local item and the adapter is redrawn.
                    if (activity.newsList != null && activity.newsList.size() - 1 >= position) {
                        ((HashMap) activity.newsList.get(position)).put("readFlag", "1");
                        activity.adapter.notifyDataSetChangedAndClearCachedViews();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
