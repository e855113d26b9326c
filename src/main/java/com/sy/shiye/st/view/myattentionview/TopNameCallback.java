/*
 * Handles the result of a company list request when "errorcode" is "444". An empty or missing
 * "topName" list clears the rows and hides the headers. A non-empty list sets the sort header text
 * and binds or refreshes the rows from "list_data2" to "list_data4", depending on the refresh
 * flag. Afterwards it may post a guide message, activates the loader, flags a pending update and
 * records the time; the refresh spinner stops for every result.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;
import android.os.Message;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class TopNameCallback implements MapHandler {
    final MyViewCompanyView view;
    private final boolean refresh;

    TopNameCallback(MyViewCompanyView myViewCompanyView, boolean refresh) {
        this.view = myViewCompanyView;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            try {
                ArrayList arrayList = (ArrayList) hashMap.get("topName");
                // A missing "topName", as when parsing failed, is treated like an empty list: rows
                // are cleared, the adapter is removed and the headers are hidden.
                if (arrayList == null || arrayList.size() == 0) {
                    this.view.dataList.clear();
                    MyViewCompanyView.parentHandler.sendEmptyMessage(512);
                    this.view.listView.setAdapter(null);
                    this.view.headerScrollView.setVisibility(View.GONE);
                    this.view.sortHeaderView.setVisibility(View.GONE);
                } else {
                    MyViewCompanyView.parentHandler.sendEmptyMessage(513);
                    Iterator it = arrayList.iterator();
                    // Each name replaces the text before it, so the header shows the last top
                    // name.
                    while (it.hasNext()) {
                        this.view.sortHeaderView.setText((String) it.next());
                    }
                    // Both paths receive the tab titles, the row values and the first names, in
                    // that order.
                    if (this.refresh) {
                        MyViewCompanyView.refreshCompanies(this.view, (List) hashMap.get("list_data2"), (List) hashMap.get("list_data3"), (List) hashMap.get("list_data4"));
                    } else {
                        this.view.bindCompanies((List) hashMap.get("list_data2"), (List) hashMap.get("list_data3"), (List) hashMap.get("list_data4"));
                    }
                    this.view.headerScrollView.setVisibility(View.VISIBLE);
                    this.view.sortHeaderView.setVisibility(View.VISIBLE);
                }
                // Message 1090 with arg1 2 is sent only when the stored "FRIST_INDEX_8" value is
                // not 99 and topName has entries.
                if (!(SharedPrefsUtil.getInt2(this.view.mContext.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_8") == 99 || arrayList == null || arrayList.size() == 0)) {
                    Message message = Message.obtain();
                    message.arg1 = 2;
                    message.what = 1090;
                    MyViewCompanyView.parentHandler.sendMessage(message);
                }
                // The loader, pending flag and lastTime are set for both empty and non-empty
                // results, unless an earlier step threw.
                if (this.view.loader != null) {
                    this.view.loader.setActive(true);
                }
                this.view.setPendingUpdate(true);
                this.view.lastTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is outside the errorcode check, so the spinner also stops for other codes and after
        // a caught exception.
        this.view.refreshLayout.setRefreshing(false);
    }
}
