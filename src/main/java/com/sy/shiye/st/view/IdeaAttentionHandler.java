/*
 * Dispatches messages for an IdeaAttentionView by their what code: 0 dismisses the activity's
 * progress dialog, 6 updates one like cell, and any other code is ignored.
 */
package com.sy.shiye.st.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class IdeaAttentionHandler extends Handler{
	  final IdeaAttentionView view;
	IdeaAttentionHandler(IdeaAttentionView v){ view=v;}
	
    @SuppressWarnings("rawtypes")
	@Override
    public final void handleMessage(Message message)
    {
        Bundle data;
        switch (message.what)
        {
            // 隐藏进度框
            case 0:
            	view.mContext.dismissProgressDialog();
                break;
            //点赞回掉
            case 6:
            	data = message.getData();
            	// The bundle gives the group index, the row index within that group, the new valid
            	// value and the cell position inside the row.
            	view.refreshExpandData(data.getInt("groupPos"),data.getInt("childPos"),data.getString("valid"), data.getInt("position"));
            	
            	break;
            default:
                break;
        }
    }
}
