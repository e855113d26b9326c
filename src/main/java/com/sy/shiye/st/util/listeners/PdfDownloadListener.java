package com.sy.shiye.st.util.listeners;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

/**
 * Runs after the download. It closes the progress dialog and opens the saved file by the same
 * last-segment name PdfClickListener derived. Any exception shows the no-viewer message.
 */
final class PdfDownloadListener implements ApkDownloadCompleteListener {
    private final BaseActivity activity;
    private final String[] strArr;

    PdfDownloadListener(PdfClickListener pdfClickListener, BaseActivity activity, String[] strArr) {
        this.activity = activity;
        this.strArr = strArr;
    }

    @Override
    public void onComplete() {
        try {
            activity.dismissProgressDialog();
            Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + strArr[strArr.length - 1]);
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                activity.showShortMsg("手机没有发现可打开pdf的软件");
            }
        } catch (Exception e) {
            activity.showShortMsg("手机没有发现可打开pdf的软件");
        }
    }
}
