/*
 * Reacts to the end of a voice recording for a SNSOfficeGroupChatingView. A recorded path is sent
 * with its duration; a cancel or a null path only shows a short toast.
 */
package com.sy.shiye.st.view.sns;

import android.widget.Toast;

import com.sy.shiye.st.xmpp.ui.OnRecordFinishedListener;

final class SendResultListener implements OnRecordFinishedListener {
   final SNSOfficeGroupChatingView chatView;

   SendResultListener(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void onRecordCancelled() {
      Toast.makeText(this.chatView.mContext, "取消发送", Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onRecordFinished(String path, int duration) {
      if(path != null) {
         try {
            // Errors from sending are printed and dropped, so no exception leaves this callback.
            this.chatView.sendMessage(path, duration);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         Toast.makeText(this.chatView.mContext, "发送失败", Toast.LENGTH_SHORT).show();
      }

   }
}
