/*
 * Lists maps as rows, each with a title and a checkbox; a row is drawn checked when the policyIds
 * list contains its "policyId" value. Each checkbox gets a listener holding the adapter and the
 * row's map. The selection list can be read or replaced through getGroupIds and setGroupIds.
 */
package com.sy.shiye.st.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 列表适配器类,继承BaseAdapter,写了listview的ui元素注入和点击事件
 */
public class CheckableListViewAdapter extends BaseAdapter {

	private List data;
	private BaseActivity baseActivity;
	/**
	 * Ids of the checked rows; getView calls contains on it, so it must be non-null whenever rows
	 * are drawn.
	 */
	List policyIds;
	private boolean isCheckAll = false;
	Handler handler;

	public CheckableListViewAdapter(BaseActivity baseActivity,
			List data, List policyIds, Handler handler) {
		this.baseActivity = baseActivity;
		this.data = data;
		this.policyIds = policyIds;
		this.handler = handler;
	}

	/**
	 * Returns policyIds as it is, null included.
	 */
	public List getGroupIds() {
		if (this.policyIds != null) {
			return policyIds;
		} else {
			return null;
		}
	}

	public void setGroupIds(List policyIds) {
		this.policyIds = policyIds;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableListViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(baseActivity).inflate(
					R.layout.policy_group_list_item, null);
			holder = new CheckableListViewHolder(this);
			holder.title = (TextView) convertView.findViewById(2131166513);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.policy_group_list_item_check);
			convertView.setTag(holder);
		} else {
			holder = (CheckableListViewHolder) convertView.getTag();
		}
		// Each element of data is cast to a HashMap and read by its "title" and "policyId" keys.
		HashMap map = (HashMap) data.get(position);
		holder.title.setText((CharSequence) map.get("title"));

		// 设置选中状态
		if (policyIds.contains(map.get("policyId"))) {
			// Check state is recomputed from policyIds on every bind, so a recycled row never
			// keeps the previous row's tick.
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.checkBox.setOnClickListener(new CheckableListItemClickListener(
				this, map));

		return convertView;
	}

	public void setIsCheckAll(boolean checkAll) {
		isCheckAll = checkAll;
	}

	public Boolean getIsCheckAll() {
		return isCheckAll;
	}

}
