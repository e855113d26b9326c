/*
 * Runs once a PDF download ends: it closes the progress dialog, then tries to open the downloaded
 * file with a PDF-viewing intent. The file is looked up in AppConfig.pdfDir under the last segment
 * of the split download URL, the same name PlacardItemClickListener checks before downloading.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

final class PdfDownloadCallback implements ApkDownloadCompleteListener {
   final PlacardItemClickListener clickListener;
   private final BaseActivity mContext;
   private final String[] pathParts;

   PdfDownloadCallback(PlacardItemClickListener clickListener, BaseActivity mContext, String[] pathParts) {
      this.clickListener = clickListener;
      this.mContext      = mContext;
      this.pathParts     = pathParts;
   }

   @Override
   public final void onComplete() {
      try {
         BaseActivity ctx = this.mContext;
         ctx.dismissProgressDialog();
         String pdfDir = AppConfig.pdfDir;
         Intent openIntent = IntentUtil.getPdfFileIntent(pdfDir + this.pathParts[this.pathParts.length - 1]);
         if(openIntent != null) {
            ctx.startActivity(openIntent);
         } else {
            ctx.showShortMsg("手机没有发现可打开pdf的软件");
         }
      } catch (Exception e) {
         // Any failure here, including a failed launch, shows the same short message as the
         // null-intent case.
         this.mContext.showShortMsg("手机没有发现可打开pdf的软件");

      }

   }
}
