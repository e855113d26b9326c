/*
 * Switches the content of a ValuationTabView when one of its five tab labels is released,
 * restyling the old and new tab and then showing the matching board. Tab 0 always shows the
 * default board. Tabs 1 to 4 reuse a cached board or call ValuationTabView.requestTabData, and
 * TabDataCallback later fills the cache and shows it. All five listeners share one tabViews array
 * and the owner's selectedTab.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class ChartTabTouchListener
  implements View.OnTouchListener
{
  final ValuationTabView owner;
  private final BaseActivity activity;
  private final TextView[] tabViews;
  private final int tabIndex;

  ChartTabTouchListener(ValuationTabView owner, int tabIndex, TextView[] tabViews, BaseActivity activity)
  {
    this.owner = owner;
    this.tabIndex = tabIndex;
    this.tabViews = tabViews;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener; actions other
    // than down and up return false.
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // Releasing the tab that is already selected changes nothing and returns false.
        if (this.owner.selectedTab == this.tabIndex)
        {
          bool = false;
        }
        else
        {
          this.tabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
          this.tabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
          // The previously selected tab is reset before selectedTab is overwritten at the end, so
          // this order must stay.
          this.tabViews[this.owner.selectedTab].setTextColor(this.activity.getResources().getColor(2131427415));
          this.tabViews[this.owner.selectedTab].setBackgroundResource(R.drawable.val_chart_tabtvbg);
          switch (this.tabIndex)
          {
          case 0:
            this.owner.contentContainer.removeAllViews();
            this.owner.contentContainer.addView(this.owner.defaultBoard.getRootView());
            break;
          case 1:
            if (this.owner.boardTab1 == null)
            {
              // With no cached board, the container keeps showing the previous board until the
              // response arrives, and each such tap sends another request.
              ValuationTabView.requestTabData(this.owner, this.tabIndex);
              break;
            }
            this.owner.contentContainer.removeAllViews();
            this.owner.contentContainer.addView(this.owner.boardTab1.getRootView());
            break;
          case 2:
            if (this.owner.boardTab2 == null)
            {
              ValuationTabView.requestTabData(this.owner, this.tabIndex);
              break;
            }
            this.owner.contentContainer.removeAllViews();
            this.owner.contentContainer.addView(this.owner.boardTab2.getRootView());
            break;
          case 3:
            if (this.owner.boardTab3 == null)
            {
              ValuationTabView.requestTabData(this.owner, this.tabIndex);
              break;
            }
            this.owner.contentContainer.removeAllViews();
            this.owner.contentContainer.addView(this.owner.boardTab3.getRootView());
            break;
          case 4:
            if (this.owner.boardTab4 == null)
            {
              ValuationTabView.requestTabData(this.owner, this.tabIndex);
              break;
            }
            this.owner.contentContainer.removeAllViews();
            this.owner.contentContainer.addView(this.owner.boardTab4.getRootView());
            break;
          default:
            break;
          }
          // This is set even while data is still loading, so a second tap on this tab is ignored.
          this.owner.selectedTab = this.tabIndex;
        }
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
}
