/*
 * Builds a summary card from the main_item2 layout. The constructor inflates the layout, finds the
 * title, source, value and icon views, and switches the three text colours to the night colour
 * when nightMode is 1. It then gives the icon a skin background and starts a RelatedLogoTask with
 * the JSON and this card. getView returns the root at once, before the task has finished.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class ChartSummaryCard {

    /**
     * Every view lookup happens before the task starts, so the card is fully wired when the task
     * receives this instance.
     */
    public ChartSummaryCard(BaseActivity activity, String json) {
        inflater = LayoutInflater.from(activity);
        this.rootView = this.inflater.inflate(R.layout.main_item2, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.cell_content2);

        this.sourceView = (TextView) this.rootView.findViewById(R.id.mainModleSource);

        this.valueView = (TextView) this.rootView.findViewById(R.id.cell_value2);

        this.iconView = (ImageView) this.rootView.findViewById(R.id.big_logo);
        this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.view_ll_content);
        // 夜间模式下使用夜间文字颜色
        if (1 == this.nightMode) {
            this.titleView.setTextColor(activity.getResources().getColor(R.color.data_titilecolor_night));
            this.sourceView.setTextColor(activity.getResources().getColor(R.color.data_titilecolor_night));
            this.valueView.setTextColor(activity.getResources().getColor(R.color.data_titilecolor_night));
        }
        this.iconView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item5_contentbg_bg01"));
        //得到相关的数据
        new RelatedLogoTask(this, activity).execute(new String[]{json});
    }

    private View rootView;

    LinearLayout contentLayout;
    String titleText;
    TextView titleView;
    String subtitleText;
    ImageView iconView;
    String unitText;
    private TextView valueView;

    TextView sourceView;
    String valueText;
    private int nightMode;

    public final View getView() {
        return rootView;
    }

    LayoutInflater inflater;
}
