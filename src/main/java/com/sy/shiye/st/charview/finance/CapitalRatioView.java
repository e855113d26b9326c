/*
 * Builds a single-line percentage chart panel for capital ratios. The constructor inflates the
 * finance layout and hides both the board and the legend row. It then starts CapitalRatioLoadTask,
 * which fills the package-private fields and shows the board once the data is parsed.
 */
package com.sy.shiye.st.charview.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class CapitalRatioView
{
  int dataCount;
  List dataList;
  /**
   * Chart kind from the caller: 2 makes the task read the core tier-one capital list, and any
   * other value the capital ratio list.
   */
  int dataKind;
  double maxValue;
  double minValue;
  String sourceName;
  int themeMode;
  private View rootView;
  TextView valueLabel;
  private LinearLayout hintLayout;
  BaseBoard board;
  LineChart lineChart;
  private String unit;

  public CapitalRatioView(BaseActivity activity, String jsonContent, int type)
  {
    this.dataCount = 0;
    this.unit = "";

    this.dataKind = type;

    LayoutInflater inflater = LayoutInflater.from(activity);
    this.rootView = inflater.inflate(R.layout.finance_chartview, null);

    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    this.board.setVisibility(View.INVISIBLE);

    this.valueLabel = ((TextView)this.rootView.findViewById(2131165342));

    this.hintLayout = ((LinearLayout)this.rootView.findViewById(2131165527));
    // This chart has no legend toggles, so the legend row is removed from the layout.
    this.hintLayout.setVisibility(View.GONE);

    if (this.themeMode == 1)
    {
      this.valueLabel.setTextColor(activity.getResources().getColor(2131427330));
    }

    // The task starts last, after board and valueLabel exist, because its onPostExecute writes to
    // both.
    CapitalRatioLoadTask headerTask = new CapitalRatioLoadTask(this, activity);
    headerTask.execute(new String[] { jsonContent });
  }

  public final View getRootView()
  {
    return this.rootView;
  }
}
