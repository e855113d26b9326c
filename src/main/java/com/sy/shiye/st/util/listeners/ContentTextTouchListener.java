/*
 * Makes URL spans inside a TextView tappable. Each down or up touch point is turned into a
 * character offset through the view's text Layout. If a URLSpan covers that offset, the event is
 * consumed, and on release the span's URL is opened through MyURLSpan bound to the activity.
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

final class ContentTextTouchListener implements View.OnTouchListener {

  private final BaseActivity activity;

  ContentTextTouchListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View widget, MotionEvent event) {
    CharSequence text = ((TextView) widget).getText();
    // Wraps the text in a Spannable so getSpans can be called whatever CharSequence type getText
    // returned.
    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);

    TextView widget2 = (TextView) widget;
    int action = event.getAction();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Turns view coordinates into layout coordinates: padding is subtracted and the scroll
      // offset added, so a scrolled view still hits the right character.
      x -= widget2.getTotalPaddingLeft();
      y -= widget2.getTotalPaddingTop();

      x += widget2.getScrollX();
      y += widget2.getScrollY();

      Layout layout = widget2.getLayout();
      int line = layout.getLineForVertical(y);
      // Touches above or below the text, or left or right of the hit line's glyphs, fall through,
      // so a tap in blank space is not taken as a link tap.
      if (y < 0 || y >= layout.getHeight() || x < layout.getLineLeft(line)
          || x >= layout.getLineRight(line)) {
        return false;
      }
      int off = layout.getOffsetForHorizontal(line, x);

      URLSpan[] link = stext.getSpans(off, off, URLSpan.class);

      // DOWN and UP are both consumed over a link so that the UP is delivered; only UP opens a
      // link, and only the first span found at the offset.
      if (link.length != 0) {
        if (action == MotionEvent.ACTION_UP) {
          MyURLSpan mySpan = new MyURLSpan(link[0].getURL(), activity);
          mySpan.onClick(widget2);
        }
        return true;
      }
    }
    return false;
  }
}
