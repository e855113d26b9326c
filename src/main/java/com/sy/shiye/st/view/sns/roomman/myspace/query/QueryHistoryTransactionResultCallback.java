/*
 * Applies a finished request to QueryHistoryTransactionView: refresh replies refill the rows
 * through refreshList, later pages are appended, and page 1 binds a new adapter through showList;
 * success also sets loaded.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class QueryHistoryTransactionResultCallback implements MapHandler {
    final QueryHistoryTransactionView view;
    /**
     * Taken from loadData's argument; it chooses refreshList and keeps a failed refresh from
     * lowering pageIndex.
     */
    private final boolean refresh;

    QueryHistoryTransactionResultCallback(QueryHistoryTransactionView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap map) {
        // Any errorcode other than "444" stops both spinners and rolls a failed load-more's
        // pageIndex back, and loaded stays unchanged.
        if ("444".equals(((String)map.get("errorcode")))) {
            List list = (List)map.get("list_data1");
            if (refresh){
                QueryHistoryTransactionView.refreshList(view, list);
            }else if (view.pageIndex > 1)
                QueryHistoryTransactionView.appendList(view, list);
            else
                QueryHistoryTransactionView.showList(view, list);
            view.loaded = true;
            return;
        }
        // Reverses the load listener's increment: a failed page 4 leaves pageIndex at 3, so the
        // next load-more retries page 4.
        if (!refresh && view.pageIndex > 1)
            view.pageIndex--;
        view.refreshLayout.setRefreshing(false);
        view.refreshLayout.setLoading(false);
    }
}
