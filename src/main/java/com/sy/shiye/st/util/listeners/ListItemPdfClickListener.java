/*
 * Item-click handler for a list of maps. The clicked row's "url" is run through
 * CryptoUtils.digestHex to name a cached file under AppConfig.pdfDir. If that file exists, a PDF
 * Intent is started; otherwise ApkDownloader fetches the url into that name, and
 * ListItemOpenCallback opens it when the download finishes.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

final class ListItemPdfClickListener implements AdapterView.OnItemClickListener {

    /**
     * Each element must be a HashMap with a String "url". The click position indexes the list
     * directly, so the list order must match the adapter's order.
     */
    private final List listData;
    private final BaseActivity activity;

    ListItemPdfClickListener(List listData, BaseActivity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView adapterview, final View view, final int position, final long id) {
        final String s = (String) ((HashMap) this.listData.get(position)).get("url");
        // The cache name depends on the whole url, unlike the last-segment naming used by the
        // other PDF listeners in this package.
        if (new File(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(CryptoUtils.digestHex(s, false)).toString()).exists()) {
            try {
                // As in the callback, the Intent is built from s itself rather than from the
                // hashed local path checked above.
                final Intent intent = IntentUtil.getPdfFileIntent(s);
                if (intent != null) this.activity.startActivity(intent);
                else this.activity.showShortMsg("手机没有发现可打开该类型的软件");
            } catch (Exception e) {
                this.activity.showShortMsg("手机没有发现可打开该类型的软件");
            }
        } else {
            // The same digest is passed as the download's file name, so the next click on this row
            // finds the file and takes the branch above.
            new ApkDownloader(this.activity, CryptoUtils.digestHex(s, false), s, new ListItemOpenCallback(this, this.activity, s));
        }
    }
}
