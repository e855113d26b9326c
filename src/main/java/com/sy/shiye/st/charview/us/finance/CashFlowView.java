/*
 * Builds a single-board page for the cash flow chart. The constructor inflates the layout, hides
 * the board and content layout, and immediately starts CashFlowTask on the raw JSON. The
 * package-private fields are the hand-off point that the task fills in and reads back before
 * revealing the board, and getRootView returns the inflated page for the caller to attach.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class CashFlowView
{
  private View rootView;
  private LinearLayout contentLayout;
  /**
   * Number of periods; the task sets it, and the bar board spans count+1 slots.
   */
  int count = 0;
  TextView titleView;
  BarChart barChart;
  BaseBoard chartBoard;
  double minValue;
  double maxValue;
  String dataSource;
  String unit = "";
  List labels;
  int themeMode;

  public CashFlowView(BaseActivity activity, String data, Handler handler)
  {
	  LayoutInflater inflater = LayoutInflater.from(activity);
      rootView = inflater.inflate(R.layout.page_one_board, null);
      chartBoard = ((BaseBoard)rootView.findViewById(R.id.board));
      chartBoard.setVisibility(View.INVISIBLE);
      contentLayout = ((LinearLayout)rootView.findViewById(R.id.board_content));
      contentLayout.setVisibility(View.GONE);
      titleView = ((TextView)rootView.findViewById(R.id.page_title));
      if (themeMode == 1)
        titleView.setTextColor(activity.getResources().getColor(R.color.white));
      new CashFlowTask(this, activity, handler).execute(new String[] { data });
  }

  public final View getRootView()
  {
    return rootView;
  }
}
