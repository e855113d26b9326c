/*
 * Turns a grid-cell tap into a message for the adapter's handler, which decides what happens next.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.os.Message;
import android.view.View;

final class BigDataOwnGridClickListener implements View.OnClickListener {
    private final int position;
    final BigDataOwnGridAdapter2 adapter;

    BigDataOwnGridClickListener(BigDataOwnGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Message.obtain takes a message from the shared pool. The handler tells this tap apart by
        // what = 5 and gets the cell index in arg1.
        Message message = Message.obtain();
        message.what = 5;
        message.arg1 = position;
        adapter.handler.sendMessage(message);
    }
}
