/*
 * Adapter for the money list. Each row is a list of strings read by position from the end. With
 * width total, cells 0 to total-6 are shown as scrolling numbers. Value total-5 and the last value
 * form the summary, total-4 is the unit on the last cell, total-3 the org id, total-2 the type and
 * total-1 the code. Row titles come from the parallel oneDatas list, and the row click and
 * long-click listeners read these same positions.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHScrollMoneyView;

import java.util.List;

final class MoneyListAdapter extends BaseAdapter {
	final MyViewMoneyView moneyView;
	List<List<String>> datas;
	List<String> oneDatas;
	/**
	 * Width of the first row, read once in the constructor; setDatas does not update it, so later
	 * rows must keep this width.
	 */
	int total;

	@SuppressWarnings("unchecked")
	public MoneyListAdapter(MyViewMoneyView view, Context context, List datas, List oneDatas) {
		super();
		this.moneyView=view;
		this.datas=datas;
		this.oneDatas=oneDatas;
		// datas must hold at least one row, or get(0) throws.
		total=((List) datas.get(0)).size();
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MoneyViewHolder holder;
		// Cells are added only when a row view is first created, total-5 of them, e.g. 7 for a
		// 12-wide row, so a recycled view keeps the cell count it was built with.
		if (convertView== null) {
			holder=new MoneyViewHolder();
			convertView=moneyView.inflater.inflate(R.layout.attention_company_money_item, null);
			holder.rowContainer=(LinearLayout) convertView.findViewById(R.id.money_number_container);
			holder.title=(TextView) convertView.findViewById(R.id.money_layout_title);
			holder.summary=(TextView) convertView.findViewById(R.id.rptdate);
			holder.rowLayout=(RelativeLayout) convertView.findViewById(R.id.money_layout_title_div);
			holder.rowLayout.setLayoutParams(moneyView.headerParams);
			holder.scrollView=(CHScrollMoneyView) convertView.findViewById(R.id.money_hscow);
			//动态生成指标数目的单元格
			for(int i=0;i<total-5;i++){
				View numView=moneyView.inflater.inflate(R.layout.cw_content, null);
				numView.setLayoutParams(moneyView.headerParams);
				holder.rowContainer.addView(numView);
			}
			
			convertView.setTag(holder);
		} else {
			holder=(MoneyViewHolder) convertView.getTag();
		}
		// Registered on every bind, for recycled views as well as new ones.
		moneyView.registerScrollView(holder.scrollView);
		// Odd positions get the fixed drawable, even ones the skin-dependent background.
		if (position % 2 != 0) {
			convertView.setBackgroundResource(R.drawable.wdgz_gsfbg2);
		} else {
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(moneyView.mContext, "_middle_ls_itembg03"));
		}
		//判断上涨下跌
		String mIndex = datas.get(position).get(total-5-2);
		// The scheme follows mIndex, the second-to-last shown cell at index total-7. With total
		// 12, cells 0 to 6 are shown, mIndex is cell 5 and cell 6 is the last. A minus sign other
		// than "--" gives green, "--" or a flat value gives yellow and black, and anything else
		// gives red.
		for (int i = 0; i < holder.rowContainer.getChildCount(); i++) {
			View childView= holder.rowContainer.getChildAt(i);
			final TextView tv = (TextView) childView.findViewById(R.id.money_tab_row_data);
			final TextView unit = (TextView) childView.findViewById(R.id.stattype);

			if(mIndex.contains("-") && !mIndex.equals("--")){
				if (i == 0) {
					childView.setBackgroundColor(moneyView.mContext.getResources().getColor(R.color.bui_green));
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.wsh_white));
				} else if (i == total-5-1) {
					if (datas.get(position).get(total-5-1).contains("-")) {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_green));
					} else {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_red));
					}
					unit.setText(datas.get(position).get(total-4));
					unit.setVisibility(View.VISIBLE);
				} else {
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_green));
				}
			}else if(mIndex.equals("--") || 
					isFlatValue(mIndex)){
				// "--", a value equal to zero or a non-numeric value counts as flat: a yellow first
				// cell and black text elsewhere.
				if (i == 0) {
					childView.setBackgroundColor(moneyView.mContext.getResources().getColor(R.color.bui_yellow));
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.wsh_white));
					// This later call overrides the white set just above, so the first cell's text
					// is black.
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.black));
				}else if (i == total-5-1) {
					if (datas.get(position).get(total-5-1).contains("-")) {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_green));
					} else {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_red));
					}
					unit.setText(datas.get(position).get(total-4));
					unit.setVisibility(View.VISIBLE);
				}else {
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.black));
				}
			}else{
				if (i == 0) {
					childView.setBackgroundColor(moneyView.mContext.getResources().getColor(R.color.bui_red));
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.wsh_white));
				}else if (i == total-5-1) {
					if (datas.get(position).get(total-5-1).contains("-")) {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_green));
					} else {
						tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_red));
					}
					unit.setText(datas.get(position).get(total-4));
					unit.setVisibility(View.VISIBLE);
				} else {
					tv.setTextColor(moneyView.mContext.getResources().getColor(R.color.bui_red));
				}
			}
			// Each cell shows the value at its own index, so values 0 to total-6 fill the cells in
			// order.
			tv.setText(datas.get(position).get(i));
		}
		
		// Joins the value at index size-5 with the last value, e.g. indexes 7 and 11 for a 12-wide
		// row; the width is read from the first row, not from total.
		holder.summary.setText(datas.get(position).get(datas.get(0).size()-5)+" "+datas.get(position).get(datas.get(0).size()-1));
		holder.title.setText(oneDatas.get(position));
		
		// New listeners are made on each bind so a recycled view acts on its current position.
		holder.rowLayout.setOnClickListener(new MoneyRowClickListener(MoneyListAdapter.this,position));
		
		holder.rowContainer.setOnLongClickListener(new MoneyRowLongClickListener(MoneyListAdapter.this,position));
		
		return convertView;
	}

	@Override
	public int getCount() {
		return (datas == null) ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 防止更新"the observer is null"
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
	
	private static boolean isFlatValue(String value) {
		try {
			// Every percent sign is removed first: "0.00%" parses to 0 and is flat, "1.5%" is not,
			// and an unparsable value such as "N/A" counts as flat.
			return Double.parseDouble(value.replace("%", ""))==0;
		} catch (NumberFormatException e) {
			return true;
		}
	}
	
	@SuppressWarnings("unchecked")
	public void setDatas(List datas) {
		// Only swaps the list; callers must notify the adapter themselves.
		this.datas = datas;
	}
	
	@SuppressWarnings("unchecked")
	public void setOneDatas(List oneDatas) {
		this.oneDatas = oneDatas;
	}
}
