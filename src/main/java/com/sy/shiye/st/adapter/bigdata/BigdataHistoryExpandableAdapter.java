/*
 * Binds a two-level screening history list using fixed keys. Each group header shows a run date
 * and a match count, and each child row shows five fields of one stock. Child rows reuse a
 * BigdataViewHolder kept as the view tag, get alternating backgrounds, and receive a
 * BigdataItemClickListener for their row map on every bind. No cell is coloured per row, so
 * nothing needs resetting when a row view is reused.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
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

import java.util.HashMap;
import java.util.List;

public class BigdataHistoryExpandableAdapter extends BaseExpandableListAdapter {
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
     * childData must hold one List of row maps for each groupData entry, in the same order.
     */
    public BigdataHistoryExpandableAdapter(BaseActivity baseActivity, List childData, List groupData, Handler handler){
        this.baseActivity = baseActivity;
        this.handler = handler;
        this.childData = childData;
        this.groupData = groupData;
        inflater = (LayoutInflater) this.baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Throws NullPointerException when the child map has no name entry, because toString is called
     * on the cast value.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return ((String) ((HashMap)((List)this.childData.get(groupPosition)).get(childPosition)).get("name")).toString();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returns 0 when childData is null or empty; otherwise the size of the group's list.
     */
    public int getChildrenCount(int groupPosition) {
        return (this.childData == null || this.childData.size() == 0) ? 0 : ((List) this.childData.get(groupPosition)).size();

    }

    /**
     * A view is inflated only when none is offered for reuse; otherwise the holder with its five
     * TextViews is read back from the tag.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BigdataViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new BigdataViewHolder(this);
            convertView = inflater.inflate(R.layout.big_data_contents_item, null);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.code);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.select_price);
            viewHolder.riseView = (TextView) convertView.findViewById(R.id.latest_price);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.chg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BigdataViewHolder) convertView.getTag();
        }
        // Even child indexes get the skin colour and odd ones get c_f8f8f8; child 4 gives 4 % 2 =
        // 0 and therefore the skin colour.
        if (childPosition % 2 == 0) {
            convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_market_itembg_tv01"));
        } else {
            convertView.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.c_f8f8f8));
        }
        HashMap childMap = (HashMap) ((List)this.childData.get(groupPosition)).get(childPosition);
        // The code cell shows stock_name and the name cell shows st_code, as keyed here. A value
        // that is not a CharSequence throws ClassCastException, and no catch surrounds these
        // calls.
        viewHolder.codeView.setText((CharSequence) childMap.get("stock_name"));
        viewHolder.nameView.setText((CharSequence) childMap.get("st_code"));
        viewHolder.priceView.setText((CharSequence) childMap.get("select_price"));
        viewHolder.riseView.setText((CharSequence) childMap.get("latest_price"));
        viewHolder.valueView.setText((CharSequence) childMap.get("change"));
        // A fresh listener on each bind keeps a recycled row tied to the map it now shows.
        convertView.setOnClickListener(new BigdataItemClickListener(this, childMap));
        return convertView;
    }

    /**
     * Always inflates a new header and ignores convertView.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(R.layout.big_data_detail_group_adapter, null);
        TextView text01 = (TextView) convertView.findViewById(R.id.status);
        TextView text02 = (TextView) convertView.findViewById(R.id.code);
        ImageView image1 = (ImageView) convertView.findViewById(R.id.big_data_detail_adapter_setImage);
        ImageView title_l_line = (ImageView) convertView.findViewById(R.id.big_data_detail_adapter_line);
        RelativeLayout big_data_detail_contents = (RelativeLayout) convertView.findViewById(R.id.big_data_detail_contents);
        title_l_line.setBackgroundColor(ChartUtils.getSkinColorId(this.baseActivity, "_ipo_ps_toptc"));

        HashMap itemData = (HashMap) this.groupData.get(groupPosition);

        text01.setText((CharSequence) itemData.get("plan_date"));
        String prefix = "共筛选出 ";
        // For st_num "7" the header reads the prefix, then 7 in bold, enlarged #d6432f text, then
        // the unit; Html.fromHtml applies the markup.
        String countHtml = "<font color=#d6432f><b><big>" + (String) itemData.get("st_num") + "</big></b></font> 支";
        text02.setText(Html.fromHtml(prefix + countHtml));
        // The arrow and the content strip follow the expanded state: arrow_1 and visible when
        // open, arrow_2 and GONE when closed.
        if (isExpanded) {
            image1.setImageResource(R.drawable.layout_arrow_1);
            big_data_detail_contents.setVisibility(View.VISIBLE);
        } else {
            big_data_detail_contents.setVisibility(View.GONE);
            image1.setImageResource(R.drawable.layout_arrow_2);
        }
        return convertView;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public Object getGroup(int groupPosition) {

        return ((String) ((HashMap)this.groupData.get(groupPosition)).get("childName")).toString();
    }

    public int getGroupCount() {
        return this.groupData == null ? 0 : this.groupData.size();
    }

    /**
     * Ids are positions, declared stable.
     */
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Stores the position in mHideGroupPos.
     */
    public void hideGroup(int groupPosition) {
        mHideGroupPos = groupPosition;
    }

}
