/*
 * Shows each entry of a JSON array as a row with a title, a subtitle and a checkbox. The array is
 * parsed once from the constructor string or replaced through setArray. Each position's check
 * state lives in checkedStates rather than in the views, and CpIndexCheckListener receives the
 * adapter and the row's position. An entry whose "addIndexFlag" is anything other than "0" shows
 * its subtitle and a disabled checkbox.
 */
package com.sy.shiye.st.adapter.profession;

import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class CpIndexListAdapter extends BaseAdapter {
	private BaseActivity mContext;

	/**
	 * Starts at -1, which matches no row. It is only read and written through the accessors below.
	 */
	private int currentPosition = -1;
	/**
	 * A position that was never set reads as false.
	 */
	SparseBooleanArray checkedStates = new SparseBooleanArray();
	JSONArray array;
	Handler handler;

	public CpIndexListAdapter(BaseActivity context, String dataStr,
			Handler handler) {
		mContext = context;
		this.handler = handler;
		try {
			// Invalid JSON leaves array null, and getCount then reports 0 rows.
			array = new JSONArray(dataStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		return array == null ? 0 : array.length();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		CpIndexViewHolder holder = null;
		if (convertView == null) {
			holder = new CpIndexViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.profession_data_detail_cpindex_itemlayout02, null);
			holder.title = (TextView) convertView.findViewById(2131166714);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.listitem_cb);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.listitem_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (CpIndexViewHolder) convertView.getTag();
		}

		try {
			holder.title.setText(JsonHelper.getStringAt(array,  "moduleKeyName", position));
			// The literal comes first, so a missing flag simply takes the else branch. For
			// example, "0" enables the box and hides the subtitle, while "1" or an empty value
			// disables the box and shows the subtitle.
			if ("0"
					.equals(JsonHelper.getStringAt(array, "addIndexFlag", position))) {
				holder.subtitle.setVisibility(View.GONE);
				holder.checkBox.setEnabled(true);
			} else {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.checkBox.setEnabled(false);
			}
			// The check state and the listener are rebound on every bind, so a recycled row shows
			// and reports its current position.
			holder.checkBox.setOnCheckedChangeListener(null);
			// The checkbox is set from checkedStates, so a reused row shows this position's state,
			// not the state of the row it last held.
			holder.checkBox.setChecked(checkedStates.get(position));
			holder.checkBox.setOnCheckedChangeListener(new CpIndexCheckListener(
					CpIndexListAdapter.this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public void setArray(JSONArray array) {
		this.array = array;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
}
