/*
 * Builds an expandable side menu in which each group header shows the "gName" text of its
 * groupData map, and each child row holds a nested list or grid. childData is indexed by group,
 * then by child, and each child entry is a list of HashMap rows that is passed to a nested
 * adapter. Group 0 nests a ListView backed by IndustryRightMenuListviewAdapter, which also gets
 * skipFlag. Group 1 nests a GridView backed by IndustryRightMenuListviewAdapter2, and every later
 * group nests a GridView backed by IdeaRightMenuListviewAdapter2. The activity and handler are
 * forwarded unchanged to every nested adapter.
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.profession.IdeaRightMenuListviewAdapter2;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public class IndustryRightMenuExpandableAdapter extends BaseExpandableListAdapter{
	private int mHideGroupPos = -1;
	private LayoutInflater inflater;
	private BaseActivity baseActivity;
	private Handler handler;
	/**
	 * Three levels deep: per group, a list of children; per child, a list of HashMap rows.
	 */
	List childData;
	/**
	 * One HashMap per group; only its "gName" entry is read.
	 */
	List groupData;
	private String skipFlag;

	public IndustryRightMenuExpandableAdapter(BaseActivity activity,List children,List groups,Handler handler,String skipFlag) {
		this.baseActivity = activity;
		this.handler = handler;
		this.skipFlag = skipFlag;
		childData = children;
		groupData = groups;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
        // Takes the first row map of the child's list and returns its "oneTradeName". An empty row
        // list throws IndexOutOfBoundsException, and a missing name throws NullPointerException at
        // toString.
        return ((String) ((HashMap) ((List) ((List) childData.get(groupPosition))
        		.get(childPosition))
        		.get(0)
        		).get("oneTradeName")).toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so they stay stable only while the lists keep their order.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view;
		// Each call inflates a fresh layout and ignores convertView. This ensures a ListView child
		// and a GridView child never share a recycled view, and each bind builds a new nested
		// adapter.
		if(groupPosition == 0){
			view = inflater.inflate(R.layout.industry_menu_grid, null);
			ListView listView = (ListView) view.findViewById(R.id.industry_menu_nested_list);
			
			List listData = (List<HashMap>) ((List) childData.get(groupPosition)).get(childPosition);
			//提供数据给Listview
			listView.setAdapter(new IndustryRightMenuListviewAdapter(baseActivity, listData, handler, skipFlag));
		}else if(groupPosition == 1){
			view = inflater.inflate(R.layout.industry_menu_grid2, null);
			GridView gridView = (GridView) view.findViewById(R.id.industry_menu_nested_grid);
			
			List listData = (List<HashMap>) ((List) childData.get(groupPosition)).get(childPosition);
			gridView.setAdapter(new IndustryRightMenuListviewAdapter2(baseActivity, listData, handler));
		}else{
			view = inflater.inflate(R.layout.industry_menu_grid2, null);
			GridView gridView = (GridView) view.findViewById(R.id.industry_menu_nested_grid);
			List listData = (List<HashMap>) ((List) childData.get(groupPosition)).get(childPosition);
			gridView.setAdapter(new IdeaRightMenuListviewAdapter2(baseActivity, listData, handler));
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each child is one whole nested list or grid, so the count is the number of row lists in
		// the group, not the number of rows.
		return ((List) childData.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return ((String) ((HashMap) groupData.get(groupPosition)).get("gName")).toString();
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Inflates only when there is nothing to recycle. Everything below is rebound on every
		// call, because a recycled header may have shown another group.
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.industry_menu_group, null);
		}
		// The background id is looked up through ChartUtils with the suffix "_r_menun_gnbg" on
		// every bind.
		convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_r_menun_gnbg"));
		TextView groupText = (TextView) convertView
				.findViewById(R.id.group_text);
		groupText.setText(getGroup(groupPosition).toString());
		
		Drawable tempDrawable = null;
		ImageView groupArrow = (ImageView) convertView.findViewById(R.id.group_arrow);
		// The icon depends only on position: 0 gets the attention icon, 1 the country icon, and 2
		// or higher the municipal icon.
		if(groupPosition == 0){
			tempDrawable = baseActivity.getResources().getDrawable(R.drawable.industry_group_attention);
			
		}else if(groupPosition == 1){
			tempDrawable = baseActivity.getResources().getDrawable(R.drawable.industry_group_country);
			
		}else{
			tempDrawable = baseActivity.getResources().getDrawable(R.drawable.industry_group_municipal);
			
		}
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
		// to its intrinsic minimum size first.
		tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
		groupText.setCompoundDrawables(tempDrawable, null, null, null);
		// The arrow points up while the group is open and down while it is closed.
		if(isExpanded){
			groupArrow.setImageResource(R.drawable.group_up);
		}else{
			groupArrow.setImageResource(R.drawable.group_down);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable themselves. Taps are handled by the click listeners the
		// nested adapters attach to their own rows and tiles.
		return false;
	}
	
	public void hideGroup(int groupPosition) {  
        
        // Only records the position; nothing else in this class reads it.
        this.mHideGroupPos = groupPosition;  
    
    }  

}
