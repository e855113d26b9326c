/*
 * Turns a JSON array string into rows that each show a twoLogoName label with an icon found by
 * drawable name. A WpAidTwoClickListener carrying the row position is attached to each row. The
 * row count depends on how many of the leading items have a name, and currentPosition is held
 * through its accessors.
 */
package com.sy.shiye.st.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class WpAidTwoAdapter extends BaseAdapter {

	JSONArray array;
	BaseActivity mContext;
	
	public WpAidTwoAdapter(BaseActivity context,String arrayStr) {
		mContext = context;
		try {
			// If parsing fails, array stays null and getCount then reports 0 rows.
			array = new JSONArray(arrayStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public int getCount() {
		// Gives 0 rows when the array is null or the first twoLogoName is empty, 1 row when only
		// the second is empty, and the full length otherwise; e.g. three named items give 3. Any
		// exception also gives 0.
		int count = 0;
		 try {
			 if (array == null||CommonUtils.isEmpty(JsonHelper.getStringAt(array, "twoLogoName", 0))) {
				 
			 }else if (CommonUtils.isEmpty(JsonHelper.getStringAt(array, "twoLogoName", 1))) 
				 count =1;
			 else
			 count=array.length();
		} catch (Exception e) {
			count = 0;
		}
		return count;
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
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		if (v == null) {
			holder = new ViewHolder(this);
			v = LayoutInflater.from(mContext).inflate(R.layout.item_wp_aid, null);
			holder.nameView = (TextView) v.findViewById(R.id.friend_item_name);
			holder.closeButton = (ImageButton) v.findViewById(R.id.im_bt_close);
			holder.checkView = (ImageView) v.findViewById(2131165604);

			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();
		// Both views are hidden on every bind because recycled rows may carry any earlier state.
		holder.closeButton.setVisibility(View.GONE);
		holder.checkView.setVisibility(View.GONE);
		try {
			// getIdentifier returns 0 for an unknown "log_" name and getDrawable then throws, so
			// the catch clears the icon instead of leaving a recycled row's old one.
			Drawable d = mContext.getResources().getDrawable(
					mContext.getResources().getIdentifier(
							"log_" + JsonHelper.getStringAt(array, "logo", position),
							"drawable", mContext.getPackageName()));
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			holder.nameView.setCompoundDrawables(null, d, null, null);
		} catch (Exception e1) {
			holder.nameView.setCompoundDrawables(null, null, null, null);
			e1.printStackTrace();
		}

		holder.nameView.setText(JsonHelper.getStringAt(array,"twoLogoName", position));
		v.setOnClickListener(new WpAidTwoClickListener(this, position));
		return v;
	}

	/**
	 * Replaces the data without calling notifyDataSetChanged; callers must notify for the list to
	 * redraw.
	 */
	public void setArray(JSONArray array) {
		this.array = array;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	/**
	 * Starts at -1 and changes only through setCurrentPosition.
	 */
	private int currentPosition = -1;
}
