/*
 * Builds a five-slice pie board. The constructor inflates the pie layout, looks up the board and
 * title, loads five skin colours, and starts an AssetPieTask on the JSON. initLegend and showChart
 * are not called from this class. initLegend needs legendLabels filled with at least five entries
 * first, and showChart takes a list whose first element is the slice data. The legendState fields,
 * checkbox images and board label flags start in step, with only slice 0 labelled, and
 * PieLegendToggleListener keeps them that way.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class PieChartView {
    TextView titleView;
    String[] legendLabels;
    View rootView;
    PieBoard pieBoard;
    int nightMode = 0;

    public PieChartView(BaseActivity activity, String jsonString, Handler uiThreadHandler) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.board_pie, null);
        
        pieBoard = (PieBoard) rootView.findViewById(R.id.pie_board);
        titleView = (TextView) rootView.findViewById(R.id.balance_boardthickness_top);
        if (nightMode == 1) {
        	titleView.setTextColor(activity.getResources().getColor(R.color.skin_1_text_color));
        }

        // Filled before the task starts, so initLegend can use it whenever it runs; colour i pairs
        // with legend row i.
        legendColors = new int[] {
                ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc4"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc5")
        };
        
        new AssetPieTask(this, activity, uiThreadHandler).execute(new String[]{jsonString});
    }
    
    String subtitle;
    int[] legendColors;
    
    /**图例状态：2 显示标签，1 隐藏标签*/
    int 
    legendState0 =2,
    legendState1 =1,
    legendState2 =1,
    legendState3 =1,
    legendState4 =1;
    
    public View getView() {
        return rootView;
    }

    /**初始化图例：文字、颜色及勾选事件*/
    void initLegend(BaseActivity activity) {
        TextView[] labelViews = new TextView[5];
        CircleView[] circleViews = new CircleView[5];
        ImageButton[] buttons = new ImageButton[5];
        for (int i = 0; i < 5; i++) {
            // Views are found by built id names, so the layout must define legend_cv01 to 05,
            // cp_legend_tv01 to 05 and legend_iv01 to 05. A missing name gives id 0 and a null
            // view.
            circleViews[i] = (CircleView) rootView.findViewById(activity.getResources()
                    .getIdentifier("legend_cv0" + (i + 1), "id", activity.getPackageName()));
            labelViews[i] = (TextView) rootView.findViewById(activity.getResources()
                    .getIdentifier("cp_legend_tv0" + (i + 1), "id", activity.getPackageName()));
            buttons[i] = (ImageButton) rootView.findViewById(activity.getResources()
                    .getIdentifier("legend_iv0" + (i + 1), "id", activity.getPackageName()));
            labelViews[i].setText(legendLabels[i]);
            circleViews[i].setColor(legendColors[i]);
            circleViews[i].postInvalidate();
            if (nightMode == 1) {
                labelViews[i].setTextColor(activity.getResources().getColor(R.color.skin_1_text_color));
            }
            // Each listener gets the whole button array plus its own index, and changes only the
            // button at that index.
            buttons[i].setOnTouchListener(new PieLegendToggleListener(this, i, buttons));
        }
        // Initial images are set after the loop to match the legendState defaults: only row 0 is
        // checked.
        buttons[0].setImageResource(R.drawable.checkbox_checked_adjust);
        buttons[1].setImageResource(R.drawable.checkbox_unchecked_adjust);
        buttons[2].setImageResource(R.drawable.checkbox_unchecked_adjust);
        buttons[3].setImageResource(R.drawable.checkbox_unchecked_adjust);
        buttons[4].setImageResource(R.drawable.checkbox_unchecked_adjust);
    }

    /**设置饼图数据与样式*/
    void showChart(BaseActivity activity, List dataSets) {
        // Only the first element of dataSets is used, as the board's slice list.
        pieBoard.setDataSets((List) dataSets.get(0));
        pieBoard.setPieSize(0.8F);
        if (nightMode == 1) {
            pieBoard.getLabelPaint().setColor(activity.getResources().getColor(R.color.skin_1_text_color));
            pieBoard.setLabelLineColor(activity.getResources().getColor(R.color.skin_1_text_color));
            pieBoard.setLabelColor(activity.getResources().getColor(R.color.skin_1_text_color));
        } else {
            pieBoard.getLabelPaint().setColor(activity.getResources().getColor(2131427414));
            pieBoard.setLabelLineColor(activity.getResources().getColor(2131427414));
            pieBoard.setLabelColor(activity.getResources().getColor(R.color.skin_0_gray_dark));
        }
        // Stroke width, point size and text size all scale with AppConfig.getThirdScreenWidth().
        pieBoard.getLabelPaint().setStrokeWidth(3.0F * AppConfig.getThirdScreenWidth());
        pieBoard.setAnnPointSize(5.0F * AppConfig.getThirdScreenWidth());
        pieBoard.setTopAdjustment(0.2F);
        // Shows slice 0's label to match legendState0 starting at 2.
        pieBoard.setShowLabelByIndex(0, true);
        pieBoard.getLabelPaint().setTextSize(35.0F * AppConfig.getThirdScreenWidth());
        pieBoard.postInvalidate();
    }
}
