/*
 * NoticeItemClickListener creates this download-complete listener with the local PDF path. After
 * the progress dialog closes, IntentUtil is asked for a viewer intent for that path, which the
 * notice fragment then starts. When no intent comes back, a message is shown instead. Any
 * exception thrown during this is caught and ignored.
 */
package com.sy.shiye.st.view.usnews;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.IntentUtil;

/**
 * Runs when a notice PDF has finished downloading. It closes the progress dialog, then opens the
 * saved file.
 */
final class PdfDownloadCallback implements ApkDownloadCompleteListener {

    final NoticeItemClickListener parent;

    private final String path;

    PdfDownloadCallback(NoticeItemClickListener parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public final void onComplete() {
        try {
            ((BaseActivity) parent.noticeView.getActivity()).dismissProgressDialog();
            Intent intent = IntentUtil.getPdfFileIntent(path);
            if (null != intent) {
                parent.noticeView.startActivity(intent);
            } else {
                ((BaseActivity) parent.noticeView.getActivity()).showShortMsg("手机没有发现可打开pdf的软件");
            }
        } catch (Exception e) {
        }
    }
}
