/*
 * Completion callback for a PDF download. It closes the activity's progress dialog, then tries to
 * open the saved file with a PDF-viewing intent, showing a short message when no intent is
 * available.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

final class PdfDownloadCallback implements ApkDownloadCompleteListener {
    final PdfOpenTouchListener outer;
    private final BaseActivity activity;
    private final String[] urlParts;

    PdfDownloadCallback(PdfOpenTouchListener outer, BaseActivity activity, String[] urlParts) {
        this.outer = outer;
        this.activity = activity;
        this.urlParts = urlParts;
    }

    @Override
    public final void onComplete() {
        try {
            // The dialog is dismissed first, so it closes even when opening the file fails.
            activity.dismissProgressDialog();
            // The file name is the last element of the split URL, the same name
            // PdfOpenTouchListener checks for on disk. Any exception while building or starting
            // the intent shows the same message as a null intent.
            Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + urlParts[urlParts.length - 1]);
            if (null != intent) {
                activity.startActivity(intent);
            } else {
                activity.showShortMsg("手机没有发现可打开pdf的软件");
            }
        } catch (Exception e) {
            activity.showShortMsg("手机没有发现可打开pdf的软件");
        }
    }
}
