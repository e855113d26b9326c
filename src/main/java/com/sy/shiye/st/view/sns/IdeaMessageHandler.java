/*
 * Runs UI work for a SNSChatingIdeaView on the handler's thread. what 0 closes the progress
 * dialog. what 6 unpacks group, child, valid and position from the bundle and passes them to
 * refreshExpandData.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class IdeaMessageHandler extends Handler {
   final SNSChatingIdeaView ideaView;

   IdeaMessageHandler(SNSChatingIdeaView ideaView) {
      this.ideaView = ideaView;
   }

   @Override
   public final void handleMessage(Message message) {
      // Any other what value is ignored. A missing int key in the bundle reads as 0.
      switch(message.what) {
      case 0:
         this.ideaView.mContext.dismissProgressDialog();
         break;
      case 6:
         Bundle data = message.getData();
         int groupPos = data.getInt("groupPos");
         int childPos = data.getInt("childPos");
         String valid = data.getString("valid");
         int position = data.getInt("position");
         this.ideaView.refreshExpandData(groupPos, childPos, valid, position);
      }

   }
}
