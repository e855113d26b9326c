/*
 * Builds a PileBarChart with four legend toggles over a hidden board. The constructor inflates the
 * layout, adds the toggle buttons and starts a CapitalStructureTask for the code. showChart reads
 * unit, xLabels, theme, minValue and maxValue from the view, so those must be filled before it is
 * called. The toggle listeners share the four state fields and barChart with this class. State 2
 * means the matching value series is shown under the duigou_p image; state 1 means it is hidden
 * under duigou.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.List;

public final class CapitalChartView {
   private View root;
   TextView titleView;
   BaseBoard board;
   private LinearLayout buttonRow;
   /**
    * Stays null until showChart runs, and each toggle listener ignores taps while it is null.
    */
   PileBarChart barChart;
   String subtitle;
   List xLabels;
   /**
    * These bound the data. A negative minValue shifts the whole y axis up by its magnitude in
    * showChart.
    */
   double minValue;
   double maxValue;
   int theme;
   /**
    * An empty unit leaves the y title without a bracketed unit.
    */
   String unit = "";
   /**
    * Each state starts at 2, which matches the duigou_p images set in setupButtons and the
    * all-shown setShowValues calls in showChart.
    */
   int currentAssetsState = 2;
   int nonCurrentAssetsState = 2;
   int liabilitiesState = 2;
   int equityState = 2;

   public CapitalChartView(BaseActivity activity, String code, Handler handler) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      this.root = inflater.inflate(R.layout.finance_chartview, (ViewGroup)null);
      this.board = (BaseBoard)this.root.findViewById(2131165528);
      // The board stays hidden until showChart has finished setting it up.
      this.board.setVisibility(View.INVISIBLE);
      this.titleView = (TextView)this.root.findViewById(2131165342);
      if(this.theme == 1) {
         this.titleView.setTextColor(activity.getResources().getColor(2131427330));
      }

      this.setupButtons(activity, inflater);
      (new CapitalStructureTask(this, activity, handler)).execute(new String[]{code});
   }

   public final View getRoot() {
      return this.root;
   }

   private void setupButtons(BaseActivity activity, LayoutInflater inflater) {
      this.buttonRow = (LinearLayout)this.root.findViewById(2131165527);

      // The loop index picks both the skin color key (_twodie_tc1 to _twodie_tc4) and the label
      // and listener in the switch, so legend color i+1 belongs to entry i.
      for(int i = 0; i < 4; ++i) {
         View buttonFrame = inflater.inflate(R.layout.unify_legend_item, (ViewGroup)null);
         ImageButton toggleButton = (ImageButton)buttonFrame.findViewById(2131165551);
         CircleView swatch = (CircleView)buttonFrame.findViewById(2131165549);
         swatch.setColor(ChartUtils.getSkinColorId(activity, "_twodie_tc" + (i + 1)));
         TextView colorLabel = (TextView)buttonFrame.findViewById(2131165550);
         if(this.theme == 1) {
            colorLabel.setTextColor(activity.getResources().getColor(2131427330));
         }

         toggleButton.setFocusable(true);
         toggleButton.setFocusableInTouchMode(true);
         toggleButton.requestFocus();
         toggleButton.requestFocusFromTouch();
         // Each case pairs a label with a listener for one value series: case 0 toggles (0, 2),
         // case 1 (0, 1), case 2 (1, 2) and case 3 (1, 1).
         switch(i) {
            case 0:
               colorLabel.setText("流动资产");
               toggleButton.setImageResource(R.drawable.duigou_p);
               toggleButton.setOnTouchListener(new CurrentAssetsToggleListener(this, toggleButton));
               break;
            case 1:
               colorLabel.setText("非流动资产");
               toggleButton.setImageResource(R.drawable.duigou_p);
               toggleButton.setOnTouchListener(new NonCurrentAssetsToggleListener(this, toggleButton));
               break;
            case 2:
               colorLabel.setText("负债");
               toggleButton.setImageResource(R.drawable.duigou_p);
               toggleButton.setOnTouchListener(new LiabilitiesToggleListener(this, toggleButton));
               break;
            case 3:
               colorLabel.setText("所有者权益");
               toggleButton.setImageResource(R.drawable.duigou_p);
               toggleButton.setOnTouchListener(new EquityToggleListener(this, toggleButton));
         }

         this.buttonRow.addView(buttonFrame);
      }

      // The row and the title both get listeners that consume every touch.
      this.buttonRow.setOnTouchListener(new LayoutTouchConsumer(this));
      TextView titleView = (TextView)this.root.findViewById(2131165342);
      titleView.setOnTouchListener(new TitleTouchConsumer2(this));
   }

   static void showChart(CapitalChartView view, List data, BaseActivity activity) {
      BaseBoard board = view.board;
      String yTitle = CommonUtils.isEmpty(view.unit) ? "金额" : "金额(" + view.unit + ")";
      List labels = view.xLabels;
      int theme = view.theme;
      ChartUtils.applyDefaultBoardStyle(activity, board, 3, yTitle, "", "", labels);
      view.barChart = new PileBarChart();
      view.barChart.setDatasets(data);
      if(view.theme == 1) {
         view.barChart.setLabelColor(activity.getResources().getColor(2131427330));
      } else {
         view.barChart.setLabelColor(activity.getResources().getColor(2131427681));
      }

      view.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      view.barChart.setBarMinPadding(100.0F * AppConfig.getThirdScreenWidth());
      view.barChart.setShowValues(0, 1, true);
      view.barChart.setShowValues(0, 2, true);
      view.barChart.setShowValues(1, 1, true);
      view.barChart.setShowValues(1, 2, true);
      // The axis is shifted up by the magnitude of the minimum so negative values fit
      List division = DivisionGetter.getDivision(view.maxValue + Math.abs(view.minValue), 0.0D, "");
      if(division != null && division.size() != 0) {
         // The axis top gets a thirtieth of the division span as headroom, and the bottom is fixed
         // at 0. Divisions from 0 to 100, for instance, give a top of about 103.33.
         float top = ((DataTxtLabel)division.get(division.size() - 1)).getValue();
         float bottom = ((DataTxtLabel)division.get(0)).getValue();
         view.board.setLeftYAxisMax((top - bottom) / 30.0F + top);
         view.board.setLeftYAxisMin(0.0F);
      }

      List yTxtLabels = new ArrayList();
      // A null division produces no y labels.
      for(DataTxtLabel label : division == null ? new ArrayList<DataTxtLabel>() : (List<DataTxtLabel>)division) {
         // Each label keeps its shifted position, parsed from the label text, but shows the
         // original value by adding minValue back. With minValue -20 and divisions 0, 25, 50, 75
         // and 100, the texts read -20, 5, 30, 55 and 80.
         yTxtLabels.add(new DataTxtLabel((float)Double.parseDouble(label.getLabel()), DecimalRounding.toIntegerString(Double.parseDouble(label.getLabel()) + view.minValue)));
      }

      view.board.setLeftYTextLabel(yTxtLabels);
      if(view.minValue < 0.0D) {
         // Draw the zero line at the shifted position
         List zeroLine = new ArrayList();
         // The line runs from x 0 to 3 at height |minValue|, where real zero lands after the
         // shift; minValue -20, for example, puts it at 20.
         DataPoint start = new DataPoint("", 0.0F, (float)Math.abs(view.minValue), 2);
         DataPoint end = new DataPoint("", 3.0F, (float)Math.abs(view.minValue), 2);
         zeroLine.add(start);
         zeroLine.add(end);
         LineChart lineChart = new LineChart();
         lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
         lineChart.setLineColor(activity.getResources().getColor(2131427384));
         lineChart.setDataSets(zeroLine);
         view.board.addChart(lineChart, 0);
      }

      view.board.addChart(view.barChart, 0);
      // The board is made visible only after the charts and labels are in place.
      view.board.setVisibility(View.VISIBLE);
      view.board.postInvalidate();
   }
}
