/*
 * Lets links inside a chat text bubble be tapped by mapping the touch point to a character offset
 * in the TextView's layout and looking for a URLSpan at that offset.
 */
package com.sy.shiye.st.adapter.sns;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.util.MyURLSpan;

final class ChatLinkTouchListener implements View.OnTouchListener {
    final SNSChatHistoryListAdapter adapter;

    ChatLinkTouchListener(SNSChatHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    // Opens a link touched inside the message text
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Spannable stext = Spannable.Factory.getInstance().newSpannable(((TextView) v).getText());
        TextView widget = (TextView) v;
        int action = event.getAction();
        if (action == 1 || action == 0) {
            int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
            int y = ((int) event.getY()) - widget.getTotalPaddingTop();
            // The touch point is moved into text coordinates: a touch at x 50 with 10 left padding
            // and scrollX 0 gives x2 40.
            int x2 = x + widget.getScrollX();
            int y2 = y + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y2);
            // Touches above, below or beside the text of the hit line return false, so the view's
            // own handling still runs.
            if (y2 < 0 || y2 >= layout.getHeight() || x2 < layout.getLineLeft(line)
                    || x2 >= layout.getLineRight(line)) {
                return false;
            }
            int off = layout.getOffsetForHorizontal(line, (float) x2);
            URLSpan[] link = stext.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                // Both action values over a link return true, but only action 1 opens it through
                // MyURLSpan with the adapter's context, so one tap opens the link once.
                if (action == 1) {
                    new MyURLSpan(link[0].getURL(), this.adapter.cxt).onClick(widget);
                }
                return true;
            }
        }
        return false;
    }
}
