/*
 * Turns JSON array text into four pie slices on a background thread. Parsing takes the first
 * element's four cost amounts and converts each to its percentage of their sum. It sorts them
 * largest first, builds a DataPie per position colored by owner.legendColors and records the
 * matching names in owner.legendNames. On the UI thread, onPostExecute wires four legend rows
 * found by resource name to PieLegendListener instances and configures the pie board. It then
 * sends handler message 0 and sets the title to source.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

final class PieDataLoader extends AsyncTask {
    private final BaseActivity activity;
    final CostPieView owner;
    private final Handler handler;

    PieDataLoader(CostPieView owner,
                  BaseActivity context, Handler handler) {
        this.owner = owner;
        this.activity = context;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return parsePieData((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List dataList = (List) result;
        super.onPostExecute(dataList);
        if (dataList != null) {
            // Views are found by name through getIdentifier, so the layout must contain
            // legend_iv01 through legend_iv04, legend_cv01 through legend_cv04 and legend_tv01
            // through legend_tv04. A missing id gives a null lookup, and the calls on it throw.
            ImageButton[] imgBtns = new ImageButton[4];
            CircleView[] dots = new CircleView[4];
            TextView[] textView = new TextView[4];
            for (int i = 0; i < 4; i++) {
                imgBtns[i] = (ImageButton) this.owner.rootView.findViewById(activity.getResources()
                        .getIdentifier("legend_iv0" + (i + 1), "id",
                                this.activity.getPackageName()));
                dots[i] = (CircleView) this.owner.rootView.findViewById(activity.getResources()
                        .getIdentifier("legend_cv0" + (i + 1), "id",
                                this.activity.getPackageName()));
                textView[i] = (TextView) owner.rootView.findViewById(activity.getResources()
                        .getIdentifier("legend_tv0" + (i + 1), "id",
                                this.activity.getPackageName()));
                // legendNames is in sorted slice order, so row i labels slice i.
                textView[i].setText(owner.legendNames[i]);
                // Text is set black first and then replaced by the light-blue font color when
                // theme is 1.
                textView[i].setTextColor(this.activity.getResources()
                        .getColor(R.color.black));
                dots[i].setColor(owner.legendColors[i]);
                dots[i].postInvalidate();
                if (owner.theme == 1) {
                    textView[i].setTextColor(activity.getResources().getColor(
                            R.color.lightbluefont));
                }
                // All four listeners share one imgBtns array, so each updates only its own entry
                // by index.
                imgBtns[i].setOnTouchListener(new PieLegendListener(owner, i,
                        imgBtns));
            }
            // Only row 0 starts checked, which matches sellVisible starting at 2 and slice 0's
            // label being shown.
            imgBtns[0].setImageResource(R.drawable.lr_checkbox_small_checked);
            imgBtns[1].setImageResource(R.drawable.lr_checkbox_small_normal);
            imgBtns[2].setImageResource(R.drawable.lr_checkbox_small_normal);
            imgBtns[3].setImageResource(R.drawable.lr_checkbox_small_normal);

            owner.pieBoard.setDataSets(dataList);
            owner.pieBoard.setPieSize(0.9F);
            owner.pieBoard.getLabelPaint().setStrokeWidth((float) (3 * AppConfig.getThirdScreenWidth()));
            owner.pieBoard.setAnnPointSize(5 * AppConfig.getThirdScreenWidth());
            this.owner.pieBoard.setShowLabelByIndex(0, false);
            if (this.owner.theme == 1) {
                owner.pieBoard.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.lightbluefont));
                owner.pieBoard.setLabelLineColor(this.activity.getResources()
                        .getColor(R.color.lightbluefont));
                owner.pieBoard.setLabelColor(this.activity.getResources()
                        .getColor(R.color.lightbluefont));
            } else {
                owner.pieBoard.getLabelPaint().setColor(
                        this.activity.getResources().getColor(
                                R.color.yl_gdt_blue));
                owner.pieBoard.setLabelLineColor(this.activity.getResources()
                        .getColor(R.color.yl_gdt_blue));
                owner.pieBoard.setLabelColor(this.activity.getResources()
                        .getColor(R.color.yl_piebg5));
            }

            owner.pieBoard.setTopAdjustment(0.2f);
            // After the earlier call hid it, this call leaves slice 0's label shown when drawing
            // starts.
            this.owner.pieBoard.setShowLabelByIndex(0, true);
            owner.pieBoard.getLabelPaint().setTextSize(35 * AppConfig.getThirdScreenWidth());
            owner.pieBoard.postInvalidate();
            handler.sendEmptyMessage(0);
            owner.titleView.setText(owner.source);
        }
    }

    private List parsePieData(String... dataUrl) {
        try {
            // dataUrl[0] is JSON array text; source is read from element 0.
            JSONArray jsonArray = new JSONArray(dataUrl[0]);
            owner.source = JsonHelper.getStringAt(jsonArray, "source", 0);
            List<HashMap<String, String>> list = JsonListMapper
                    .toMapList(
                            new String[]{"costAndTax", "sellCost",
                                    "manageCost", "financeCost"},
                            new String[]{"costAndTax", "sellCost",
                                    "manageCost", "financeCost"}, jsonArray);
            if (list == null || list.size() == 0) {
                return null;
            }

            List dataList = new ArrayList();
            // Only the first mapped element supplies the four amounts; any later elements are
            // ignored.
            HashMap map = (HashMap) list.get(0);

            double sell = Double.parseDouble((String) map.get("sellCost"));
            double manage = Double.parseDouble((String) map
                    .get("manageCost"));
            double finance = Double.parseDouble((String) map
                    .get("financeCost"));
            double tax = Double.parseDouble((String) map
                    .get("costAndTax"));

            // The sum is the denominator for every share. For example, sell 10, manage 20, finance
            // 5 and tax 65 give a total of 100 and shares 10, 20, 5 and 65. If every amount is 0,
            // each division is 0/0 and every scale string becomes "NaN".
            double total = sell + manage + finance + tax;

            List<HashMap<String, String>> finalList = new ArrayList<HashMap<String, String>>();
            // 数据
            HashMap<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("name", "销售费用");
            // The share is stored as a string by concatenation, so 10 / 100 * 100 becomes "10.0",
            // and the comparator parses it back.
            dataMap.put("scale", sell / total * 100 + "");

            HashMap<String, String> dataMap2 = new HashMap<String, String>();
            dataMap2.put("name", "管理费用");
            dataMap2.put("scale", manage / total * 100 + "");

            HashMap<String, String> dataMap3 = new HashMap<String, String>();
            dataMap3.put("name", "财务费用");
            dataMap3.put("scale", finance / total * 100 + "");

            HashMap<String, String> dataMap4 = new HashMap<String, String>();
            dataMap4.put("name", "成本及营业税金附加");
            dataMap4.put("scale", tax / total * 100 + "");

            finalList.add(dataMap);
            finalList.add(dataMap2);
            finalList.add(dataMap3);
            finalList.add(dataMap4);

            // Sorting is descending by scale, so with the example amounts the order is tax 65,
            // manage 20, sell 10, finance 5, and slice 0 is the tax entry.
            Collections.sort(finalList, new ScaleDescComparator(this));

            owner.legendNames = new String[4];
            for (int i = 0; i < finalList.size(); i++) {
                HashMap<String, String> hashMapChild = (HashMap<String, String>) finalList.get(i);
                // Color comes from the sorted position i, not the category, and the label is the
                // two-decimal rounding of the scale plus "%".
                DataPie dataPie = new DataPie(owner.legendColors[i],
                        Float.parseFloat((String) hashMapChild.get("scale")),
                        DecimalRounding
                                .toTwoDecimalStringOrZero((String) hashMapChild
                                        .get("scale"))
                                + "%");
                owner.legendNames[i] = (String) hashMapChild.get("name");
                dataList.add(dataPie);
            }
            return dataList;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }

}
