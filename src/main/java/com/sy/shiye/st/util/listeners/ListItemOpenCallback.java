/*
 * Download-complete hook used by ListItemPdfClickListener. It closes the activity's progress
 * dialog, then asks IntentUtil for a PDF-viewer Intent and starts it. If no Intent is returned, it
 * shows a toast instead.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.IntentUtil;

final class ListItemOpenCallback implements ApkDownloadCompleteListener {

    /**
     * Back-reference to the listener that created this callback; onComplete does not read it.
     */
    final ListItemPdfClickListener owner;
    private final BaseActivity activity;
    private final String url;

    ListItemOpenCallback(ListItemPdfClickListener owner, BaseActivity activity, String url) {
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onComplete() {
        // An exception shows the no-viewer message.
        try {
            this.activity.dismissProgressDialog();
            // The path handed to getPdfFileIntent is the stored url string exactly as the listener
            // passed it in.
            final Intent intent = IntentUtil.getPdfFileIntent(this.url);
            if (intent != null) this.activity.startActivity(intent);
            else this.activity.showShortMsg("手机没有发现可打开pdf的软件");
        } catch (Exception e) {
            this.activity.showShortMsg("手机没有发现可打开pdf的软件");

        }
    }
}
