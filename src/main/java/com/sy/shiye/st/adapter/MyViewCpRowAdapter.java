/*
 * Supplies the cells of one table column, and the column index currentI decides the styling.
 * Column 0 is a header column with a skinned background and text of at least two lines. Other
 * columns alternate backgrounds by odd or even index. In those columns, row 0 gets a background
 * color from riseFlag, row 1 a text color from its sign, and later rows a plain number color.
 * Views are recycled, so the text view's inflated layout params and background are stored once in
 * a tag and restored before styling, which undoes the changes made for row 0.
 */
package com.sy.shiye.st.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;

import java.util.List;

public class MyViewCpRowAdapter extends BaseAdapter {

	private BaseActivity mContext;
	private List listData = null;
	/** 单元格布局参数 */
	private AbsListView.LayoutParams tpar;
	/** 首行文字的布局参数 */
	private RelativeLayout.LayoutParams par;
	/** 0 为首列，其余列按奇偶设置背景 */
	private int currentI;

	/**
	 * Compared with "0" when row 0 is styled; any other value, including null, takes the first
	 * color.
	 */
	private String riseFlag;

	public MyViewCpRowAdapter(BaseActivity mContext, List listData,
			int currentI, String riseFlag) {
		this.mContext = mContext;
		this.listData = listData;
		this.currentI = currentI;
		this.riseFlag = riseFlag;
		// Cell width is the screen width divided by 3.5, so a 1080-pixel screen gives 308-pixel
		// cells. The height is 160 scaled by HttpUtil.getScale(). Every cell shares this one
		// params object.
		tpar = new AbsListView.LayoutParams((int) (mContext.screenWidth / 3.5),
				(int) (160 * HttpUtil.getScale()));
		// Row 0 text uses a quarter of the screen width, 270 pixels on a 1080-pixel screen, with a
		// scaled 30 margin above and below.
		par = new RelativeLayout.LayoutParams(mContext.screenWidth / 4,
				(int) (160 * HttpUtil.getScale()));
		// 设置上下间隔
		par.setMargins(0, (int) (30 * HttpUtil.getScale()), 0,
				(int) (30 * HttpUtil.getScale()));
	}

	@Override
	public int getCount() {
		// Reports seven fewer rows than the list holds, so a 10-entry list shows 3 cells. The last
		// seven entries are never bound as cells but are still reachable through getItemData.
		return listData != null ? listData.size() - 7 : 0;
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

		MyViewCpRowViewHolder holder;

		if (convertView == null) {
			holder = new MyViewCpRowViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_stock_page_row_item, null);
			// The tag below is keyed by the text view's id, so it cannot clash with the holder set
			// as the row's plain tag.
			holder.textView = (TextView) convertView
					.findViewById(R.id.my_stock_page_row_item_textview);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.my_stock_page_row_item_imageview);
			// 保存文字控件原有的布局参数和背景
			holder.textView.setTag(R.id.my_stock_page_row_item_textview, new Object[] {
					holder.textView.getLayoutParams(), holder.textView.getBackground() });

			convertView.setTag(holder);
		} else {
			holder = (MyViewCpRowViewHolder) convertView.getTag();
		}

		// Each element must be a String.
		String s = (String) listData.get(position);
		// 显示文字
		holder.textView.setText(s);

		// 设定布局大小
		convertView.setLayoutParams(tpar);
		// 文字居中显示
		holder.textView.setGravity(Gravity.CENTER);

		// The header column skips the restore below, so its text view keeps whatever params and
		// background it already has.
		if (currentI == 0) {
			// 首列
			holder.textView.setText(s);
			// 文字颜色
			holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_number_color_1));
			// 设定背景
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,
					"_myatteniontab_topbg"));

			holder.textView.setMinLines(2);
		} else { // 其余列

			// Odd column indexes get the fixed list background and even ones the skinned item
			// background, giving alternating stripes.
			if (currentI % 2 != 0) {
				convertView.setBackgroundResource(R.drawable.bg_stock_detail_list2);
			} else {
				convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,
						"_middle_ls_itembg03"));
			}

			// 恢复文字控件原有的布局参数和背景
			Object[] orig = (Object[]) holder.textView.getTag(R.id.my_stock_page_row_item_textview);
			// Without this restore, a recycled cell that last showed row 0 would keep par and its
			// color background in a different row.
			holder.textView.setLayoutParams((ViewGroup.LayoutParams) orig[0]);
			holder.textView.setBackgroundDrawable((Drawable) orig[1]);

			if (position == 0) { // 第一行按涨跌标志设置背景色
				// A "--" value always takes the first color whatever riseFlag is. Otherwise "0"
				// takes the second color, and every other value the first.
				if (s.contains("--")) {
					holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.marktoptabl));
				} else {
					if ("0".equals(riseFlag)) {
						holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.marktoptabl1));
					} else {
						"2".equals(riseFlag);
						holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.marktoptabl));
					}
				}

				// Row 0 then takes the config text color and the narrower par params with vertical
				// margins.
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.config_text_cofig));

				// 设定LayoutParams
				holder.textView.setLayoutParams(par);
			} else if (position == 1) {
				// Checked in order: any plus sign wins, so "+12.5" takes the first color. A value
				// holding "-100" is shown as "--". A plain "--" gets the neutral color. Anything
				// else, such as "-3.2", takes the second color.
				if (s.contains("+")) {
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.marktoptabl));
				} else if (s.contains("-100")) {
					// 显示为--
					holder.textView.setText("--");
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_number_color));
				} else if (s.contains("--")) {
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_number_color));
				} else {
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.marktoptabl1));
				}

			} else {
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_number_color));
			}

			// Only non-header cells are forced to one line with a trailing ellipsis; the header
			// column keeps its two-line minimum.
			holder.textView.setEllipsize(TextUtils.TruncateAt.END);
			holder.textView.setSingleLine(true);
		}

		// A new listener holding this adapter is attached on every bind.
		holder.textView.setOnClickListener(new RowClickListener(this));

		return convertView;
	}

	public String getItemData(int position) {
		return (String) listData.get(position);
	}

	public void setItemDate(int position, String content) {
		// Replaces the string in place; the cell shows it only after the list redraws.
		listData.set(position, content);
	}

	/** 设置涨跌标志 */
	public void setRiseFlag(String riseFlag) {
		// Takes effect only when row 0 is next bound.
		this.riseFlag = riseFlag;
	}

}
