package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class LoadMoreListener2 implements ActionCallback {
    LoadMoreListener2(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onComplete() {
        // showType "2" makes NoticeListCallback pass results to appendListData instead of setList.
        activity.showType = "2";
        activity.loadNews(false, false);
    }
}
