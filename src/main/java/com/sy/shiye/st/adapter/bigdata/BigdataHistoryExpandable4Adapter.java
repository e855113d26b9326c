/*
 * Binds a two-level screening history list. Each group is one run with a date, a match count and
 * four column titles. Each child is a stock row whose five cells come from the keys in keyList and
 * whose colours follow the flags in index. Child rows are recycled through a holder kept as the
 * view tag, so every bind first restores the default colours captured from the first inflated row.
 * A row with a non-empty more entry is drawn as a link row instead, and every bind attaches a
 * click listener carrying the row map and group position.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class BigdataHistoryExpandable4Adapter extends BaseExpandableListAdapter {
    BaseActivity baseActivity;
    private Handler handler;
    LayoutInflater inflater;
    List groupData;
    List childData;
    /**
     * Starts at -1; only hideGroup changes it.
     */
    private int mHideGroupPos = -1;
    /**
     * Set once the first inflated child's defaults have been copied into the six fields below;
     * resetCell restores those copies on every later normal row.
     */
    private boolean cellDefaultsSaved;
    private ColorStateList priceTextColors, changeTextColors, extraTextColors;
    private Drawable.ConstantState priceBackground, changeBackground, extraBackground;
    List keyList;
    /**
     * One styling flag per coloured cell: entry 1 for the price cell, 2 for the change cell and 3
     * for the extra cell. "1" paints the background by sign with light text, "2" colours only the
     * text, and anything else keeps the defaults.
     */
    private List index;
    /**
     * codition, groupId and type play no part in drawing; the click listener reads them as extras
     * for the more screen.
     */
    String codition;
    String groupId;
    String type;

    /**
     * childData must hold one List of row maps for each entry of groupData, at the same position.
     */
    public BigdataHistoryExpandable4Adapter(BaseActivity baseActivity, List childData, List groupData, Handler handler, List keyList, List index, String conditionName, String cid, String ctype){
        this.baseActivity = baseActivity;
        this.handler = handler;
        this.keyList = keyList;
        this.groupId = cid;
        this.type = ctype;
        this.codition = conditionName;
        this.index = index;
        this.childData = childData;
        this.groupData = groupData;
        inflater = (LayoutInflater) this.baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Returns the child's name entry. The row map must hold a String there, because toString on a
     * missing entry throws NullPointerException.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return ((String) ((HashMap)((List)this.childData.get(groupPosition)).get(childPosition)).get("name")).toString();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returns 0 when childData is null or empty. Otherwise childData needs an entry at
     * groupPosition, or get throws.
     */
    public int getChildrenCount(int groupPosition) {
        return (this.childData == null || this.childData.size() == 0) ? 0
                : ((List)this.childData.get(groupPosition)).size();
    }

    /**
     * A row is inflated only when the list offers no view to reuse. A reused view keeps the text,
     * colours and gravity its last row left, which is why the normal branch resets them.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        BigdataHistoryExpandable4ViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new BigdataHistoryExpandable4ViewHolder(this);
            convertView = inflater.inflate(R.layout.big_data_contents_item, null);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.status);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.code);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.select_price);
            viewHolder.changeView = (TextView) convertView.findViewById(R.id.latest_price);
            viewHolder.extraView = (TextView) convertView.findViewById(R.id.chg);
            // The defaults are taken only once, from the first row ever inflated. Every child
            // comes from the same layout, so those values stand for all rows.
            if (!cellDefaultsSaved) {
                cellDefaultsSaved = true;
                priceTextColors = viewHolder.priceView.getTextColors();
                changeTextColors = viewHolder.changeView.getTextColors();
                extraTextColors = viewHolder.extraView.getTextColors();
                priceBackground = backgroundState(viewHolder.priceView);
                changeBackground = backgroundState(viewHolder.changeView);
                extraBackground = backgroundState(viewHolder.extraView);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BigdataHistoryExpandable4ViewHolder) convertView.getTag();
        }
        // Stripes alternate by child index: 0, 2 and 4 get the skin colour, and 1, 3 and 5 get
        // c_f8f8f8. For example, child 3 gives 3 % 2 = 1 and therefore the second colour.
        if (childPosition % 2 == 0) {
            convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_market_itembg_tv01"));
        } else {
            convertView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.c_f8f8f8));
        }
        HashMap rowData = (HashMap) ((List)this.childData.get(groupPosition)).get(childPosition);
        // The badge shows only when valid is the String "1". INVISIBLE rather than GONE keeps the
        // badge's space, so the row's layout does not shift.
        if ("1".equals(rowData.get("valid"))) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
            viewHolder.statusView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_bigdata_d_brbtn"));
        } else {
            viewHolder.statusView.setVisibility(View.INVISIBLE);
        }
        // A more row clears the code, name and extra cells and shows two labels in the price and
        // change cells. They are aligned right and left so they sit together at the shared edge,
        // in c_d6432f on the title colour. These changes stay on the recycled view.
        if (!CommonUtils.isEmpty((String) rowData.get("more"))) {
            viewHolder.priceView.setText("查看");
            viewHolder.codeView.setText("");
            viewHolder.nameView.setText("");
            viewHolder.changeView.setText("更多");
            viewHolder.extraView.setText("");
            viewHolder.changeView.setBackgroundColor(baseActivity.getResources().getColor(R.color.home_grid_title_text_color));
            viewHolder.extraView.setBackgroundColor(baseActivity.getResources().getColor(R.color.home_grid_title_text_color));
            viewHolder.priceView.setBackgroundColor(baseActivity.getResources().getColor(R.color.home_grid_title_text_color));
            viewHolder.priceView.setGravity(Gravity.RIGHT |Gravity.CENTER_VERTICAL);
            viewHolder.changeView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            viewHolder.priceView.setTextColor(baseActivity.getResources().getColor(R.color.c_d6432f));
            viewHolder.changeView.setTextColor(baseActivity.getResources().getColor(R.color.c_d6432f));
        }else{
            // A more row changes the gravity of only the price and change cells, so only those two
            // are re-centred; nothing here alters the extraView gravity.
            viewHolder.priceView.setGravity(Gravity.CENTER);
            viewHolder.changeView.setGravity(Gravity.CENTER);
            // Restores the captured defaults before any styling. Without this, a view last used
            // for a more row or a coloured cell would keep those colours on a plain row.
            resetCell(viewHolder.priceView, priceTextColors, priceBackground);
            resetCell(viewHolder.changeView, changeTextColors, changeBackground);
            resetCell(viewHolder.extraView, extraTextColors, extraBackground);
            // Any exception inside is swallowed: keyList shorter than five entries, index shorter
            // than four, a non-String value, or a null value reaching contains. The remaining
            // cells then stay as they were at that point.
            try {
                // Cells map to keyList by position: code 0, name 1, select_price 2, latest_price
                // 3, chg 4.
                viewHolder.codeView.setText((CharSequence) rowData.get(this.keyList.get(0)));
                viewHolder.nameView.setText((CharSequence) rowData.get(this.keyList.get(1)));
                viewHolder.priceView.setText((CharSequence) rowData.get(this.keyList.get(2)));
                viewHolder.changeView.setText((CharSequence) rowData.get(this.keyList.get(3)));
                viewHolder.extraView.setText((CharSequence) rowData.get(this.keyList.get(4)));
                // The sign test is a plain contains("-"). "-2.35" gives real_time_trend_low and
                // "1.20" gives down; any other hyphen in the text also counts as negative.
                if ("1".equals(this.index.get(1))) {
                    if (((String) rowData.get(this.keyList.get(2))).contains("-")) {
                        viewHolder.priceView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.priceView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                    viewHolder.priceView.setTextColor(this.baseActivity.getResources().getColor(R.color.c_f8f8f8));
                } else if ("2".equals(this.index.get(1))) {
                    if (((String) rowData.get(this.keyList.get(2))).contains("-")) {
                        viewHolder.priceView.setTextColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.priceView.setTextColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                }
                // Same rule as the price cell, driven by index entry 2 and keyList entry 3.
                if ("1".equals(this.index.get(2))) {
                    if (((String) rowData.get(this.keyList.get(3))).contains("-")) {
                        viewHolder.changeView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.changeView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                    viewHolder.changeView.setTextColor(this.baseActivity.getResources().getColor(R.color.c_f8f8f8));
                } else if ("2".equals(this.index.get(2))) {
                    if (((String) rowData.get(this.keyList.get(3))).contains("-")) {
                        viewHolder.changeView.setTextColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.changeView.setTextColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                }
                // Same rule again for the extra cell, using index entry 3 and keyList entry 4.
                if ("1".equals(this.index.get(3))) {
                    if (((String) rowData.get(this.keyList.get(4))).contains("-")) {
                        viewHolder.extraView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.extraView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                    viewHolder.extraView.setTextColor(this.baseActivity.getResources().getColor(R.color.c_f8f8f8));
                } else if ("2".equals(this.index.get(3))) {
                    if (((String) rowData.get(this.keyList.get(4))).contains("-")) {
                        viewHolder.extraView.setTextColor(this.baseActivity.getResources().getColor(R.color.real_time_trend_low));
                    } else {
                        viewHolder.extraView.setTextColor(this.baseActivity.getResources().getColor(R.color.down));
                    }
                }
            } catch (Exception e) {
            }
        }
        // A new listener is attached on every bind and replaces the old one, so a recycled view
        // always acts on the row it currently shows.
        convertView.setOnClickListener(new BigdataHistoryExpandable4ClickListener(this, rowData, groupPosition));
        return convertView;
    }

    /**
     * The group header is inflated fresh on every call and convertView is never reused, so no
     * header state carries over between groups.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        convertView = inflater.inflate(R.layout.big_data_detail_group_adapter, null);
        TextView text01 = (TextView) convertView
                .findViewById(R.id.status);
        TextView text02 = (TextView) convertView
                .findViewById(R.id.code);
        ImageView image1 = (ImageView) convertView
                .findViewById(R.id.big_data_detail_adapter_setImage);
        ImageView title_l_line = (ImageView) convertView
                .findViewById(R.id.big_data_detail_adapter_line);
        TextView title0 = (TextView) convertView.findViewById(R.id.chg);
        TextView title1 = (TextView) convertView.findViewById(R.id.name);
        TextView title2 = (TextView) convertView.findViewById(R.id.select_price);
        TextView title3 = (TextView) convertView.findViewById(R.id.latest_price);
        RelativeLayout big_data_detail_contents = (RelativeLayout) convertView
                .findViewById(R.id.big_data_detail_contents);
        title_l_line.setBackgroundColor(ChartUtils.getSkinColorId(this.baseActivity, "_ipo_ps_toptc"));

        HashMap itemData = (HashMap) this.groupData.get(groupPosition);

        text01.setText((CharSequence) itemData.get("plan_date"));
        // For st_num "12" the header reads the prefix, then 12 in bold, enlarged #d6432f text,
        // then the unit. A missing st_num is joined in as the text null.
        String prefix = "共筛选出 ";
        String countHtml = "<font color=#d6432f><b><big>"
                + (String) itemData.get("st_num") + "</big></b></font> 支";
        text02.setText(Html.fromHtml(prefix + countHtml));
        // Expanded groups show layout_arrow_1 and the column-title strip. Collapsed groups hide
        // the strip with GONE and show layout_arrow_2.
        if (isExpanded) {
            image1.setImageResource(R.drawable.layout_arrow_1);
            big_data_detail_contents.setVisibility(View.VISIBLE);
        } else {
            big_data_detail_contents.setVisibility(View.GONE);
            image1.setImageResource(R.drawable.layout_arrow_2);
        }
        // Titles are shifted by one view: title0 labels the name cell, title1 select_price, title2
        // latest_price and title3 chg. So group title k heads the child cell filled from keyList
        // entry k+1. A non-CharSequence value throws, and the catch leaves the remaining titles
        // unset.
        try {
            title1.setText((CharSequence) itemData.get("title0"));
            title2.setText((CharSequence) itemData.get("title1"));
            title3.setText((CharSequence) itemData.get("title2"));
            title0.setText((CharSequence) itemData.get("title3"));
        } catch (Exception e) {
        }
        return convertView;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Returns the group's childName entry, which must be present in the map as a String.
     */
    public Object getGroup(int groupPosition) {

        return ((String) ((HashMap)this.groupData.get(groupPosition)).get("childName")).toString();
    }

    /**
     * A null groupData counts as zero groups.
     */
    public int getGroupCount() {
        return this.groupData == null ? 0 : this.groupData.size();
    }

    /**
     * Ids are plain positions, as getGroupId and getChildId show, and are reported as stable.
     */
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Children report as not selectable; row taps are handled by the listener attached in
     * getChildView.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void hideGroup(int groupPosition) {
        mHideGroupPos = groupPosition;
    }

    /**
     * Returns the background's ConstantState, or null when the view has no background. Later rows
     * can then build their own Drawable from it instead of sharing one instance.
     */
    private static Drawable.ConstantState backgroundState(View view) {
        Drawable background = view.getBackground();
        return background == null ? null : background.getConstantState();
    }

    /**
     * With null textColors the text colour is left alone. The background is always replaced,
     * either by a new Drawable from the saved state or by none when the state is null.
     */
    private static void resetCell(TextView view, ColorStateList textColors, Drawable.ConstantState background) {
        if (textColors != null) {
            view.setTextColor(textColors);
        }
        view.setBackgroundDrawable(background == null ? null : background.newDrawable());
    }

}
