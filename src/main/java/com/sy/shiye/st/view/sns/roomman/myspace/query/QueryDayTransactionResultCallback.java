/*
 * Applies a finished request to QueryDayTransactionView: refresh results go to refreshList, later
 * pages go to appendList, and page 1 goes to bindList.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class QueryDayTransactionResultCallback implements MapHandler {
    final QueryDayTransactionView view;
    /**
     * Taken from loadData's argument; because of it, a failed refresh never lowers pageIndex.
     */
    private final boolean refresh;

    QueryDayTransactionResultCallback(QueryDayTransactionView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap map) {
        // Any errorcode other than "444" stops both spinners and rolls a failed load-more's
        // pageIndex back.
        if ("444".equals(((String)map.get("errorcode")))) {
            List list = (List)map.get("list_data1");
            if (refresh){
                QueryDayTransactionView.refreshList(view, list);
            }else if (view.pageIndex > 1)
                QueryDayTransactionView.appendList(view, list);
            else
                view.bindList(list);
            view.hasMore = true;
            return;
        }
        // Reverses the load listener's increment, so a failed page 2 leaves pageIndex at 1 and the
        // next load-more retries page 2.
        if (!refresh && view.pageIndex > 1)
            view.pageIndex--;
        view.refreshLayout.setRefreshing(false);
        view.refreshLayout.setLoading(false);
    }
}
