/*
 * Backs a contact list grouped by the first letter of each FriendContact's sort key. For each row,
 * getView asks getSectionForPosition for that row's letter, then asks getPositionForSection for
 * the first row with that letter, and shows the section header only when the two rows are the
 * same. The header check assumes that rows sharing a letter sit next to each other, so the list
 * should arrive sorted by sort key. updateListView swaps in a new list and redraws.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.model.FriendContact;
import com.sy.shiye.st.ui.CircleImageView;

import java.util.List;

/**
 * 所有联系人列表适配器
 */
public class SNSFriendAdapter extends BaseAdapter implements SectionIndexer {

	private Context mContext;

	/**
	 * Holds FriendContact items; getView and both section methods cast each element to
	 * FriendContact.
	 */
	private List list = null;

	public SNSFriendAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount() {

		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Scans rows in order and returns the first whose upper-cased sort key starts with this char
	 * upper-cased, or -1 if none does. For example, section 'B' with keys "a", "b", "b" gives 1.
	 * Every sort key must be non-empty, or charAt(0) throws.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((FriendContact) list.get(i)).getSortKey();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == Character.toUpperCase(section)) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {

		// Returns the raw first char of the sort key as an int, without upper-casing;
		// getPositionForSection upper-cases both sides, so keys starting with 'b' and 'B' fall
		// into one section.
		return ((FriendContact) list.get(position)).getSortKey().charAt(0);
	}

	@Override
	public Object[] getSections() {

		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = null;
		final FriendContact contact = (FriendContact) list.get(position);
		// Inflates and looks up child views only when there is no recycled row; a recycled row
		// brings its holder back through the tag.
		if (convertView == null) {
		
			holder = new FriendViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_friend, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvSection = (TextView) convertView
					.findViewById(R.id.tv_section);
			holder.ivAvatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);

			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		// With sort keys "a", "b", "b", row 2 gets 'b' here and getPositionForSection returns 1,
		// so row 2 hides its header while row 1 shows it.
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			holder.tvSection.setVisibility(View.VISIBLE);
			holder.tvSection.setText(contact.getSortKey());
		} else {
			holder.tvSection.setVisibility(View.GONE);
		}
		holder.tvName.setText(contact.getName());

		return convertView;
	}

	/**
	 * Replaces the backing list by reference, then notifies so the view re-reads getCount and
	 * getView from the new list.
	 */
	public void updateListView(List list) {
		this.list = list;
		notifyDataSetChanged();
	}

}
