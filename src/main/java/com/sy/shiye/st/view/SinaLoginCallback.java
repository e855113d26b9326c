/*
 * Callback run after Weibo authorization. It ignores the result map and shares the "#视野#"-prefixed
 * title, summary, URL and image of the ShareDialog2 reached through owner.owner, with
 * SinaShareRetryCallback handling failure.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ResultCallback;
import com.sy.shiye.st.util.share.SinaSendMsgUtil;

import java.util.HashMap;

final class SinaLoginCallback implements ResultCallback {
    final ShareOptionClickListener owner;

    private final BaseActivity activity;

    SinaLoginCallback(ShareOptionClickListener owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onResult(
            @SuppressWarnings("unused") final HashMap objectHashMap) {
        SinaSendMsgUtil sawb = new SinaSendMsgUtil(activity);
        System.out.println("SinaWBUtil");
        sawb.shareText("#视野#" + owner.owner.title,
                owner.owner.summary, owner.owner.targetUrl,
                owner.owner.imageUrl,
                new SinaShareRetryCallback(this, activity));
    }
}
