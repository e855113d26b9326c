/*
 * Builds a panel with two titled lists, whose title texts depend on whether viewType is 1. When
 * stockCode splits on "@" into exactly two parts, both parts and viewType go to a StockListTask.
 * showValues takes a list of strings and fills value cells named ivaltab_tv0, ivaltab_tv1 and so
 * on. Even positions are shown as plain text and odd positions as percentages, and every cell gets
 * a StockItemClickListener. It then stripes selected cell pairs with a skin background.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class TopTenView
{
    View rootView;
    private TextView risingTitle;
    private TextView cellD;
    private TextView cellB;
    private TextView fallingTitle;
    /**
     * Created in showValues with one slot per list entry.
     */
    TextView[] valueViews;
    private TextView cellA;
    private TextView cellC;
    TextView titleView;
    List items;
    String rawData;
    /**
     * When 1, showValues gives every value cell a fixed text color.
     */
    int colorMode;

    public TopTenView(BaseActivity baseactivity, String stockCode, int viewType)
    {
        rootView = LayoutInflater.from(baseactivity).inflate(R.layout.industry_valuetion_tablayout2, null);
        risingTitle = (TextView)rootView.findViewById(0x7f070402);
        fallingTitle = (TextView)rootView.findViewById(0x7f070403);
        titleView = (TextView)rootView.findViewById(0x7f07009e);
        cellA = (TextView)rootView.findViewById(0x7f070405);
        cellB = (TextView)rootView.findViewById(0x7f070406);
        cellC = (TextView)rootView.findViewById(0x7f070407);
        cellD = (TextView)rootView.findViewById(0x7f070408);
        // viewType 1 selects the first pair of titles; any other value selects the second pair.
        if(viewType == 1)
        {
            risingTitle.setText("\u5B9E\u65F6\u6DA8\u5E45\u524D\u4E94\u7684\u516C\u53F8");
            fallingTitle.setText("\u5B9E\u65F6\u8DCC\u5E45\u524D\u4E94\u7684\u516C\u53F8");
        } else
        {
            risingTitle.setText("\u5386\u53F2\u6DA8\u5E45\u524D\u4E94\u7684\u516C\u53F8");
            fallingTitle.setText("\u5386\u53F2\u8DCC\u5E45\u524D\u4E94\u7684\u516C\u53F8");
        }
        risingTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg01"));
        fallingTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg01"));
        // The code must contain exactly one separator: "A@B" starts a task with A and B, while "A"
        // or "A@B@C" starts none. Exceptions while starting the task are swallowed, leaving only
        // the titles shown.
        if(stockCode.split("@").length == 2)
            try
            {
                (new StockListTask(this, viewType, baseactivity)).execute(new String[] {
                    stockCode.split("@")[0], stockCode.split("@")[1]
                });
            }
            catch(Exception exception) { }
    }

    public final View getRootView()
    {
        return rootView;
    }

    /**
     * Cells are looked up by the name "ivaltab_tv" plus the index, so list position 3 fills
     * ivaltab_tv3. The list length sets how many cells are filled.
     */
    static void showValues(TopTenView topTenView, BaseActivity baseactivity, List list)
    {
        topTenView.valueViews = new TextView[list.size()];
        for(int i = 0; i < topTenView.valueViews.length; i++)
        {
            topTenView.valueViews[i] = (TextView)topTenView.rootView.findViewById(baseactivity.getResources().getIdentifier((new StringBuilder("ivaltab_tv")).append(i).toString(), "id", baseactivity.getPackageName()));
            if(topTenView.colorMode == 1)
            {
                topTenView.valueViews[i].setTextColor(baseactivity.getResources().getColor(0x7f0b0002));
            }
            // odd cells are shown as percentages
            if(i % 2 == 0)
            {
                // Values that CommonUtils.isEmpty accepts are shown blank instead of being
                // formatted.
                topTenView.valueViews[i].setText(CommonUtils.isEmpty((String)list.get(i)) ? "" : (String)list.get(i));
            } else
            {
                // The value is rounded by DecimalRounding.toTwoDecimalStringOrZero before "%" is
                // appended.
                topTenView.valueViews[i].setText(CommonUtils.isEmpty((String)list.get(i)) ? "" : (new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalStringOrZero((String)list.get(i))))).append("%").toString());
            }
            // Each listener gets its cell index together with the whole list.
            topTenView.valueViews[i].setOnClickListener(new StockItemClickListener(topTenView, i, list, baseactivity));
        }

        // Stripes go to index pairs 0–1, 4–5, 8–11, 14–15 and 18–19. With fewer cells the first
        // out-of-range index throws and the rest is skipped. For example, 10 cells stripe 0, 1, 4,
        // 5, 8 and 9, and then index 10 ends the block, leaving the earlier backgrounds in place.
        try
        {
            topTenView.valueViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[1].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[4].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[5].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[8].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[9].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[10].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[11].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[14].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[15].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[18].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
            topTenView.valueViews[19].setBackgroundResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_ls_itembg03"));
        }
        catch(Exception exception) { }
    }

}
