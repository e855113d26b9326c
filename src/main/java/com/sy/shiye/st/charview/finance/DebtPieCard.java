/*
 * Builds a pie card showing the shares of four loan categories: company loans, discounted notes,
 * overseas loans and personal loans. The constructor inflates the layout, resolves four skin
 * colors and wires a toggle per legend row, then starts DebtPieLoadTask. The task sorts the
 * categories by share, fills legendNames and sourceText, and sets the slices.
 * PieLegendToggleListener flips the four state fields and the per-slice label visibility on
 * pieBoard.
 */
package com.sy.shiye.st.charview.finance;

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

/**
 * 贷款构成饼图卡片
 * 公司贷款、票据贴现、海外贷款、个人贷款
 */
public final class DebtPieCard {

    PieBoard pieBoard;

    /**
     * Colors by rank: the task gives color i to the i-th largest slice, so a category's color
     * depends on its position after sorting.
     */
    int[] legendColors;

    /**
     * Filled by the task in descending share order and copied into legendLabels in onPostExecute.
     */
    String[] legendNames;

    TextView[] legendLabels;

    View rootView;

    // 1 = 隐藏, 2 = 显示
    int firstState = 2;

    /**
     * Slices 1 to 3 start with hidden labels (1); slice 0 starts shown (2), matching the initial
     * icons.
     */
    int secondState = 1;

    int thirdState = 1;

    int fourthState = 1;

    String sourceText;

    TextView titleView;

    int accountType;

    /**
     * legendColors must exist before buildLegend paints the dots with them and before the task
     * reads them.
     */
    public DebtPieCard(BaseActivity activity, String jsonData, Handler handler) {
        // 构建卡片布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.ft_card_pie, null);
        pieBoard = (PieBoard) rootView.findViewById(R.id.pie_chart);

        // 四个分类的颜色
        legendColors = new int[]{
                ChartUtils.getSkinColorId(activity, "_pie5_tc1"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc2"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc3"),
                ChartUtils.getSkinColorId(activity, "_pie5_tc4")};

        titleView = (TextView) rootView.findViewById(R.id.title);
        if (accountType == 1) {
            titleView.setTextColor(activity.getResources().getColor(R.color.c333333));
        }

        buildLegend(activity);

        new DebtPieLoadTask(this, activity, handler).execute(new String[]{jsonData});
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * 构建图例区域，绑定点击切换显示/隐藏
     */
    private void buildLegend(BaseActivity activity) {
        final int legendCount = 4;
        ImageButton[] toggles = new ImageButton[legendCount];
        CircleView[] colorDots = new CircleView[legendCount];
        legendLabels = new TextView[legendCount];

        for (int i = 0; i < legendCount; i++) {
            // Views are found by resource name, legend_iv01 to legend_iv04 (and the cv and tv
            // variants), so the layout must define all four of each.
            int toggleId = activity.getResources().getIdentifier(
                    "legend_iv0" + (i + 1), "id", activity.getPackageName());
            toggles[i] = (ImageButton) rootView.findViewById(toggleId);

            int dotId = activity.getResources().getIdentifier(
                    "legend_cv0" + (i + 1), "id", activity.getPackageName());
            colorDots[i] = (CircleView) rootView.findViewById(dotId);

            int labelId = activity.getResources().getIdentifier(
                    "legend_tv0" + (i + 1), "id", activity.getPackageName());
            legendLabels[i] = (TextView) rootView.findViewById(labelId);

            // Light text is the default; it is overridden to dark when accountType is 1.
            legendLabels[i].setTextColor(activity.getResources().getColor(R.color.cFCFCFC));
            colorDots[i].setColor(legendColors[i]);
            if (accountType == 1) {
                legendLabels[i].setTextColor(activity.getResources().getColor(R.color.c333333));
            }
            colorDots[i].postInvalidate();
            // Each listener gets the whole toggle array plus its own index, so it updates only its
            // own icon.
            toggles[i].setOnTouchListener(new PieLegendToggleListener(this, i, toggles));
        }

        toggles[0].setImageResource(R.drawable.point_img);
        toggles[1].setImageResource(R.drawable.point_img_no);
        toggles[2].setImageResource(R.drawable.point_img_no);
        toggles[3].setImageResource(R.drawable.point_img_no);
    }
}
