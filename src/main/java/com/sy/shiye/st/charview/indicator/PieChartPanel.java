/*
 * Builds a holder pie chart with a five-row legend and fills it once its data is parsed. The
 * constructor inflates the layout and wires each legend checkbox to a LegendToggleListener for its
 * slice index. It then starts PieDataTask, which reads mColorIds while building slices. On the UI
 * thread the task calls showPieData and writes holder names and volumes into mLabelTxts and
 * mMoneyTxts. The listeners keep the checkbox images and the board's per-slice label flags in
 * step, starting with only slice 0 shown.
 */
package com.sy.shiye.st.charview.indicator;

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

/**
 * 饼状图
 */
public final class PieChartPanel {

    /** 主题 */
    int mode;

    PieBoard mPieBoard;
    ImageButton[] mCheckImgs;
    TextView[] mLabelTxts;
    TextView[] mMoneyTxts;
    /**
     * Slice colors by holder index, read by PieDataTask on its background thread.
     */
    int[] mColorIds;

    View view;
    BaseActivity ba;
    private LayoutInflater inflater;

    public PieChartPanel(BaseActivity ba, String result) {
        super();
        this.ba = ba;
        inflater = LayoutInflater.from(ba);
        initViews(this.ba);

        // Started after initViews, because parsing reads mColorIds and the results are written
        // into the views found there.
        PieDataTask mIndicatorTask = new PieDataTask(this, ba);
        mIndicatorTask.execute(result);
    }

    private final void initViews(BaseActivity ba) {
        view = inflater.inflate(R.layout.dy_pie_chart5, null);
        mPieBoard = (PieBoard) view.findViewById(R.id.pie5_board);

        mCheckImgs = new ImageButton[5];
        CircleView[] colorImgs = new CircleView[5];
        mLabelTxts = new TextView[5];
        mMoneyTxts = new TextView[5];
        mColorIds = new int[] { ChartUtils.getSkinColorId(ba, "_pie5_tc1"),
                ChartUtils.getSkinColorId(ba, "_pie5_tc2"), ChartUtils.getSkinColorId(ba, "_pie5_tc3"),
                ChartUtils.getSkinColorId(ba, "_pie5_tc4"), ChartUtils.getSkinColorId(ba, "_pie5_tc5") };

        for (int i = 0; i < 5; i++) {
            // Ids are looked up by name with suffixes 1 to 5; for example, i = 0 looks up
            // us_legend_douiv1, us_legend_iv1, us_legend_tv1 and money_toptv1. The layout must
            // define all twenty.
            mCheckImgs[i] = (ImageButton) view.findViewById(ba.getResources().getIdentifier("us_legend_douiv"
                    + (i + 1), "id", ba.getPackageName()));
            colorImgs[i] = (CircleView) view.findViewById(ba.getResources().getIdentifier(
                    "us_legend_iv" + (i + 1), "id", ba.getPackageName()));
            mLabelTxts[i] = (TextView) view.findViewById(ba.getResources().getIdentifier("us_legend_tv" + (i + 1),
                    "id", ba.getPackageName()));
            mMoneyTxts[i] = (TextView) view.findViewById(ba.getResources().getIdentifier("money_toptv" + (i + 1),
                    "id", ba.getPackageName()));
            colorImgs[i].setColor(mColorIds[i]);
            mLabelTxts[i].setMaxLines(2);

            // Only row 0 starts checked, matching setShowLabelByIndex(0, true) in showPieData.
            if (i == 0) {
                mCheckImgs[i].setImageResource(R.drawable.dy_checbok_selected);
            } else {
                mCheckImgs[i].setImageResource(R.drawable.dy_checbok_selectednull);
            }
            mCheckImgs[i].setOnTouchListener(new LegendToggleListener(this, i));
        }
    }

    public final View getView() {
        return view;
    }

    /**
     * Label and marker sizes scale with AppConfig.getThirdScreenWidth(); for example, a factor of
     * 1.5 turns the text size of 22 into 33.
     */
    void showPieData(List list) {
        mPieBoard.setDataSets(list);
        mPieBoard.setPieSize(1.5f);
        mPieBoard.getLabelPaint().setStrokeWidth(3 * AppConfig.getThirdScreenWidth());
        mPieBoard.setAnnPointSize(5 * AppConfig.getThirdScreenWidth());
        mPieBoard.setTopAdjustment(0.6f);
        mPieBoard.getLabelPaint().setTextSize(22 * AppConfig.getThirdScreenWidth());
        mPieBoard.setShowLabelByIndex(0, true);
        mPieBoard.getLabelPaint().setColor(ba.getResources().getColor(R.color.cik_per_text_color));
        mPieBoard.setLabelLineColor(ba.getResources().getColor(R.color.cik_holder_line_color));
        mPieBoard.setLabelColor(ba.getResources().getColor(R.color.cihk_chart_txt_color));
        mPieBoard.postInvalidate();
    }
}
