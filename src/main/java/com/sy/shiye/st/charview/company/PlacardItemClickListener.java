/*
 * Handles a tap on one announcement in the list: it opens the PDF named by the item's URL if that
 * file is already in AppConfig.pdfDir, and otherwise starts a download whose callback opens it
 * afterwards. The local file name is always the last "/"-separated segment of the URL.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

final class PlacardItemClickListener implements AdapterView.OnItemClickListener {
   final PlacardListTask panel;
   private final List result;
   private final BaseActivity mContext;

   PlacardItemClickListener(PlacardListTask panel, List result, BaseActivity ctx) {
      this.panel = panel;
      this.result = result;
      this.mContext = ctx;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // position indexes the same list that PlacardListTask gave the adapter, so the item order
      // must match that list.
      HashMap item = (HashMap)this.result.get(position);
      String url = (String)item.get("url");
      String[] urlParts = url.split("/");
      // The last URL segment is the cache key; two URLs ending in the same file name map to the
      // same local file.
      File pdfFile = new File(AppConfig.pdfDir + urlParts[urlParts.length - 1]);
      if(pdfFile.exists()) {
         String pdfDir = AppConfig.pdfDir;
         Intent openIntent = IntentUtil.getPdfFileIntent(pdfDir + urlParts[urlParts.length - 1]);

         try {
            if(openIntent != null) {
               this.mContext.startActivity(openIntent);
            } else {
               this.mContext.showShortMsg("手机没有发现可打开pdf的软件");
            }
         } catch (Exception e) {
            // A failed launch of an existing file is ignored without any message.
            ;
         }
      } else {
         // 本地不存在时先下载，完成后再打开
         BaseActivity ctx = this.mContext;
         String downloadUrl = (String)item.get("url");
         // The downloader saves under the same last segment, and PdfDownloadCallback rebuilds the
         // path from urlParts, so the file found after download matches the one checked above.
         new ApkDownloader(ctx, urlParts[urlParts.length - 1], downloadUrl,
                           new PdfDownloadCallback(this, this.mContext, urlParts));
      }

   }
}
