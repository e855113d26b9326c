/*
 * Shows rows of up to three keyword tags taken from HashMap entries "key0".."key2". key0 is always
 * bound, while key1 and key2 are hidden first and shown only when non-empty. Each tag's background
 * comes from keyColors, indexed by its "positionN" value modulo 6. Click listeners carrying the
 * row map are attached to all three tags, and a touch listener holding the adapter is attached to
 * the whole row.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class BigDataTopPolicyAdapter extends BaseAdapter {
	Handler handler;
	private LayoutInflater inflater;
	private BaseActivity mContext;
	private List listData;
	/**
	 * Six colour resources, indexed by positionN % 6: for example "7" gives index 1,
	 * policy_key_color3. A negative or non-numeric value throws and is caught, leaving that tag's
	 * background unchanged.
	 */
	private int keyColors[] = {R.color.policy_key_color1, R.color.policy_key_color3, R.color.policy_key_color4, R.color.policy_key_color5,
			R.color.policy_key_color6, R.color.policy_key_color7};
	public BigDataTopPolicyAdapter(BaseActivity context, List listData, Handler handler) {
		this.mContext = context;
		this.handler = handler;
		this.listData = listData;
		inflater = LayoutInflater.from(context);
	}
	
	private int currentPosition = -1;
	
	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List getListData() {
		return listData;
	}

	public void setListData(List listData) {
		this.listData = listData;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TopPolicyViewHolder holder = null;
		if (convertView == null) {
			holder = new TopPolicyViewHolder(this);
			// Inflated without a parent.
			convertView = inflater.inflate(R.layout.hotpolicy_lable_item, null);
			holder.key0View = (TextView) convertView.findViewById(R.id.id_bigdata_label_top1);
			holder.key1View = (TextView) convertView.findViewById(R.id.id_bigdata_label_top2);
			holder.key2View = (TextView) convertView.findViewById(R.id.id_bigdata_label_top3);
			convertView.setTag(holder);
		}
		else  {
			holder = (TopPolicyViewHolder) convertView.getTag();
		}
		// Both optional tags are hidden before binding, so a recycled row that showed them does
		// not keep them when this row has none.
		holder.key1View.setVisibility(View.GONE);
		holder.key2View.setVisibility(View.GONE);
		
		
		HashMap map = (HashMap) listData.get(position);
		
		try {
			holder.key0View.setText((CharSequence)map.get("key0"));
			// position0 must be a numeric string; "12" gives 12 % 6 = 0, the first colour.
			int bc = Integer.parseInt((String)map.get("position0")) % 6;
			holder.key0View.setBackgroundResource(keyColors[bc]);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// The tag becomes visible before its colour is parsed, so a bad position1 still leaves
			// the text shown with its old background.
			if (! CommonUtils.isEmpty((String)map.get("key1"))) {
				holder.key1View.setVisibility(View.VISIBLE);
				holder.key1View.setText((CharSequence)map.get("key1"));
				holder.key1View.setBackgroundResource(keyColors[Integer.parseInt((String)map.get("position1")) % 6]);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (! CommonUtils.isEmpty((String)map.get("key2"))) {
				holder.key2View.setVisibility(View.VISIBLE);
				holder.key2View.setText((CharSequence)map.get("key2"));
				holder.key2View.setBackgroundResource(keyColors[Integer.parseInt((String)map.get("position2")) % 6]);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Every tag gets a listener, including hidden ones; the listeners receive the whole row
		// map rather than a single key.
		holder.key0View.setOnClickListener(new PolicyKey0ClickListener(this, map));
		holder.key1View.setOnClickListener(new PolicyKey1ClickListener(this, map));
		holder.key2View.setOnClickListener(new PolicyKey2ClickListener(this, map));
		
		// The touch listener is set on the row itself, not on its tags.
		convertView.setOnTouchListener(new PolicyItemTouchListener(this));
		return convertView;
	}

	/**
	 * Replaces the list reference exactly like setListData. Neither method calls
	 * notifyDataSetChanged, so the list only redraws when the caller notifies it.
	 */
	public void setArray(List listData2) {
		listData = listData2;
	}

}
