package com.sy.shiye.st.view.usnews;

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

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    final USNoticeView noticeView;

    NoticeItemClickListener(USNoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    	// Clicks before any data arrives, or on an empty list, do nothing.
    	if (noticeView.dataList == null || noticeView.dataList.size() == 0) {
            return;
        }
        @SuppressWarnings({ "rawtypes", "unchecked" })
		HashMap map = (HashMap) noticeView.dataList.get(position);
        String url = (String) map.get("url");
        // The local file name is the hex digest of the URL, so the same URL always maps to the
        // same cached file.
        String fileName = AppConfig.pdfDir + CryptoUtils.digestHex(url, false);

        File pdfFile = new File(fileName);
        // An existing file is opened directly. Otherwise it is downloaded under the same digest
        // name and opened once the download completes.
        if (pdfFile.exists()) {
            Intent intent = IntentUtil.getPdfFileIntent(url);
            // Any failure while launching the viewer is swallowed.
            try {
                if (null != intent) {
                    noticeView.startActivity(intent);
                } else {
                    ((BaseActivity) noticeView.getActivity()).showShortMsg("手机没有发现可打开该类型的软件");
                }
            } catch (Exception e) {
            }
        } else {
            new ApkDownloader((BaseActivity) noticeView.getActivity(),
                    CryptoUtils.digestHex(url, false), (String) map.get("url"),
                    new PdfDownloadCallback(this, url));
        }
    }
}
