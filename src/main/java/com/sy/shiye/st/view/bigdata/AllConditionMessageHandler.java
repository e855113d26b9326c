/*
 * Receives row state changes posted to the fragment's messageHandler and updates that row's
 * addFlag, using arg1 as the row index. After any message, including unknown codes, the adapter is
 * told to redraw.
 */
package com.sy.shiye.st.view.bigdata;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class AllConditionMessageHandler extends Handler {
    final BigDataAllConditionView owner;

    AllConditionMessageHandler(BigDataAllConditionView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 100 sets addFlag to "1" and code 111 sets it to "0". An index at or past the
            // end is ignored: for example, arg1 = 5 with 3 rows changes nothing.
            case 100:
                // 标记为已添加
                if (owner.dataList != null && owner.dataList.size() > msg.arg1) {
                    ((HashMap)owner.dataList.get(msg.arg1)).put("addFlag", "1");
                }
                break;
            case 111:
                // 标记为未添加
                if (owner.dataList != null && owner.dataList.size() > msg.arg1) {
                    ((HashMap)owner.dataList.get(msg.arg1)).put("addFlag", "0");
                }
                break;
            default:
                break;
        }
        // The adapter exists here because setData creates it before handing this handler to it.
        owner.adapter.notifyDataSetChangedAndClearCachedViews();
    }
}
