/*
 * Drives a two-level picker. Each group is a concept named by the conceptName of a groupData map.
 * Each child row is a grid whose cells come from one inner list of maps in childData, indexed
 * first by group and then by child. Every child list feeds a new SNSChatingIdeaTwoAdapter, whose
 * cell clicks return the choice to the activity, and the handler is passed on to those grid
 * adapters.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public class SNSChatingIdeaAdapter extends BaseExpandableListAdapter {
	List groupData;
	List childData;
	private LayoutInflater inflater;
	private BaseActivity baseActivity;
	private Handler handler;
	private int currenGroupIndex;


	public SNSChatingIdeaAdapter(BaseActivity mContext, List childData,
			List groupData, Handler handler) {
		baseActivity = mContext;
		this.handler = handler;
		this.childData = childData;
		this.groupData = groupData;
		inflater = (LayoutInflater) baseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A child's value is the twoLogoName of the first map in its cell list.
		return ((HashMap) ((List) ((List) childData.get(groupPosition))
				.get(childPosition)).get(0)).get("twoLogoName").toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Null or empty childData gives every group zero children.
		if (childData == null || childData.size() == 0)
			return 0;
		return ((List) childData.get(groupPosition)).size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		SnsChatingIdeaGridHolder holder = null;
		if (convertView == null) {
			holder = new SnsChatingIdeaGridHolder(this);
			convertView = inflater.inflate(
					R.layout.sns_chating_idea_menu_item_gv, null);
			holder.gridView = (GridView) convertView.findViewById(R.id.gv);
			convertView.setTag(holder);
		} else {
			holder = (SnsChatingIdeaGridHolder) convertView.getTag();
		}
	    
		// A new grid adapter is built on every bind, so a recycled row always shows the cells of
		// its current group and child.
		SNSChatingIdeaTwoAdapter adapter = new SNSChatingIdeaTwoAdapter(baseActivity,
				(List) ((List) childData.get(groupPosition))
						.get(childPosition),handler,groupPosition,childPosition);
		holder.gridView.setAdapter(adapter);
		return convertView; // NOPMD
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected as rows; taps are handled by the grid cells' own click
		// listeners.
		return false;
	}

	@Override
	public boolean hasStableIds() {
		// The ids are plain positions, which is what getGroupId and getChildId return.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) baseActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.list_parent, null);
		}
		// Get the parent text view
		TextView tvParentText = (TextView) convertView
				.findViewById(R.id.tv_parent_name);
		TextView countTv = (TextView) convertView
				.findViewById(R.id.tv_parent_count);

		// The title comes from getGroup. The count text is this group's number of children, for
		// example '3' for three grids, or '0' when childData is null or empty.
		tvParentText.setText(getGroup(groupPosition).toString());// 类别名称
		countTv.setText(childData == null || childData.size() == 0 ? "0"
				: ((List) childData.get(groupPosition)).size() + "");
		ImageView img = (ImageView) convertView.findViewById(R.id.img_arrow);

		// The background is looked up from the current skin on each bind, and the arrow image
		// follows the expanded state.
		convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(
				baseActivity, "_r_menun_gnbg"));
		if (isExpanded) {
			img.setImageResource(R.drawable.i11_more_icn_arrow);
		} else {
			img.setImageResource(R.drawable.i11_more_icn_arrow_09);
		}
		return convertView;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return ((HashMap) groupData.get(groupPosition)).get("conceptName")
				.toString();
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	private int mHideGroupPos = -1;

	public void hideGroup(int pos) {
		mHideGroupPos = pos;
	}

	public int getCurrenGroupIndex() {
		return currenGroupIndex;
	}

	public void setCurrenGroupIndex(int currenGroupIndex) {
		this.currenGroupIndex = currenGroupIndex;
	}


}
