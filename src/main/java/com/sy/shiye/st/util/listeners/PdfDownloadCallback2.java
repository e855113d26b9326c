/*
 * Download-complete callback that PdfOpenClickListener hands to ApkDownloader. When the download
 * ends, it dismisses the progress dialog and opens the file saved under AppConfig.pdfDir, named by
 * the last URL path segment. A null intent and any exception both end in the same short "no PDF
 * app" message.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

/**
 * PDF下载完成回调实现类
 * 功能：处理PDF文件下载完成后的操作
 * 下载完成后自动打开PDF文件
 */
final class PdfDownloadCallback2 implements ApkDownloadCompleteListener {

    final PdfOpenClickListener owner;
    private final BaseActivity activity;
    private final String[] pathSegments;

    /**
     * 构造函数
     * @param owner PDF打开点击监听器实例
     * @param activity 基础Activity
     * @param pathSegments URL路径分段
     */
    PdfDownloadCallback2(PdfOpenClickListener owner, BaseActivity activity, String[] pathSegments) {
        this.owner = owner;
        this.activity = activity;
        this.pathSegments = pathSegments;
    }

    @Override
    public void onComplete() {
        try {
            // The progress dialog is dismissed first, so it closes even if opening the file fails.
            activity.dismissProgressDialog();

            // Rebuilds the local path the same way the click listener did: segments ending in
            // "r.pdf" give pdfDir + "r.pdf".
            Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + pathSegments[pathSegments.length - 1]);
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
