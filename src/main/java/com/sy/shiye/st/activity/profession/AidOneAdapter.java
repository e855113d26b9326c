/*
 * Backs the left industry list and keeps the activity's letter index, grid and follow bar in step
 * with it. The constructor rebuilds the activity's indexMap and indexTitles from the rows' sort
 * keys. getView binds each row, and on the first draw of row 0 with no selection it loads that row
 * into the grid and follow bar. currentPosition is the selected row, -1 for none, and is read and
 * set from outside through its accessors.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.profession.ProfessionDataDetailAidTwoAdapter;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AidOneAdapter extends BaseAdapter {
	BaseActivity mContext;
	List listData = null;
	private int currentPosition = -1;
	
	final ProfessionDataDetailIdIndexActivity activity;

	public AidOneAdapter(ProfessionDataDetailIdIndexActivity activity, BaseActivity mContext, List listData, Handler listViewTrigger) {
		this.activity = activity;
		this.mContext = mContext;
		this.listData = listData;
		activity.indexMap = new HashMap();
		// Only rows that open a new initial-letter group get a title; the rest stay null. For sort
		// keys anhui, aomen, beijing the letters are A, A, B, giving indexMap {A=0, B=2} and
		// indexTitles [A, null, B].
		activity.indexTitles = new String[listData.size()];
		int n = 0;
		for (Iterator iterator = listData.iterator(); iterator.hasNext();) {
			HashMap map = (HashMap) iterator.next();
			String initialLetter = ProfessionDataDetailIdIndexActivity.initialLetter((String) map.get("sort_key"));
			String previousLetter = "";
			// Row 0 is compared with a space, which initialLetter never returns, so the first row
			// always starts a group.
			if (n - 1 >= 0)
				previousLetter = ProfessionDataDetailIdIndexActivity.initialLetter((String) ((HashMap) listData.get(n - 1)).get("sort_key"));
			else
				previousLetter = " ";

			if (!previousLetter.equals(initialLetter)) {
				String initialLetter2 = ProfessionDataDetailIdIndexActivity.initialLetter((String) map.get("sort_key"));
				// A letter that reappears after another letter overwrites its earlier position, so
				// the index relies on rows arriving sorted by sort key.
				activity.indexMap.put(initialLetter2, n);
				activity.indexTitles[n] = initialLetter2;
			}
			n++;
		}
	}

	@Override
	public int getCount() {
		return (listData != null) ? listData.size() : 0;
	}

	@Override
	public Object getItem(int _n) {
		// Returns the position itself rather than the row map.
		return _n;
	}

	@Override
	public long getItemId(int _n) {
		return _n;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProfessionDataDetailAidOneViewHolder holder;
		if (convertView == null) {
			holder = new ProfessionDataDetailAidOneViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.profession_data_detail_id_aid_one_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.profession_data_detail_id_aid_one_item_name);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.broker_index_item_container);
			holder.logoView = (ImageView) convertView.findViewById(R.id.broker_index_item_avatar);
			convertView.setTag(holder);
		} else {
			holder = (ProfessionDataDetailAidOneViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);
		try {
			holder.logoView.setVisibility(View.VISIBLE);
			// A missing logoId makes trim() throw; the catch logs it and the name below is still
			// bound.
			ImageLoaderHelper.displayImage(holder.logoView, UrlConstants.activityPicBaseUrl + "white/" + ((String) map.get("logoId")).trim() + ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.nameView.setText((CharSequence) map.get("logoName"));
		// With nothing selected, drawing row 0 selects it; setCurrentPosition(-1) lets the next
		// draw of row 0 repeat this.
		if (currentPosition == -1 && position == 0) {
			if (activity.aidTwoAdapter == null) {
				activity.aidTwoAdapter = new ProfessionDataDetailAidTwoAdapter(mContext, (String) map.get("logoList"), activity.fileCode);
				activity.gridView.setAdapter(activity.aidTwoAdapter);
			} else {
				try {
					// A malformed logoList throws JSONException, which is logged, and the grid
					// keeps its previous array.
					activity.aidTwoAdapter.setArray(new JSONArray((String) map.get("logoList")));
					activity.aidTwoAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// valid "1" shows the already-followed text and hides the button; INVISIBLE, unlike
			// GONE, keeps its space in the bar.
			if ("1".equals(map.get("valid"))) {
				activity.followText.setText("已关注" + (String) map.get("logoName") + "行业");
				activity.followButton.setVisibility(View.INVISIBLE);
			} else {
				activity.followText.setText("添加整个" + (String) map.get("logoName") + "行业");
				activity.followButton.setVisibility(View.VISIBLE);
			}
			holder.nameView.setPressed(true);
			currentPosition = position;
		}
		// Both branches are needed because recycled views keep the pressed state of whatever row
		// they showed before.
		if (currentPosition == position) {
			holder.container.setPressed(true);
		} else {
			holder.container.setPressed(false);
		}
		convertView.setOnClickListener(new ProfessionDataDetailAidOneClickListener(this, position, map));
		return convertView;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int _n) {
		currentPosition = _n;
	}
}
