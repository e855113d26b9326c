/*
 * Download-complete hook for PdfOpenTouchListener2. When the download ends, it closes the progress
 * dialog and opens pdfDir plus the URL's last path segment, which is the name the listener passed
 * to ApkDownloader.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

final class PdfOpenCallback implements ApkDownloadCompleteListener {
    /**
     * Back-reference to the creating listener; onComplete does not read it.
     */
    final PdfOpenTouchListener2 owner;
    private final BaseActivity activity;
    private final String[] urlParts;

    PdfOpenCallback(PdfOpenTouchListener2 owner, BaseActivity activity, String[] urlParts) {
        this.owner = owner;
        this.activity = activity;
        this.urlParts = urlParts;
    }
    @Override
    public final void onComplete() {
        // Any exception here shows the no-viewer message.
        try {
            // Dismissal comes first, so the dialog is closed before either the viewer opens or the
            // toast shows.
            this.activity.dismissProgressDialog();
            final Intent intent = IntentUtil.getPdfFileIntent(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(this.urlParts[this.urlParts.length - 1]).toString());
            if (intent != null) this.activity.startActivity(intent);
            else this.activity.showShortMsg("手机没有发现可打开pdf的软件");
        } catch (Exception e) {
            this.activity.showShortMsg("手机没有发现可打开pdf的软件");

        }
    }
}
