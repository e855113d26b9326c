package com.sy.shiye.st.view.company;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.charview.company.CompanyChartView2;
import com.sy.shiye.st.charview.company.BiasChartPanel;
import com.sy.shiye.st.charview.company.BollPanel;
import com.sy.shiye.st.charview.company.KdjPanel;
import com.sy.shiye.st.charview.company.MacdChartView2;
import com.sy.shiye.st.charview.company.WrChartView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * K线指标切换按钮点击事件
 */
public class CompanyIndexTwoView$MyOnClickListener implements View.OnTouchListener {
    /**
     * There is one instance per tab. The index is the tab position from 0 to 5 and picks the
     * switch case.
     */
    final CompanyIndexTwoView parent;
    private int index = 0;

    public CompanyIndexTwoView$MyOnClickListener(CompanyIndexTwoView parent, int indexParam) {
        this.parent = parent;
        this.index = indexParam;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN keeps the later events of the gesture, including
        // ACTION_UP, coming to this listener.
        boolean isOk = true;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // do nothing
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The switch runs on any ACTION_UP, even one that ends outside the button. Each case
            // restyles all six tabs, because any of them may have been the selected one.
            switch (index) {
                case 0:
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1_p"));
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
                    parent.tabButtons[0].setTextColor(parent.activity.getResources().getColor(2131427330));
                    // At this point selectedIndex still holds the previously selected tab, so this
                    // resets that tab's text color. It must stay before selectedIndex is updated
                    // after the switch.
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    // Each chart is created on its first selection and cached in the parent, so
                    // later taps reuse the same instance.
                    if (parent.macdView == null) {
                        parent.macdView = new MacdChartView2(parent.activity);
                    }
                    // removeAllViews detaches the previous chart first. A cached chart being added
                    // again must have no parent, or addView throws.
                    parent.container.removeAllViews();
                    parent.container.addView(parent.macdView.getRootView());
                    parent.firstLabel.setText("DIF");
                    parent.secondLabel.setText("DEA");
                    // Every case sets the visibility of all six legend views, because the previous
                    // indicator may have hidden or shown any of them. MACD shows two lines.
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.VISIBLE);
                    parent.secondDot.setVisibility(View.VISIBLE);
                    parent.thirdLabel.setVisibility(View.GONE);
                    parent.thirdDot.setVisibility(View.GONE);
                    break;
                case 1:
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
                    parent.tabButtons[1].setTextColor(parent.activity.getResources().getColor(2131427330));
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    if (parent.bollView == null) {
                        parent.bollView = new BollPanel(parent.activity);
                    }
                    // Data is fetched only while the chart reports it is not loaded, so returning
                    // to a tab shows the cached chart as it is. Each chart passes its own fixed
                    // second argument to loadData.
                    if (!parent.bollView.isLoaded()) {
                        parent.bollView.loadData(parent.stockCode, "2");
                    }
                    parent.container.removeAllViews();
                    parent.container.addView(parent.bollView.getRoot());
                    parent.firstLabel.setText("UPPER");
                    parent.secondLabel.setText("MID");
                    parent.thirdLabel.setText("LOWER");
                    // BOLL uses all three legend lines.
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.VISIBLE);
                    parent.secondDot.setVisibility(View.VISIBLE);
                    parent.thirdLabel.setVisibility(View.VISIBLE);
                    parent.thirdDot.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[2].setTextColor(parent.activity.getResources().getColor(2131427330));
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    if (parent.kdjView == null) {
                        parent.kdjView = new KdjPanel(parent.activity);
                    }
                    if (!parent.kdjView.isLoaded()) {
                        parent.kdjView.loadData(parent.stockCode, "1");
                    }
                    parent.container.removeAllViews();
                    parent.container.addView(parent.kdjView.getView());
                    parent.firstLabel.setText("K");
                    parent.secondLabel.setText("D");
                    parent.thirdLabel.setText("J");
                    // KDJ also uses all three legend lines.
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.VISIBLE);
                    parent.secondDot.setVisibility(View.VISIBLE);
                    parent.thirdLabel.setVisibility(View.VISIBLE);
                    parent.thirdDot.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[3].setTextColor(parent.activity.getResources().getColor(2131427330));
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    if (parent.asiView == null) {
                        parent.asiView = new CompanyChartView2(parent.activity);
                    }
                    if (!parent.asiView.isLoaded()) {
                        parent.asiView.loadData(parent.stockCode, "4");
                    }
                    parent.container.removeAllViews();
                    parent.container.addView(parent.asiView.getRootView());
                    // ASI shows two lines, so the third label and dot are hidden again.
                    parent.firstLabel.setText("ASI1");
                    parent.secondLabel.setText("ASI2");
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.VISIBLE);
                    parent.secondDot.setVisibility(View.VISIBLE);
                    parent.thirdLabel.setVisibility(View.GONE);
                    parent.thirdDot.setVisibility(View.GONE);
                    break;
                case 4:
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[4].setTextColor(parent.activity.getResources().getColor(2131427330));
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    if (parent.biasView == null) {
                        parent.biasView = new BiasChartPanel(parent.activity);
                    }
                    if (!parent.biasView.isLoaded()) {
                        parent.biasView.loadData(parent.stockCode, "5");
                    }
                    parent.container.removeAllViews();
                    parent.container.addView(parent.biasView.getView());
                    // Only the first label's text changes. The second and third labels keep their
                    // old text but are hidden below.
                    parent.firstLabel.setText("BIAS");
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.GONE);
                    parent.secondDot.setVisibility(View.GONE);
                    parent.thirdLabel.setVisibility(View.GONE);
                    parent.thirdDot.setVisibility(View.GONE);
                    break;
                case 5:
                    parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3_p"));
                    parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
                    parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
                    parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
                    parent.tabButtons[5].setTextColor(parent.activity.getResources().getColor(2131427330));
                    parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
                    if (parent.wrView == null) {
                        parent.wrView = new WrChartView(parent.activity);
                    }
                    if (!parent.wrView.isLoaded()) {
                        parent.wrView.loadData(parent.stockCode, "6");
                    }
                    parent.container.removeAllViews();
                    parent.container.addView(parent.wrView.getRootView());
                    // WR, like BIAS, shows a single legend line.
                    parent.firstLabel.setText("WR");
                    parent.firstLabel.setVisibility(View.VISIBLE);
                    parent.firstDot.setVisibility(View.VISIBLE);
                    parent.secondLabel.setVisibility(View.GONE);
                    parent.secondDot.setVisibility(View.GONE);
                    parent.thirdLabel.setVisibility(View.GONE);
                    parent.thirdDot.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // This is stored after the switch so that the cases above still see the previous tab.
            parent.selectedIndex = index;
            // Requests a redraw of the container after its child was swapped.
            parent.container.postInvalidate();
        } else {
            // Other actions, such as moves, return false, so the view's own touch handling still
            // receives them.
            isOk = false;
        }
        return isOk;
    }
}
