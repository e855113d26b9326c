/*
 * Binds the followed-company table. Each row is a List of strings of length total: the first
 * total-7 entries fill horizontally scrolling cells, and the trailing entries hold org id, code,
 * trade, type and a flag, read at fixed offsets from the end. A parallel oneDatas list supplies
 * the text for priceView at the same position. Each bind attaches fresh click and long-click
 * listeners for the row's position and registers its scroll view with the owning
 * MyViewCompanyView.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHScrollView;

import java.util.List;

/** 公司列表适配 */
final class CompanyListAdapter extends BaseAdapter {

    /**
     * Supplies the inflater, layout params, context and the shared popup and selection fields that
     * rows and listeners use.
     */
    final MyViewCompanyView owner;
    List datas;
    List oneDatas;
    /**
     * Length of each row, taken from the first row; every total-n offset assumes all rows have
     * this length.
     */
    int total;

    public CompanyListAdapter(MyViewCompanyView owner, Context context, List dataList, List oneDataList) {
        super();
        this.owner = owner;
        this.datas = dataList;
        this.oneDatas = oneDataList;
        // A null or empty list throws here and is ignored, which leaves total at 0, so inflated
        // rows get no cells.
        try {
            this.total = ((List) datas.get(0)).size();
        } catch (Exception ignored) {}
    }

    @Override
    public final int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the row data.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Cells are created only when a row view is inflated. Recycled views keep their cells, so
        // the count stays at total-7 as of inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = owner.layoutInflater.inflate(R.layout.myview_tab_item1, null);
            holder.columnsLayout = (LinearLayout) convertView.findViewById(R.id.scroll_list);
            holder.nameView = (TextView) convertView.findViewById(R.id.StockName);
            holder.priceView = (TextView) convertView.findViewById(R.id.StockNo);
            holder.rateView = (TextView) convertView.findViewById(R.id.StockPrice);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.bg_row);
            holder.rowLayout.setLayoutParams(owner.headerParams);
            holder.scrollView = (CHScrollView) convertView.findViewById(R.id.scroll_view);
            // Example: total 12 gives 5 cells, for entries 0 to 4.
            for (int i = 0; i < total - 7; i++) {
                TextView cell = new TextView(owner.mContext);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                cell.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);
                cell.setLayoutParams(owner.headerParams);
                holder.columnsLayout.addView(cell);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.rateView.setText((CharSequence) ((List) datas.get(position)).get(total - 6));
        holder.priceView.setText((CharSequence) oneDatas.get(position));
        // nameView is visible only for rows whose type entry is "10". Otherwise it is INVISIBLE,
        // so it still takes its space in the layout.
        if ("10".equals(((List) datas.get(position)).get(total - 3))) {
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.INVISIBLE);
        }
        // Odd positions use itembg01; even positions use a skin-dependent drawable looked up by
        // name.
        if (position % 2 != 0) {
            convertView.setBackgroundResource(R.drawable.itembg01);
        } else {
            convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(
                    owner.mContext, "_middle_ls_itembg03"));
        }
        // Registration happens on every bind, recycled views included.
        owner.registerScrollView(holder.scrollView);
        for (int i = 0; i < holder.columnsLayout.getChildCount(); i++) {
            String value = (String) ((List) datas.get(position)).get(i);
            // flag is the row's last entry; "0" picks the non-green colour in columns 0 and 1.
            String flag = (String) ((List) datas.get(position)).get(total - 1);
            TextView cell = (TextView) holder.columnsLayout.getChildAt(i);
            switch (i) {
                // Column 0 gets white text on a coloured background. Any value containing "--"
                // gets green whatever the flag.
                case 0:
                    if (!value.contains("--")) {
                        if ("0".equals(flag)) {
                            cell.setBackgroundColor(owner.mContext.getResources()
                                    .getColor(R.color.self_refresh_bottom_color_leftdown_centerup));
                        } else {
                            cell.setBackgroundColor(owner.mContext.getResources()
                                    .getColor(R.color.self_rates_green));
                        }
                    } else {
                        cell.setBackgroundColor(owner.mContext.getResources()
                                .getColor(R.color.self_rates_green));
                    }
                    cell.setTextColor(owner.mContext.getResources()
                            .getColor(R.color.self_rates_white));
                    break;
                case 1:
                    if (!"0".equals(flag)) {
                        cell.setTextColor(owner.mContext.getResources()
                                .getColor(R.color.self_rates_green));
                    } else if (value.contains("-100")) {
                        cell.setText("--");
                        cell.setTextColor(owner.mContext.getResources()
                                .getColor(R.color.self_news_gray));
                        continue;
                    } else if (value.contains("--")) {
                        cell.setTextColor(owner.mContext.getResources()
                                .getColor(R.color.self_news_gray));
                    } else {
                        cell.setTextColor(owner.mContext.getResources()
                                .getColor(R.color.self_refresh_bottom_color_leftdown_centerup));
                    }
                    break;
                default:
                    cell.setTextColor(owner.mContext.getResources()
                            .getColor(R.color.self_news_gray));
                    break;
            }
            cell.setText(value);
        }
        // Listeners are rebuilt on each bind so a recycled view acts on its current position.
        holder.rowLayout.setOnClickListener(new CompanyItemClickListener(this, position));
        holder.columnsLayout.setOnLongClickListener(
                new CompanyItemLongClickListener(this, position));
        return convertView;
    }

    public final void setDatas(List data) {
        // total is not recomputed, so replacement rows must keep the same length.
        this.datas = data;
    }

    public final void setOneDatas(List oneData) {
        this.oneDatas = oneData;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        // Skips a null observer, because BaseAdapter's observable throws IllegalArgumentException
        // on null.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
