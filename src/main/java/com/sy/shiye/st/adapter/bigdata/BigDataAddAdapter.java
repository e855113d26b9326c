/*
 * Lists strategy entries, each a map with a policy name and parameterFlag, and opens a dialog for
 * adjusting a strategy's parameters. getView colors each title from a cycle of six colors and
 * hides the detail icons when parameterFlag is "0". The listeners it builds receive this adapter
 * plus the row position or map. showParamsDialog reskins two MySeekBar progress drawables and
 * fills the formula text with the current values highlighted. It then shows one or two sliders by
 * parameterFlag and places each slider by where the current value sits in its comma-separated
 * option list. Its seek and dismiss listeners receive the adapter, whose currentSeekIndex and
 * isChange fields are package-visible.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.app.Dialog;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MySeekBar;

import java.util.HashMap;
import java.util.List;

public class BigDataAddAdapter extends BaseAdapter {

	List listData;
	/** 上下文信息 */
	BaseActivity mContext;
	/** handlers */
	Handler handler;
	/** inflater */
	private LayoutInflater inflater;
	/**
	 * Six title background colors. getView picks keyColors[position % 6], so position 6 reuses the
	 * first color.
	 */
	private int[] keyColors = { R.color.policy_key_color1,
			R.color.policy_key_color3, R.color.policy_key_color4,
			R.color.policy_key_color5, R.color.policy_key_color6,
			R.color.policy_key_color7 };

	/**
	 * These three fields are package-visible so other classes in this package that hold the
	 * adapter can read or update them; this class only sets their starting values of 0 and false.
	 */
	int currentSeekIndex1 = 0;
	int currentSeekIndex2 = 0;
	boolean isChange = false;

	// parameterFlag 为 0 时使用的右对齐、自适应大小的布局参数
	private RelativeLayout.LayoutParams layoutParams;

	public BigDataAddAdapter(BaseActivity mContext, List listData,
			Handler handler) {
		this.mContext = mContext;
		this.handler = handler;
		this.listData = listData;
		this.inflater = LayoutInflater.from(mContext);
		// The copy through MarginLayoutParams yields a fresh wrap-content params object, and
		// ALIGN_PARENT_RIGHT then pins the title layout to the right edge. All rows with
		// parameterFlag "0" share this single object.
		layoutParams = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	}

	/** 显示调整参数对话框 */
	final void showParamsDialog(final int position, String policyFormula,
			final String parameterFlag, String parameterValue1,
			String parameterValue2, String parameterListStr1,
			String parameterListStr2) {

		// The dialog is built fresh on each call and holds no state on the adapter apart from what
		// its listeners receive.
		final Dialog dialog = new Dialog(mContext,
				R.style.MessageDailogTransparent_backgound);

		View tempView = inflater.inflate(R.layout.bigdata_detailpage_dialog,
				null);

		// 公式文本
		final TextView textView = (TextView) tempView
				.findViewById(R.id.bigdata_detail_textview1);
		((TextView) tempView.findViewById(R.id.bigdata_detail_textview))
				.setTextColor(ChartUtils.getSkinColorId(mContext,
						"_ipo_ps_toptc"));
		
		// 调整图标
		Drawable logoDrawable = mContext.getResources().getDrawable(
				ChartUtils.getSkinDrawableId(mContext,
						"_icon_details_adjust"));

		// This method must be called before drawing.
		logoDrawable.setBounds(0, 0, logoDrawable.getMinimumWidth(),
				logoDrawable.getMinimumHeight());
		((TextView) tempView.findViewById(R.id.bigdata_detail_textview))
				.setCompoundDrawables(logoDrawable, null, null, null);

		// 参数1可选值
		final String[] parameterList1 = parameterListStr1.split(",");
		// 参数2可选值
		final String[] parameterList2 = parameterListStr2.split(",");

		// Each slider has exactly three labels, found by id names ending 0, 1 and 2, so an option
		// list may hold at most three entries for the label loops below.
		final TextView[] textViews1 = new TextView[3];
		final TextView[] textViews2 = new TextView[3];

		for (int i = 0; i < 3; i++) {
			textViews1[i] = (TextView) tempView.findViewById(mContext
					.getResources().getIdentifier(
							"bigdata_detail_seek1_tv" + i, "id",
							mContext.getPackageName()));
			textViews2[i] = (TextView) tempView.findViewById(mContext
					.getResources().getIdentifier(
							"bigdata_detail_seek2_tv" + i, "id",
							mContext.getPackageName()));
		}

		// 参数1布局
		final RelativeLayout parameter1layout = (RelativeLayout) tempView
				.findViewById(R.id.bigdata_detail_relative1);
		// 参数2布局
		final RelativeLayout parameter2layout = (RelativeLayout) tempView
				.findViewById(R.id.bigdata_detail_relative2);

		final RelativeLayout blankLayout = (RelativeLayout) tempView
				.findViewById(R.id.bigdata_detail_linear0);

		final MySeekBar seekbar1 = (MySeekBar) tempView
				.findViewById(R.id.bigdata_detail_seekbar1);
		final MySeekBar seekbar2 = (MySeekBar) tempView
				.findViewById(R.id.bigdata_detail_seekbar2);

		final RelativeLayout seekbarLayout1 = (RelativeLayout) tempView
				.findViewById(R.id.blackListTextView0);
		final RelativeLayout seekbarLayout2 = (RelativeLayout) tempView
				.findViewById(R.id.blackListTextView10);
		LayerDrawable ld1;
		LayerDrawable ld2;

		// Rebuilds the progress drawable layer by layer. Background and secondary progress get
		// fixed fill drawables. The progress layer gets a new ClipDrawable around the skinned line
		// image, clipped from the left. Layers with any other id stay null in the new array.
		ld1 = (LayerDrawable) seekbar1.getProgressDrawable();
		Drawable[] array1 = new Drawable[ld1.getNumberOfLayers()];

		for (int i = 0, len = ld1.getNumberOfLayers(); i < len; i++) {
			int id = ld1.getId(i);
			switch (id) {
			case android.R.id.background:
				array1[i] = mContext.getResources().getDrawable(
						R.drawable.bg_fill_1);

				break;
			case android.R.id.secondaryProgress:
				array1[i] = mContext.getResources().getDrawable(
						R.drawable.bg_fill_2);

				break;
			case android.R.id.progress:
				ClipDrawable sourceDrawable1 = (ClipDrawable) ld1
						.getDrawable(i);

				Drawable tempBtmp1 = mContext.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(mContext, "_sk_pd_line"));
				ClipDrawable cd1 = new ClipDrawable(tempBtmp1, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
				// Copying the old clip level keeps the bar's current fill; a new ClipDrawable
				// starts at level 0 and would draw empty.
				cd1.setLevel(sourceDrawable1.getLevel());
				array1[i] = cd1;
				break;
			default:
				break;

			}
		}

		// seekbar的设置drawable
		ld1 = new LayerDrawable(array1);

		// Only after the new layers are assembled are they installed, followed by the skinned
		// thumb.
		seekbar1.setProgressDrawable(ld1);
		// 设置seekbar的thumb图片
		seekbar1.resetThumDrawable(mContext.getApplicationContext(),
				ChartUtils.getSkinDrawableId(mContext, "_sk_toptv"));

		// Same rebuild for the second slider, using its own skinned line and thumb images.
		ld2 = (LayerDrawable) seekbar2.getProgressDrawable();
		Drawable[] array2 = new Drawable[ld2.getNumberOfLayers()];

		for (int i = 0, len = ld2.getNumberOfLayers(); i < len; i++) {
			int id = ld2.getId(i);
			switch (id) {
			case android.R.id.background:
				array2[i] = mContext.getResources().getDrawable(
						R.drawable.bg_fill_1);
				break;
			case android.R.id.secondaryProgress:
				array2[i] = mContext.getResources().getDrawable(
						R.drawable.bg_fill_2);
				break;
			case android.R.id.progress:
				ClipDrawable sourceDrawable2 = (ClipDrawable) ld2
						.getDrawable(i);
				Drawable tempBtmp2 = mContext.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(mContext, "_sk_pd_line2"));
				ClipDrawable cd2 = new ClipDrawable(tempBtmp2, Gravity.LEFT,
						ClipDrawable.HORIZONTAL);
				cd2.setLevel(sourceDrawable2.getLevel());
				array2[i] = cd2;
				break;
			default:
				break;

			}
		}
		ld2 = new LayerDrawable(array2);

		seekbar2.setProgressDrawable(ld2);
		seekbar2.resetThumDrawable(mContext.getApplicationContext(),
				ChartUtils.getSkinDrawableId(mContext, "_sk_toptv2"));

		dialog.setContentView(tempView);

		dialog.show();

		// The dismiss listener gets the row position, both option lists and parameterFlag, so
		// closing the dialog can act on the chosen values for that row.
		dialog.setOnDismissListener(new DismissListener(this, position,
				parameterList1, parameterList2, parameterFlag));

		// Both seek listeners get the raw formula, both option lists and the formula TextView, so
		// they can refill the text as a slider moves. Each also gets its own label array and
		// slider.
		seekbar1
				.setOnSeekBarChangeListener(new SeekBarListener(this,
						policyFormula, parameterList2, textView,
						parameterList1, textViews1, seekbar1));

		seekbar2
				.setOnSeekBarChangeListener(new SeekBar2Listener(this,
						policyFormula, parameterList2, textView,
						parameterList1, textViews2, seekbar2));

		// parameterFlag must be a numeric string, or parseInt throws NumberFormatException. Values
		// other than 0, 1 and 2 leave the formula text empty and the parameter layouts at their
		// inflated visibility.
		switch (Integer.parseInt(parameterFlag)) {
		case 0:
			textView.setText(policyFormula);
			break;
		case 1:
			// The formula needs "[arg1]" with text after it, because split drops a trailing empty
			// piece and temp[1] would then not exist. For example, "MA [arg1] days" with value 5
			// becomes "MA " plus a bold, big, colored 5 plus " days".
			String[] temp = policyFormula.split("\\[arg1\\]");
			String s1 = temp[0] + "<font color="
					+ ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc") + "><b><big>"
					+ parameterValue1 + "</big></b></font>" + temp[1];
			textView.setText(Html.fromHtml(s1));

			parameter1layout.setVisibility(View.VISIBLE);
			seekbarLayout1.setVisibility(View.VISIBLE);

			// 只有两个可选值时
			if (parameterList1.length == 2) {
				textViews1[1].setGravity(Gravity.RIGHT);
				textViews1[2].setVisibility(View.INVISIBLE);
				// 两档时进度最大值为10
				seekbar1.setMax(10);
			}

			// Options at index 0, 1 and 2 map to progress 0, 10 and 20. With options "5,10,20" and
			// value "10", the bar starts at 10. The matching label is hidden and the value is
			// handed to SetValue. A value matching no option leaves the progress unchanged.
			for (int i = 0; i < parameterList1.length; i++) {
				textViews1[i].setText(parameterList1[i]);
				if (parameterList1[i].equals(parameterValue1)) {
					// 根据参数1的位置初始化seekbar的进度
					switch (i) {
					case 0:
						seekbar1.setProgress(0);
						break;
					case 1:
						seekbar1.setProgress(10);
						break;
					case 2:
						seekbar1.setProgress(20);
						break;
					default:
						break;
					}
					seekbar1.SetValue(parameterValue1);
					textViews1[i].setVisibility(View.INVISIBLE);
				}
			}

			break;
		case 2:
			// Both placeholders must appear in order, with text after "[arg2]", so that temp2[1]
			// and temp3[1] exist. For example, "[arg1] crosses [arg2] up" keeps " up" after the
			// second value.
			String[] temp2 = policyFormula.split("\\[arg1\\]");
			String[] temp3 = temp2[1].split("\\[arg2\\]");
			String s2 = temp2[0] + "<font color="
					+ ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc") + "><b><big>"
					+ parameterValue1 + "</big></b></font>" + temp3[0]
					+ "<font color="
					+ ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc") + "><b><big>"
					+ parameterValue2 + "</big></b></font>" + temp3[1];
			textView.setText(Html.fromHtml(s2));

			parameter1layout.setVisibility(View.VISIBLE);
			parameter2layout.setVisibility(View.VISIBLE);
			seekbarLayout1.setVisibility(View.VISIBLE);
			seekbarLayout2.setVisibility(View.VISIBLE);

			// 只有两个可选值时
			if (parameterList1.length == 2) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						(ViewGroup.MarginLayoutParams) new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT));
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				textViews1[1].setLayoutParams(params);
				textViews1[2].setVisibility(View.INVISIBLE);
				// 两档时进度最大值为10
				seekbar1.setMax(10);
			}

			// 只有两个可选值时
			if (parameterList2.length == 2) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						(ViewGroup.MarginLayoutParams) new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT));
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				textViews2[1].setLayoutParams(params);
				textViews2[2].setVisibility(View.INVISIBLE);
				seekbar2.setMax(10);
			}

			for (int i = 0; i < parameterList1.length; i++) {
				textViews1[i].setText(parameterList1[i]);
				if (parameterList1[i].equals(parameterValue1)) {
					// 根据参数1的位置初始化seekbar的进度
					switch (i) {
					case 0:
						seekbar1.setProgress(0);
						break;
					case 1:
						seekbar1.setProgress(10);
						break;
					case 2:
						seekbar1.setProgress(20);
						break;
					default:
						break;
					}
					seekbar1.SetValue(parameterValue1);
					textViews1[i].setVisibility(View.INVISIBLE);
				}
			}

			// Places the second slider the same way, with the same index-to-progress mapping of 0,
			// 10 and 20.
			for (int i = 0; i < parameterList2.length; i++) {
				textViews2[i].setText(parameterList2[i]);
				if (parameterList2[i].equals(parameterValue2)) {
					// 根据参数2的位置初始化seekbar的进度
					switch (i) {
					case 0:
						seekbar2.setProgress(0);
						break;
					case 1:
						seekbar2.setProgress(10);
						break;
					case 2:
						seekbar2.setProgress(20);
						break;
					default:
						break;
					}
					seekbar2.SetValue(parameterValue2);
					textViews2[i].setVisibility(View.INVISIBLE);
				}
			}
			break;
		}

		// The root view's touch listener gets the blank area and the dialog, which lets a touch
		// outside the content be tied to closing the dialog.
		tempView.setOnTouchListener(new DialogTouchListener(this, blankLayout,
				dialog));

		blankLayout.setOnTouchListener(new LayoutTouchListener(this));
	}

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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BigDataAddViewHolder holder;

		if (convertView == null) { // 如果是第一次加载，则新建一个layout
			holder = new BigDataAddViewHolder(this);
			convertView = inflater.inflate(R.layout.stock_bigdata_detailpage2,
					null);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.bigdata_detail_back_imgview);
			holder.detailImage = (ImageView) convertView
					.findViewById(R.id.bigdata_detail_imgview);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.bigdata_detail_title_textview);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.bigdata_detail_title_layout);
			// The title layout's inflated params are saved once, so a recycled row that held the
			// shared right-aligned params can get its own params back.
			holder.rootLayout.setTag(R.id.bigdata_detail_title_layout,
					holder.rootLayout.getLayoutParams());

			convertView.setTag(holder);
		} else { // 已经加载过该layout,直接获得即可
			holder = (BigDataAddViewHolder) convertView.getTag();
		}

		// 获取该项数据
		HashMap d = (HashMap) listData.get(position);

		// 显示策略名称
		try {
			holder.nameText.setText((CharSequence) d.get("policyName"));
			// The color is set in the same try as the name, so a failed name cast also skips the
			// row color.
			holder.rootLayout.setBackgroundResource(keyColors[position % 6]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// parameterFlag 为 0 时隐藏右侧图标，并使用右对齐的布局参数
		if ("0".equals(d.get("parameterFlag"))) {
			holder.arrowImage.setVisibility(View.GONE);
			holder.detailImage.setVisibility(View.INVISIBLE);
			holder.rootLayout.setLayoutParams(layoutParams);

		} else {
			holder.arrowImage.setVisibility(View.VISIBLE);
			holder.detailImage.setVisibility(View.VISIBLE);
			// Restores the params saved when the row was inflated. This undoes the shared
			// right-aligned params a recycled row may carry from a parameterFlag "0" entry.
			holder.rootLayout.setLayoutParams((ViewGroup.LayoutParams) holder.rootLayout
					.getTag(R.id.bigdata_detail_title_layout));
		}

		// Listeners are replaced on every bind so they hold this row's position and map, not those
		// of the recycled view's earlier row.
		holder.nameText.setOnClickListener(new ItemClickListener(this, position));

		// 点击详情
		holder.arrowImage.setOnClickListener(new DetailClickListener(this,
				position, d));

		convertView.setOnTouchListener(new TouchListener(this));
		return convertView;
	}

	public void setArray(List listData) {
		// Only swaps the backing list; rows redraw once notifyDataSetChanged is called.
		this.listData = listData;
	}

}
