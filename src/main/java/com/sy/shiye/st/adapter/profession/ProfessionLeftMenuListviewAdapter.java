/*
 * Binds a list of plain labels into a left-side menu, each label with an icon placed above the
 * text and chosen by position. The label at currentPosition is drawn pressed and selected. Each
 * label gets a MenuClickListener carrying its position, and the handler and close flag are kept
 * alongside for that use.
 */
package com.sy.shiye.st.adapter.profession;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public class ProfessionLeftMenuListviewAdapter extends BaseAdapter{
	BaseActivity context;
	Handler handler;
	/**
	 * Each element is used directly as the label text.
	 */
	private List listData;
	private int currentPosition = -1;
	private boolean isColse;
	
	public ProfessionLeftMenuListviewAdapter(BaseActivity context, List listData, Handler handler, boolean isClose){
		this.context = context;
		this.handler = handler;
		this.isColse = isClose;
		this.listData = listData;
	}
	
	@Override
	public int getCount() {
		// A null list shows no entries.
		return null != listData ? listData.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuHolder holder;
		// Inflates and caches the label view only when there is no recycled row.
		if (convertView == null) {
			holder = new MenuHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.l_menu_item, null);
			holder.menuText = (TextView) convertView
					.findViewById(R.id.l_menu_text);
			convertView.setTag(holder);
		} else {
			holder = (MenuHolder) convertView.getTag();
		}
		try {
			holder.menuText.setText((CharSequence)listData.get(position));
			// Icon names are 1-based, so position 0 loads "l_menu_tu1" and position 2 loads
			// "l_menu_tu3". A missing name makes getDrawable throw; the text is already set, but
			// the label keeps the icon the recycled view had.
			Drawable tempDrawable = context.getResources().getDrawable(context.getResources().getIdentifier("l_menu_tu"+(position+1), "drawable", context.getPackageName()));
			tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
			holder.menuText.setCompoundDrawables(null, tempDrawable, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The highlight is set on the label rather than the row and is reset on every bind, so
		// recycled rows do not keep it.
		if (currentPosition == position) {
			holder.menuText.setPressed(true);
			holder.menuText.setSelected(true);
		} else {
			holder.menuText.setPressed(false);
			holder.menuText.setSelected(false);
		}
		// The listener is recreated per bind so it carries the current position rather than one
		// from an earlier use of the view.
		holder.menuText.setOnClickListener(new MenuClickListener(this, position));
		return convertView;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		// The highlight changes only when the list next rebinds its rows.
		this.currentPosition = currentPosition;
	}
	
}
