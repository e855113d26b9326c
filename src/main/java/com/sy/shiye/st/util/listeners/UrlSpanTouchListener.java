/*
 * Makes URL spans in a TextView respond to touch. It maps the touch point to a character offset
 * and, when the finger lifts over a link, opens the first URLSpan there through MyURLSpan. Touches
 * that are not over a link return false, so the view's own touch handling still runs.
 */
package com.sy.shiye.st.util.listeners;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MyURLSpan;

final class UrlSpanTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;

	UrlSpanTouchListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
                                int action = motionevent.getAction();
		// The text is wrapped in a Spannable, which copies any spans it already carries, so
		// getSpans works even if the view holds a plain CharSequence.
		CharSequence text = ((TextView)view).getText();
		Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
		TextView widget = (TextView)view;
		

                                if (action == MotionEvent.ACTION_UP ||
                                action == MotionEvent.ACTION_DOWN) {
                                    // View coordinates become layout coordinates by subtracting
                                    // the total padding and adding the scroll offset. For example,
                                    // x 50 with left padding 10 and scrollX 0 lands at layout x
                                    // 40.
                                    int x = (int) motionevent.getX();
                                    int y = (int) motionevent.getY();
                                    x -= widget.getTotalPaddingLeft();
                                    y -= widget.getTotalPaddingTop();
                                    x += widget.getScrollX();
                                    y += widget.getScrollY();

                                    Layout layout = widget.getLayout();
                                    int line = layout.getLineForVertical(y);
                                    // Points above or below the text, or beside the touched line's
                                    // text, are rejected. Without this check, blank space next to
                                    // a short line would hit its nearest character.
                                    if (y < 0 || y >= layout.getHeight() || x < layout.getLineLeft(line)
                                            || x >= layout.getLineRight(line)) {
                                        return false;
                                    }
                                    int off = layout.getOffsetForHorizontal(line, x);
                                    // A zero-length range at the offset returns the spans that
                                    // cover that character.
                                    URLSpan[] link = stext.getSpans(off, off, URLSpan.class);
                                    // ACTION_DOWN over a link returns true so the gesture stays
                                    // with this view and its ACTION_UP arrives here. Only
                                    // ACTION_UP actually opens the link.
                                    if (link.length != 0) {
                                        if (action == MotionEvent.ACTION_UP) {
                                            new MyURLSpan(link[0].getURL(), activity).onClick(widget);
                                        }
                                        return true;
                                    }

                                }
                                // Move, cancel and touches that miss every link are left
                                // unconsumed.
                                return false;
	}
}
