/*
 * Feeds an expandable right-side menu whose headers take their titles from each group map's gName.
 * childData is indexed by group, then by child, and each child entry is itself a list. That list
 * goes to a nested ListView or GridView adapter chosen by the group index, and the shared handler
 * goes with it. Group indexes 0 to 3 each have their own header icon and nested adapter. Headers
 * reuse their views through GroupViewHolder, while child views are inflated fresh on each call.
 */
package com.sy.shiye.st.adapter.profession;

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
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public class ProfessionRightMenuExpandableAdapter extends BaseExpandableListAdapter {
	private BaseActivity baseActivity;
	/**
	 * Holds one HashMap per group; its gName value is the header title.
	 */
	List groupData;
	/**
	 * Holds one list per group. Each child in that list is a List of HashMaps, and getChild reads
	 * oneTradeName from the first map.
	 */
	List childData;

	private Handler handler;
	private LayoutInflater inflater;
	private int mHideGroupPos = -1;

	public ProfessionRightMenuExpandableAdapter(BaseActivity context,
			List listOne, List listGroup,Handler handler) {

		this.baseActivity = context;
		this.handler = handler;
		this.childData = listOne;
		this.groupData = listGroup;
		inflater = LayoutInflater.from(baseActivity);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Walks group list, then child entry, then that entry's first map, and returns
		// oneTradeName; an empty child entry throws IndexOutOfBoundsException.
		return ((String) ((HashMap) ((List) ((List) childData.get(groupPosition)).get(
				childPosition)).get(0)).get("oneTradeName")).toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) childData.get(groupPosition)).size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
			// Groups 0 and 1 get a ListView, groups 2 and 3 a GridView, each fed the child entry
			// list. In these cases the incoming convertView is ignored and a fresh layout is
			// inflated. Any other index returns the passed convertView as it is, possibly null.
			switch(groupPosition){
			case 0:
				convertView = inflater.inflate(R.layout.profession_dialog_right_list_layout3, null) ;
				ListView listv= (ListView) convertView.findViewById(R.id.pro_right_dia_listview);
				listv.setAdapter(new ProfessionRightMenuListviewAdapter(baseActivity, (List) ((List) childData.get(groupPosition)).get(childPosition),handler));
				break;
			case 1:
				convertView = inflater.inflate(R.layout.profession_dialog_right_list_layout3, null) ;
				ListView listv1= (ListView) convertView.findViewById(R.id.pro_right_dia_listview);
				listv1.setAdapter(new ProfessionRightMenuListviewAdapter3(baseActivity, (List) ((List) childData.get(groupPosition)).get(childPosition),handler));
				break;
				
			case 2:
				convertView = inflater.inflate(R.layout.profession_dialog_right_list_layout2, null) ;
	         	GridView  grid2= (GridView) convertView.findViewById(R.id.pro_right_dia_gridview);
	  	         grid2.setAdapter(new ProfessionRightMenuListviewAdapter2(baseActivity, (List) ((List) childData.get(groupPosition)).get(childPosition),handler));
	  	    	 break;
			case 3:
					convertView = inflater.inflate(R.layout.profession_dialog_right_list_layout2, null) ;
		         	GridView  grid3 = (GridView) convertView.findViewById(R.id.pro_right_dia_gridview);
		         	grid3.setAdapter(new IdeaRightMenuListviewAdapter2(baseActivity, (List) ((List) childData.get(groupPosition)).get(childPosition),handler));
					break;
				default:
					break;
			}
		return convertView;

	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder gHolder;
		if (convertView == null) {
			gHolder = new GroupViewHolder(this);
			convertView = inflater.inflate(R.layout.profession_dialog_right_menu_group_item, null);
			gHolder.titleView = (TextView) convertView
					.findViewById(R.id.pro_right_group_title);
			gHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.pro_right_group_arrow);
			convertView.setTag(gHolder);
		} else {
			gHolder = (GroupViewHolder) convertView.getTag();
		}
		// The background is looked up through the current skin each time the header is bound, not
		// only when it is first inflated.
		int skinBackgroundId = ChartUtils.getSkinDrawableId(baseActivity, "_r_menun_gnbg");
		  convertView.setBackgroundResource(skinBackgroundId);
		  
		gHolder.titleView.setText(getGroup(groupPosition).toString());
		

			// Each group index 0 to 3 gets its own left icon. setBounds to the minimum size is
			// required because setCompoundDrawables draws a drawable at its existing bounds.
			Drawable drawable = null;
			if(groupPosition==0){
				drawable = baseActivity.getResources().getDrawable(R.drawable.logo24);
			}
			if(groupPosition==1){
				drawable = baseActivity.getResources().getDrawable(R.drawable.logo77);
			}
				 
			if(groupPosition==2){
				drawable = baseActivity.getResources().getDrawable(R.drawable.logo15);
			}
			if(groupPosition==3){
				drawable = baseActivity.getResources().getDrawable(R.drawable.logo14);
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			gHolder.titleView.setCompoundDrawables(drawable, null, null,null);

		// The arrow is set on every bind because a recycled header may come from a group in the
		// other state.
		if (isExpanded) {
			 gHolder.arrowView.setImageResource(R.drawable.graph_full);
		} else {
			 gHolder.arrowView.setImageResource(R.drawable.small_right);
		}
		return convertView;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return ((String) ((HashMap) groupData.get(groupPosition)).get("gName")).toString();

	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	/**
	 * Ids equal positions, so they stay stable only while groupData and childData keep their
	 * order.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows inside the nested lists handle their own clicks through their own listeners.
		return false;
	}

	public void hideGroup(int groupPosition) {
		mHideGroupPos = groupPosition;
	}

}
