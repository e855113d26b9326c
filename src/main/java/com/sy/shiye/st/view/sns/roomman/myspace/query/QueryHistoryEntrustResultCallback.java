package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class QueryHistoryEntrustResultCallback implements MapHandler {
    final QueryHistoryEntrustView view;
    private final boolean refresh;

    QueryHistoryEntrustResultCallback(QueryHistoryEntrustView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap map) {
        // Any errorcode other than "444" stops both spinners and rolls a failed load-more's
        // pageIndex back.
        if ("444".equals(((String)map.get("errorcode")))){
            List list = (List)map.get("list_data1");
            // Refresh merges, pageIndex above 1 appends, and otherwise applyList binds a new list.
            if (refresh){
                QueryHistoryEntrustView.refreshList(view, list);
            }else if (view.pageIndex > 1)
                QueryHistoryEntrustView.appendList(view, list);
            else
                QueryHistoryEntrustView.applyList(view, list);
            view.hasMore = true;
            return;
        }
        if (!refresh && view.pageIndex > 1)
            view.pageIndex--;
        view.refreshLayout.setRefreshing(false);
        view.refreshLayout.setLoading(false);
    }
}
