/*
 * Makes URL spans inside a chat TextView respond to taps. On a down or up event, it maps the touch
 * point to a character offset in the text layout and looks for a URLSpan there. On up, it opens
 * the span through MyURLSpan with the adapter's context. Touches that miss a link return false,
 * leaving them to the view.
 */
package com.sy.shiye.st.adapter.sns;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.util.MyURLSpan;

final class UrlTouchListener implements View.OnTouchListener {
	final SNSChatListAdapter adapter;

	UrlTouchListener(final SNSChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		CharSequence text = ((TextView) v).getText();
		Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
		TextView widget = (TextView) v;
		int action = e.getAction();
		if ((action == MotionEvent.ACTION_UP)
				|| (action == MotionEvent.ACTION_DOWN)) {
			int x = (int) e.getX();
			int y = (int) e.getY();
			// Removing padding and adding scroll turns view coordinates into layout coordinates.
			// For example, x=50 with 10 px left padding and no scroll tests layout x=40.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			// This rejects points above or below the text, and points left or right of the touched
			// line's glyphs. Without it, a tap in blank space beside a short line would hit that
			// line's nearest character.
			if (y < 0 || y >= layout.getHeight() || x < layout.getLineLeft(line)
					|| x >= layout.getLineRight(line)) {
				return false;
			}
			int off = layout.getOffsetForHorizontal(line, x);

			URLSpan[] link = stext.getSpans(off, off, URLSpan.class);

			// A down on a link is consumed too. Returning false there would stop the later up from
			// reaching this listener.
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					new MyURLSpan(link[0].getURL(), adapter.cxt)
							.onClick(widget);
				}
				return true;
			}

		}

		return false;
	}

}
