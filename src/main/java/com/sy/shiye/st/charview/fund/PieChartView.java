/*
 * Inflates a pie chart card and fills it asynchronously. The constructor starts a TradePieTask,
 * which parses the JSON on a worker thread and writes labels and source into this object, then
 * calls buildLegend and setPieData from onPostExecute. The card stays invisible until setPieData
 * has handed the slices to the PieBoard. Slice colours and legend dots both come from the skin
 * keys _pie5_tc1, _pie5_tc2 and so on, so legend row i and the slice drawn with the same key share
 * a colour.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.chart.PieBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class PieChartView {
    BaseActivity activity;
    String[] labels;
    LinearLayout legendLayout;
    LayoutInflater inflater;
    PieBoard pieBoard;
    String source;
    View rootView;

    public PieChartView(BaseActivity activity, String jsonData) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.rootView = this.inflater.inflate(R.layout.money_positions_piechart, null);
        this.pieBoard = (PieBoard) this.rootView.findViewById(2131165529);
        this.legendLayout = (LinearLayout) this.rootView.findViewById(2131165527);
        // The card is hidden so an empty frame does not show while the task runs. A null task
        // result leaves it hidden.
        this.rootView.setVisibility(View.INVISIBLE);
        new TradePieTask(this).execute(new String[]{jsonData});
    }

    public final View getRootView() {
        return this.rootView;
    }

    // One legend row per label; only the first slice's annotation starts visible.
    static void buildLegend(PieChartView pieView, BaseActivity activity) {
        // labels stays null when tradeGroup is empty, so no legend rows are added in that case.
        if (pieView.labels != null && pieView.labels.length != 0) {
            int i = 0;
            while (i < pieView.labels.length) {
                View legendItem = pieView.inflater.inflate(R.layout.unify_legend_item, null);
                CircleView circleView = (CircleView) legendItem.findViewById(2131165549);
                ImageButton imageButton = (ImageButton) legendItem.findViewById(2131165551);
                circleView.setColor(ChartUtils.getSkinColorId(activity, "_pie5_tc" + (i + 1)));
                TextView tv = (TextView) legendItem.findViewById(2131165550);
                tv.setText(pieView.labels[i]);
                tv.setTextColor(activity.getResources().getColor(2131427385));
                if (i == 0) {
                    imageButton.setImageResource(R.drawable.duigou_p);
                } else {
                    imageButton.setImageResource(R.drawable.duigou);
                }
                // Each listener keeps its row index, which it uses as the PieBoard label index.
                imageButton.setOnTouchListener(new PieLabelToggleListener(pieView, i, imageButton));
                pieView.legendLayout.addView(legendItem);
                i++;
            }
        }
    }

    static void setPieData(PieChartView pieView, List pieData) {
        pieView.pieBoard.setDataSets(pieData);
        pieView.pieBoard.setPieSize(1.5f);
        // Stroke width, annotation point size and label text size are all scaled by
        // AppConfig.getThirdScreenWidth().
        pieView.pieBoard.getLabelPaint().setStrokeWidth(3.0f * AppConfig.getThirdScreenWidth());
        pieView.pieBoard.getLabelPaint().setColor(pieView.activity.getResources().getColor(2131427418));
        pieView.pieBoard.setAnnPointSize(5.0f * AppConfig.getThirdScreenWidth());
        pieView.pieBoard.setTopAdjustment(0.3f);
        pieView.pieBoard.setLabelLineColor(pieView.activity.getResources().getColor(2131427414));
        pieView.pieBoard.setLabelColor(pieView.activity.getResources().getColor(2131427681));
        pieView.pieBoard.getLabelPaint().setTextSize(32.0f * AppConfig.getThirdScreenWidth());
        // This matches the checked icon that buildLegend gives the first legend row.
        pieView.pieBoard.setShowLabelByIndex(0, true);
        // postInvalidate asks for a redraw with the new data and styling.
        pieView.pieBoard.postInvalidate();
        pieView.rootView.setVisibility(View.VISIBLE);
    }
}
