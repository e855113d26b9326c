/*
 * Handler that turns messages into DragListView drag calls. What 4098 passes arg1 to onDrag, and
 * 4097 stops the drag and then passes arg1 to onDrop. It ignores all other what values.
 */
package com.sy.shiye.st.ui;

import android.os.Handler;
import android.os.Message;

final class DragListViewHandler extends Handler
{
    final DragListView dragView;

    DragListViewHandler(DragListView dragListview)
    {
        super();
        dragView = dragListview;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 4098: 
            dragView.onDrag(message.arg1);
            break;

        case 4097: 
            // stopDrag runs before onDrop, so the drop is handled after the drag has ended.
            dragView.stopDrag();
            dragView.onDrop(message.arg1);
            break;
        }
    }
}
