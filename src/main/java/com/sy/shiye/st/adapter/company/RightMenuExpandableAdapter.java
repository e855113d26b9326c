/*
 * Backs an expandable right-hand menu. Group headers come from groupData maps via "gName", and
 * each child is itself a list rendered in a nested view. Group 0 children become a ListView backed
 * by RightMenuListviewAdapter. Group 1 children become a GridView with RightMenuListviewAdapter2,
 * and every later group uses a GridView with IdeaRightMenuListviewAdapter2. childData must line up
 * with groupData by index: childData.get(g) is a list of child lists. Header icons are fixed by
 * group index, and the arrow follows the expanded state.
 */
package com.sy.shiye.st.adapter.company;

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

/**
 * 右边菜单
 */
public class RightMenuExpandableAdapter extends BaseExpandableListAdapter {
	private Handler handler;
	private BaseActivity baseActivity;
	private LayoutInflater inflater;
	List childData;
	List groupData;
	/**
	 * Holds the value last passed to hideGroup, -1 before any call.
	 */
	private int mHideGroupPos = -1;

	
	public RightMenuExpandableAdapter(BaseActivity baseActivity,
			List childData,
			List groupData, Handler handler) {
		super();
		this.baseActivity = baseActivity;
		this.handler = handler;
		this.childData = childData;
		this.groupData = groupData;
		inflater = LayoutInflater.from(baseActivity);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Child name path: childData[g][c] is a list whose first element is a HashMap with
		// "oneTradeName"; an empty child list or missing key throws.
		return ((String) ((HashMap) ((List) ((List) childData
				.get(groupPosition)).get(childPosition)).get(0)).get("oneTradeName"))
				.toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored: every call inflates a new view and builds a new nested adapter,
		// so the nested list is rebuilt each time the child is drawn.
		View v;
        if (groupPosition == 0) {
            v = inflater.inflate(R.layout.r_menu_areapickerview, null);
            ListView lv = (ListView)v.findViewById(R.id.id_rm_areapickerview);
            lv.setAdapter(new RightMenuListviewAdapter(
                    baseActivity,
                    (List) ((List) childData.get(groupPosition)).get(
                                    childPosition),
                               handler));
        } else if (groupPosition == 1) {
            v = inflater.inflate(R.layout.r_menu_gridview, null);
            GridView gv = (GridView)v.findViewById(R.id.id_rm_gridview);
            gv.setAdapter(new RightMenuListviewAdapter2(
                    baseActivity,
                      (List) ((List) childData.get(groupPosition))
                      .get(childPosition),       
                     handler));
            
        } else {
            v = inflater.inflate(R.layout.r_menu_gridview, null);
            GridView gv = (GridView)v.findViewById(R.id.id_rm_gridview);
            // Only this branch checks for a null group entry; when it is null the grid is returned
            // without an adapter.
            if(childData.get(groupPosition) != null)
			gv.setAdapter(new IdeaRightMenuListviewAdapter2(
			        baseActivity,
			          (List) ((List) childData.get(groupPosition)).
			          get(childPosition),                  
			         handler));
        } 
		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of this group's outer list; a null entry throws here before
		// getChildView's check is reached.
		return ((List) childData.get(groupPosition)) .size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Group titles are read from "gName"; a missing key throws on toString.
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
		if (convertView == null) {
			// The header inflates once per recycled view; text, icon and arrow are then reset on
			// every bind.
			convertView = ((LayoutInflater) baseActivity.getSystemService(baseActivity.LAYOUT_INFLATER_SERVICE))
			        .inflate(R.layout.r_menu_item, null);
			
		}

		// The background is looked up through the current skin on each bind, so a skin change
		// applies when headers redraw.
		convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_r_menun_gnbg"));
		
		TextView tv = (TextView)convertView.findViewById(R.id.id_tv_rm_title);
		tv.setText(getGroup(groupPosition).toString());
		
		ImageView ivIndicate = (ImageView)convertView.findViewById(R.id.id_iv_rm_menu_indicate);
		Drawable drawable;
		// Icons follow the same index rule as the child layouts: 0, 1, then one shared icon for
		// all later groups.
		if (groupPosition == 0) {
			drawable = baseActivity.getResources().getDrawable(R.drawable.ic_area);
		}
		else if (groupPosition == 1) {
			drawable = baseActivity.getResources().getDrawable(R.drawable.ic_concept_2);
		}
		else {
			drawable = baseActivity.getResources().getDrawable(R.drawable.ic_consign_2);
		}
		// Bounds are set because setCompoundDrawables does not size the drawable itself.
		drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable,null, null, null);
		// 获取父容器的状态，展开还是关闭
		if (isExpanded) {
			ivIndicate.setImageResource(R.drawable.arrows_open);
		} else {
			ivIndicate.setImageResource(R.drawable.arrows_close);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// True because ids equal positions and the group layout is fixed.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable as rows; taps are handled by the nested list or grid inside
		// each child view.
		return false;
	}

	public void hideGroup(int mHideGroupPos2) {
		mHideGroupPos = mHideGroupPos2;
	}

}
