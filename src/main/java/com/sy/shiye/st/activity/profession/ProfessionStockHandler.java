/*
 * Handles two messages for the stock screen: 111 sets one stock's valid flag to 1 and refreshes
 * the list, and 0 reloads stocks with the trimmed search text; other codes are ignored.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class ProfessionStockHandler extends Handler {
    final ProfessionStockActivity activity;
    ProfessionStockHandler(ProfessionStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 111:
                if(activity.adapter != null)
                {
                    // arg1 is the row index; for example, arg1 3 with 4 stocks updates row 3, and
                    // with 3 stocks the message is ignored.
                    if(activity.stocks != null && activity.stocks.size() > msg.arg1)
                    {
                        HashMap map = (HashMap) activity.stocks.get(msg.arg1);
                        map.put("valid", "1");
                        activity.adapter.notifyDataSetChangedAndClearCachedViews();
                    }
                }
                break;
            case 0:
                activity.loadStocks(true, activity.searchEdit.getText().toString().trim());
                break;
        }
    }
}
