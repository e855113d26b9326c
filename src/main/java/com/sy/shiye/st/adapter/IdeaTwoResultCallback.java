/*
 * Handles the result map of an idea request made for one row of IdeaTwoAdapter. When the code is
 * 1, it posts message 6 to the adapter's handler. That message carries the adapter's group and
 * child positions, read at callback time rather than at construction, along with this row's
 * position and valid "0". It then advances the channel name held in AppConfig. Any other code
 * shows the server's "msgtxt" as a short message.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class IdeaTwoResultCallback implements MapConsumer {
   final IdeaTwoAdapter adapter;
   private final int position;

   IdeaTwoResultCallback(IdeaTwoAdapter adapter, int position) {
      super();
      this.adapter = adapter;
      this.position = position;
   }

   public final void accept(HashMap map) {
      try {
         // A missing or non-numeric "code" throws and is caught below. In that case neither the
         // message nor the short message is produced.
         if (Integer.parseInt((String) map.get("code")) == 1) {
            Message m = Message.obtain();
            m.what = 6;
            Bundle b = new Bundle();
            b.putInt("childPos", this.adapter.childPos);
            b.putInt("groupPos", this.adapter.groupPos);
            b.putInt("position", this.position);
            b.putString("valid", "0");
            m.setData(b);

            this.adapter.handler.sendMessage(m);

            // INDUSTRY_CHANGE_RESUME becomes INDUSTRY_IDEA_CHANGE_RESUME, and
            // INDUSTRY_IDEA_CHANGE_RESUME is left as it is. Every other name, including null,
            // becomes IDEA_FORRESUME.
            if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName()))
                AppConfig.setChannelName("INDUSTRY_IDEA_CHANGE_RESUME");
            else if ("INDUSTRY_IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName()))
                ;
            else
                AppConfig.setChannelName("IDEA_FORRESUME");
         } else
            adapter.mContext.showShortMsg((String) map.get("msgtxt"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
