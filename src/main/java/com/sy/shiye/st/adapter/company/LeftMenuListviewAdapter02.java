/*
 * Shows a menu list whose elements are title strings, each drawn with a top icon chosen by
 * position. getView sets the title and the icon, then attaches a LeftMenuClickListener carrying
 * the adapter and the position. currentPosition is only stored and returned through its setter and
 * getter; getView does not read it.
 */
package com.sy.shiye.st.adapter.company;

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

/**
 * 左侧菜单列表
 */
public class LeftMenuListviewAdapter02 extends BaseAdapter {
	private Handler handler;
	BaseActivity context;
	private List listData;
	private LayoutInflater inflater;

	public LeftMenuListviewAdapter02(BaseActivity context, List listData, Handler handler) {
		this.handler = handler;
		this.context= context;
		this.listData = listData;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * -1 until setCurrentPosition is called.
	 */
	private int currentPosition = -1;

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	public int getCurrentPosition() {
		return currentPosition;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		LeftMenuViewHolder holder = null;
		if (convertView == null) {
			holder = new LeftMenuViewHolder(this);
			convertView = inflater.inflate(R.layout.l_menu_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.id_tv_name);
			convertView.setTag(holder);
		}
		else  {
			holder = (LeftMenuViewHolder) convertView.getTag();
		}
		
		try {
			// Each list element must be a CharSequence; the text is set before the icon lookup, so
			// a failed lookup still leaves the title shown.
			holder.titleView.setText((CharSequence) listData.get(position));
			// Icon names are 1-based: position 0 uses "l_menu_news_tu1" and position 3 uses
			// "l_menu_news_tu4". If no such drawable exists, the exception is caught and the icon
			// stays as it was.
			Drawable drawable = context.getResources().getDrawable(
					context.getResources().getIdentifier(
					"l_menu_news_tu" + (position + 1), "drawable", context.getPackageName()));
			drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.titleView.setCompoundDrawables(null, drawable, null, null);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener on each bind so a recycled row reports its current position.
		holder.titleView.setOnClickListener(new LeftMenuClickListener(this, position));
		return convertView;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
	
	
	
}
