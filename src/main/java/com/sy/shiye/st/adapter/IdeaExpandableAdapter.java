/*
 * Backs an expandable list of concept groups. Each group row shows a name taken from groupData and
 * the number of entries in the matching childData element, and each child row hosts a GridView
 * filled by a new IdeaTwoAdapter. childData is indexed by group, each element is a list of
 * children, and each child is itself a list of HashMap items that one grid renders. The handler
 * passed in is handed unchanged to every IdeaTwoAdapter, together with that grid's group and child
 * positions.
 */
package com.sy.shiye.st.adapter;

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

/**
 * 热点概念 +收起列表适配器
 */
public class IdeaExpandableAdapter extends BaseExpandableListAdapter {

	private BaseActivity baseActivity;

	private Handler handler;

	/**
	 * Per group, a list of children; each child is a list of HashMap items shown together as one
	 * grid.
	 */
	List childData;

	List groupData;

	private LayoutInflater inflater;

	private int mHideGroupPos = -1;

	public IdeaExpandableAdapter(BaseActivity mContext, List childData, List groupData, Handler handler) {
		this.baseActivity = mContext;
		this.handler = handler;
		this.childData = childData;
		this.groupData = groupData;
		this.inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// Returns the "twoLogoName" of the first HashMap in the child's item list, so an empty
		// item list throws IndexOutOfBoundsException here.
		return ((String) ((HashMap) ((List) ((List) childData.get(groupPosition)).get(childPosition)).get(0))
				.get("twoLogoName")).toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty childData reports zero children for every group, whatever groupData
		// holds.
		return childData == null || childData.size() == 0 ? 0 : ((List) childData.get(groupPosition)).size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		IdeaExpandableViewHolder holder = null;
		if (convertView == null) {
			holder = new IdeaExpandableViewHolder(this);
			convertView = inflater.inflate(R.layout.child_layout, null);
			holder.gridView = (GridView) convertView.findViewById(R.id.gridview);
			convertView.setTag(holder);
		} else {
			holder = (IdeaExpandableViewHolder) convertView.getTag();
		}
		// A new IdeaTwoAdapter is built on every call, recycled views included, so the grid always
		// shows the current childData entry for this position.
		IdeaTwoAdapter adapter = new IdeaTwoAdapter(baseActivity, (List) ((List) childData.get(groupPosition))
				.get(childPosition), handler, groupPosition, childPosition);
		holder.gridView.setAdapter(adapter);
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflaters = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflaters.inflate(R.layout.group_layout, null);
		}
		TextView textName = (TextView) convertView.findViewById(R.id.idea_group_name);
		TextView textSize = (TextView) convertView.findViewById(R.id.idea_group_size);
		// The title is the "conceptName" value read through getGroup.
		String name = getGroup(groupPosition).toString();
		textName.setText(name);

		// Shows the same count as getChildrenCount, as text, e.g. a group with 3 children shows
		// "3".
		textSize.setText(childData == null || childData.size() == 0 ? "0" : ((List) childData.get(groupPosition))
				.size() + "");
		ImageView groupImg = (ImageView) convertView.findViewById(R.id.idea_grou_img);
		
		// The background is looked up through the skin helper on every bind, so a skin change
		// takes effect the next time the row is drawn.
		convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_r_menun_gnbg"));
		
		if (isExpanded)
			groupImg.setImageResource(R.drawable.icon_arrow_top);
		else
			groupImg.setImageResource(R.drawable.icon_arrow_bottom);

		return convertView;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		String name = ((String) ((HashMap) groupData.get(groupPosition)).get("conceptName")).toString();
		return name;
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public boolean hasStableIds() {
		// Ids are the raw positions from getGroupId and getChildId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable; taps reach the listeners that IdeaTwoAdapter attaches to
		// each grid cell.
		return false;
	}

	public void hideGroup(int groupPos) {
		mHideGroupPos = groupPos;
	}

	/**
	 * Only stored and returned by the accessors below; nothing in this class reads it.
	 */
	private int currenGroupIndex;

	public int getCurrenGroupIndex() {
		return currenGroupIndex;
	}

	public void setCurrenGroupIndex(int currenGroupIndex) {
		this.currenGroupIndex = currenGroupIndex;
	}

}
