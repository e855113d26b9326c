/*
 * Load-more hook invoked through the refresh layout's load listener. It advances pageNum and
 * requests that page in non-refresh mode with no dialog, so the callback appends the rows.
 */
package com.sy.shiye.st.view.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class OnwChanageLoadMoreListener implements ActionCallback {
    final BigDataOnwChanageView owner;

    OnwChanageLoadMoreListener(BigDataOnwChanageView owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.pageNum++;
        owner.requestData(false, false);
    }
}
