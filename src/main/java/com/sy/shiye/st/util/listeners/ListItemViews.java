/*
 * Builds or rebinds one list row from a map of string fields, choosing the layout and binding
 * rules by an integer type code. createItemView switches on that code: short cases bind inline,
 * and longer ones hand off to the private bind helpers for news, policy, trade, chat-group, logo
 * and fund rows. Most cases reuse convertView when it is non-null and look up children through the
 * ViewFinder from ViewFinderUtil, but cases 1, 16, 6, 11 and 23 and the news helper inflate a new
 * view on every call. Listeners get the item map and the activity, and several also get the
 * Handler, so clicks and delayed tasks report back through the caller's handler. A "-" anywhere in
 * a value selects the down colour, and row backgrounds alternate by position parity.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.NoLineClickSpan;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.leftactionview.IndexGridViewLoader;
import com.sy.shiye.st.view.leftactionview.IndexListViewLoader;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * List item view bindings.
 * These static helpers create item views based on item type.
 */
public final class ListItemViews {

	/**
	 * Returns the row for one position, or null for a type code no case handles. key means
	 * different things per case: in 6 and 11 it names the one column to highlight, in 24 it is
	 * shown as text, and in 13, 19, 23, 25 and 28 it is only passed on to the listener.
	 */
	public static View createItemView(BaseActivity baseActivity, Handler handler, int type, HashMap<String, String> item,
			String key, int position, View convertView) {
		View itemView = null;
		// The inflater comes from the activity on every call and is shared with whichever helper
		// the switch picks.
		LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switch (type) {
		case 1: {
			itemView = inflater.inflate(0, null);
			break;
		}
		case 24: {
			itemView = bindLogoView(baseActivity, inflater, item, key, position, convertView);
			break;
		}
		case 4: {
			// A recycled row keeps its old listeners and colours, so every field this case depends
			// on is set again below.
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.stock_list_frag_headview001, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			TextView txtName = (TextView) finder.findView(R.id.listview_item_title, itemView);
			TextView txtCode = (TextView) finder.findView(R.id.listview_item_code, itemView);
			TextView txtPrice = (TextView) finder.findView(R.id.listview_item_txt1, itemView);
			TextView txtRise = (TextView) finder.findView(R.id.listview_item_txt2, itemView);
			// Even positions get sy_bg_list and odd ones the skinned drawable. For example,
			// position 3 gives 3 % 2 = 1, so the row gets "_middle_ls_itembg03".
			if (position % 2 == 0) {
				itemView.setBackgroundResource(R.drawable.sy_bg_list);
			} else {
				itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_ls_itembg03"));
			}
			txtName.setText(item.get("name"));
			txtCode.setText(item.get("code"));
			// The price text comes from DecimalRounding at two decimals, so the raw currPrice
			// string is never shown directly.
			txtPrice.setText(DecimalRounding.toTwoDecimalStringOrZero(item.get("currPrice"))); // 当前价格设置
			String rise = item.get("rise");
			// The sign test is a substring check on the raw text. "-1.234" gets the down colour
			// and is shown as the formatted value plus "%", while "1.234" gets the up colour and a
			// leading "+". A missing "rise" makes contains throw NullPointerException.
			if (rise.contains("-")) {
				txtRise.setTextColor(baseActivity.getResources().getColor(R.color.down_color2));
				txtRise.setText(DecimalRounding.toTwoDecimalStringOrZero(rise) + "%");
			} else {
				txtRise.setTextColor(baseActivity.getResources().getColor(R.color.up_color2));
				txtRise.setText("+" + DecimalRounding.toTwoDecimalStringOrZero(rise) + "%");
			}
			// The touch listener gets the name view as well as the item, so its handling can act
			// on that text view.
			itemView.setOnTouchListener(new StockTextTouchListener(txtName, baseActivity, item));
			break;
		}
		case 16: {
			// The root of stock_list_item_feed1 must itself be a TextView, or this cast throws
			// ClassCastException.
			TextView tv = (TextView) inflater.inflate(R.layout.stock_list_item_feed1, null);
			tv.setText(item.get("value"));
			itemView = tv;
			break;
		}
		case 6: {
			itemView = inflater.inflate(R.layout.stock_list_frag_headview003, null);
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			TextView txtTitle = (TextView) finder.findView(R.id.listview_item_title, itemView);
			TextView txtCode = (TextView) finder.findView(R.id.listview_item_code, itemView);
			TextView txt1 = (TextView) finder.findView(R.id.listview_item_txt1, itemView);
			TextView txt2 = (TextView) finder.findView(R.id.listview_item_txt2, itemView);
			TextView txtDesc = (TextView) finder.findView(R.id.listview_desc, itemView);
			ImageView imgAction = (ImageView) finder.findView(R.id.listview_action, itemView);
			// 判断是否显示描述信息 和描述图标
			txtDesc.setVisibility(View.GONE);
			// Both start hidden, and only a non-empty desc makes the text and its action icon
			// visible.
			imgAction.setVisibility(View.GONE);
			if (!CommonUtils.isEmpty(item.get("desc"))) {
				txtDesc.setVisibility(View.VISIBLE);
				imgAction.setVisibility(View.VISIBLE);
				txtDesc.setText(item.get("desc"));
			}

			txtTitle.setText(item.get("value1"));
			txtCode.setText(item.get("code"));
			txt1.setText(item.get("value2"));
			txt2.setText(item.get("value3"));
			txtCode.setVisibility(View.VISIBLE);
			// Position 0 is drawn as a header: skinned header background, code hidden, title
			// centred vertically, and the title and both value columns at 16dip in the title
			// colour.
			if (position == 0) {
				itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_bigdata_policy_detail_lstopbg"));
				txtCode.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The 12 is in raw pixels, because LayoutParams margins take pixels and not dip.
				lp.topMargin = 12;
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				txtTitle.setLayoutParams(lp);
				itemView.setPadding(0, 5, 0, 5);
				txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				txtTitle.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_title_text_color));
				txt1.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_title_text_color));
				txt2.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_title_text_color));
			} else {
				// Only the column named by key is highlighted, with content-colour text on a red
				// or green background chosen by sign. For example, key "value2" with value2 "-0.5"
				// gives txt1 the down_color2 background. The chosen value must be present, or
				// contains throws.
				if ("value1".equals(key)) {
					if (item.get("value1").contains("-")) {
						txtTitle.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txtTitle.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
					} else {
						txtTitle.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txtTitle.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
					}
				} else if ("value2".equals(key)) {
					if (item.get("value2").contains("-")) {
						txt1.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt1.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
					} else {
						txt1.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt1.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
					}
				} else if ("value3".equals(key)) {
					if (item.get("value3").contains("-")) {
						txt2.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt2.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
					} else {
						txt2.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt2.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
					}
				}
				// Parity is inverted here compared with case 4 because row 0 is the header. So
				// position 1 gets sy_bg_list, position 2 gets the skinned drawable, and so on.
				if (position % 2 != 0) {
					itemView.setBackgroundResource(R.drawable.sy_bg_list);
				} else {
					itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_ls_itembg03"));
				}
			}
			// The touch listener is attached to the header row as well, and it receives the
			// position.
			itemView.setOnTouchListener(new MainStockTouchListener(position, baseActivity, item));
			break;
		}
		case 9: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.replay_user_temlayout, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			// Views are looked up by literal id values here instead of named R.id fields.
			TextView txtNickName = (TextView) finder.findView(2131166776, itemView);
			ImageView imgHead = (ImageView) finder.findView(2131166774, itemView);
			txtNickName.setText(item.get("nickname"));
			// The head picture path is appended to apiBaseUrl. A missing headPic is concatenated
			// as the text "null".
			ImageLoaderHelper.displayImage(imgHead, UrlConstants.apiBaseUrl + item.get("headPic"));
			// A recycled row may still carry the official icon, so the else branch clears the
			// compound drawables explicitly.
			if (!CommonUtils.isEmpty(item.get("officialFlag"))) {
				Drawable drawable = baseActivity.getResources().getDrawable(R.drawable.zq_official_icon);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
				// are set to its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				txtNickName.setCompoundDrawables(null, null, drawable, null);
			} else {
				txtNickName.setCompoundDrawables(null, null, null, null);
			}
			// The click listener gets the item and the activity.
			itemView.setOnClickListener(new NicknameResultClickListener(item, baseActivity));
			break;
		}
		case 14: {
			itemView = bindPolicyView(baseActivity, handler, inflater, item, position, convertView);
			break;
		}
		case 15: {
			itemView = bindTradeView(baseActivity, inflater, item, position, convertView);
			break;
		}
		case 29: {
			itemView = bindFundView(baseActivity, inflater, item, position, convertView);
			break;
		}
		case 27: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.ipo_search_listview_item, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			TextView txtName = (TextView) finder.findView(2131166254, itemView);
			TextView txtCode = (TextView) finder.findView(2131166255, itemView);
			// Only shortName and code are bound, and both use literal view ids.
			txtName.setText(item.get("shortName"));
			txtCode.setText(item.get("code"));
			// ItemTouchListener is given the row view itself along with the activity and the item.
			itemView.setOnTouchListener(new ItemTouchListener(itemView, baseActivity, item));
			break;
		}
		case 28: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.stock_list_item4, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			ImageView imgmigration = (ImageView) finder.findView(R.id.imgb_migration, itemView);
			TextView mWallahPicText = (TextView) finder.findView(R.id.tv_desc, itemView);
			// The listener is attached before the text and image are set, and it gets the key, so
			// one layout serves several selections.
			itemView.setOnTouchListener(new BigdataTouchListener(baseActivity, key, item));
			mWallahPicText.setText(item.get("selectName"));
			// 设置图片
			ImageLoaderHelper.displayImage(imgmigration, UrlConstants.apiBaseUrl + item.get("selectPic"));
			break;
		}

		case 13: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.zq_position_news_item_layout, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			CircleImageView circleImg = (CircleImageView) finder.findView(R.id.trader_logo, itemView);
			TextView traderNameView = (TextView) finder.findView(R.id.trader_name, itemView);
			ImageView imgDelete = (ImageView) finder.findView(R.id.imgb_delete, itemView);
			TextView tv_account_profit = (TextView) finder.findView(R.id.tv_account_profit, itemView);
			TextView runstatuView = (TextView) finder.findView(R.id.position_run_status, itemView);

			// In this case the delete button and the profit label are always hidden.
			imgDelete.setVisibility(View.GONE);
			tv_account_profit.setVisibility(View.GONE);

			// The background is looked up by name and cycles through zq_account_itembg1 to 3. For
			// example, position 4 gives 4 % 3 + 1 = 2, so zq_account_itembg2.
			itemView.setBackgroundResource(baseActivity.getResources().getIdentifier(
					"zq_account_itembg" + ((position % 3) + 1), "drawable", baseActivity.getPackageName()));
			// runStatus must be an integer string, or parseInt throws NumberFormatException. A
			// value of 0 hides the status label and enables the row. Any other value shows the
			// label and disables the row.
			int runstatus = Integer.parseInt(item.get("runStatus"));

			if (runstatus == 0) {
				runstatuView.setVisibility(View.GONE);
				itemView.setEnabled(true);
			} else {
				runstatuView.setVisibility(View.VISIBLE);
				itemView.setEnabled(false);
				itemView.setClickable(false);
			}
			traderNameView.setText(item.get("traderName"));
			ImageLoaderHelper.displayImage(circleImg, item.get("traderLogo"));
			// The listener gets the position, the key and the handler, and no item map.
			itemView.setOnClickListener(new PositionTabClickListener(position, key, handler));
			break;
		}
		case 25: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.zq_position_news_item_layout, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			CircleImageView circleImg = (CircleImageView) finder.findView(R.id.trader_logo, itemView);
			TextView traderNameView = (TextView) finder.findView(R.id.trader_name, itemView);
			ImageView imgDelete = (ImageView) finder.findView(R.id.imgb_delete, itemView);

			TextView tv_account_profit = (TextView) finder.findView(R.id.tv_account_profit, itemView);
			TextView runstatuView = (TextView) finder.findView(R.id.position_run_status, itemView);
			// This case shares the layout of case 13 but also shows account_profit filled from
			// tradeInfo.
			TextView account_profit = (TextView) finder.findView(R.id.account_profit, itemView);

			imgDelete.setVisibility(View.GONE);
			tv_account_profit.setVisibility(View.GONE);
			account_profit.setVisibility(View.VISIBLE);

			itemView.setBackgroundResource(baseActivity.getResources().getIdentifier(
					"zq_account_itembg" + ((position % 3) + 1), "drawable", baseActivity.getPackageName()));
			int runstatus = Integer.parseInt(item.get("runStatus"));

			if (runstatus == 0) {
				runstatuView.setVisibility(View.GONE);
				itemView.setEnabled(true);
			} else {
				runstatuView.setVisibility(View.VISIBLE);
				itemView.setEnabled(false);
				itemView.setClickable(false);
			}
			traderNameView.setText(item.get("traderName"));
			ImageLoaderHelper.displayImage(circleImg, item.get("traderLogo"));
			account_profit.setText(item.get("tradeInfo"));
			// This case uses PositionTabSelectListener where case 13 uses
			// PositionTabClickListener, with the same arguments.
			itemView.setOnClickListener(new PositionTabSelectListener(position, key, handler));
			break;
		}
		case 20: {
			itemView = bindChatIconView(baseActivity, handler, inflater, item, position, convertView);
			break;
		}
		case 18: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.stock_list_item3_back, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			ImageView imgIconInfo = (ImageView) finder.findView(R.id.natural_pic, itemView);
			TextView txtNaturalName = (TextView) finder.findView(R.id.natural_name, itemView);
			TextView txtRemark = (TextView) finder.findView(R.id.txt_remark, itemView);
			TextView txtCount = (TextView) finder.findView(R.id.friends_count, itemView);
			TextView richrecord = (TextView) finder.findView(R.id.txt_richrecord, itemView);
			// The picture is a sixth of the activity's screenHeight tall. For example, 1920 px
			// gives 320 px.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					baseActivity.screenHeight / 6);
			imgIconInfo.setLayoutParams(lp);
			txtNaturalName.setText(item.get("naturalName"));
			txtRemark.setText(item.get("description"));
			txtCount.setText(item.get("mucRooMCount"));
			// The subject field supplies the image address as given, with no base URL prefixed.
			ImageLoaderHelper.displayImageIfChanged(imgIconInfo, item.get("subject"));
			// The record label starts hidden and shows whenever notifyCount is not "0". A missing
			// notifyCount also counts as not "0" and shows it.
			richrecord.setVisibility(View.GONE);
			if (!"0".equals(item.get("notifyCount"))) {
				richrecord.setVisibility(View.VISIBLE);
				richrecord.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
			}
			break;
		}
		case 19: {
			itemView = convertView;
			if (itemView == null) {
				itemView = inflater.inflate(R.layout.sns_group_itemlayout, null);
			}
			ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
			CircleImageView circleImg = (CircleImageView) finder.findView(2131166861, itemView);
			TextView txtNickName = (TextView) finder.findView(2131166862, itemView);
			// An empty or missing nickname is replaced by the fixed label "匿名".
			txtNickName.setText(CommonUtils.isEmpty(item.get("nickname")) ? "匿名" : item.get("nickname"));
			// The head picture is a path under apiBaseUrl, loaded through the if-changed variant
			// of the loader.
			ImageLoaderHelper.displayImageIfChanged(circleImg, UrlConstants.apiBaseUrl + item.get("headPic"));
			// The click listener gets the activity, the item and the key.
			itemView.setOnClickListener(new FriendInfoClickListener(baseActivity, item, key));
			break;
		}

		case 10: {
			// convertView is not passed, so news rows are inflated again on every bind.
			itemView = bindNewsView(baseActivity, handler, inflater, item, position);
			break;
		}
		case 11: {
			// Position 0 is a summary header that shows value1 to value4 and has no touch
			// listener.
			if (position == 0) {
				// 头部统计数据
				itemView = inflater.inflate(R.layout.sy_bigdata_project_list_header, null);
				itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_bigdata_policy_detail_lstopbg"));
				TextView txtDateline = (TextView) itemView.findViewById(R.id.listview_item_title);
				TextView txt1 = (TextView) itemView.findViewById(R.id.listview_item_txt1);
				TextView txt2 = (TextView) itemView.findViewById(R.id.listview_item_txt2);
				TextView txt3 = (TextView) itemView.findViewById(R.id.listview_item_txt3);
				txtDateline.setText(item.get("value1"));
				txt1.setText(item.get("value2"));
				txt3.setText(item.get("value4"));
				txt2.setText(item.get("value3"));
				// The vertical padding scales 30 by AppConfig.getThirdScreenWidth() and is
				// truncated to int. For example, a factor of 1.5 gives 45 px top and bottom.
				int padding = (int) (30 * AppConfig.getThirdScreenWidth());
				itemView.setPadding(0, padding, 0, padding);
				txtDateline.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_title_text_color));
			} else {
				// Data rows use headview004, which adds a fourth value column (txt3) compared with
				// case 6.
				itemView = inflater.inflate(R.layout.stock_list_frag_headview004, null);
				TextView txtTitle = (TextView) itemView.findViewById(R.id.listview_item_title);
				TextView txtCode = (TextView) itemView.findViewById(R.id.listview_item_code);
				TextView txt1 = (TextView) itemView.findViewById(R.id.listview_item_txt1);
				TextView txt2 = (TextView) itemView.findViewById(R.id.listview_item_txt2);
				TextView txt3 = (TextView) itemView.findViewById(R.id.listview_item_txt3);
				TextView txtDesc = (TextView) itemView.findViewById(R.id.listview_desc);
				ImageView imgAction = (ImageView) itemView.findViewById(R.id.listview_action);
				// 判断是否显示描述信息 和描述图标
				if (!CommonUtils.isEmpty(item.get("desc"))) {
					txtDesc.setVisibility(View.VISIBLE);
					imgAction.setVisibility(View.VISIBLE);
					txtDesc.setText(item.get("desc"));
				}

				txtTitle.setText(item.get("value1"));
				txtCode.setText(item.get("code"));
				txt1.setText(item.get("value2"));
				txt3.setText(item.get("value4"));

				txt2.setText(item.get("value3"));

				// This is the same single-column highlight as case 6, extended so that key
				// "value4" colours txt3. For example, value4 "-2" gives txt3 the down_color2
				// background.
				if ("value1".equals(key)) {
					if (item.get("value1").contains("-")) {
						txtTitle.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txtTitle.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
					} else {
						txtTitle.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txtTitle.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
					}
				} else if ("value2".equals(key)) {
					if (item.get("value2").contains("-")) {
						txt1.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt1.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));

					} else {

						txt1.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
						txt1.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
					}
				} else if ("value3".equals(key)) {
					if (item.get("value3").contains("-")) {
						txt2.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
						txt2.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
					} else {
						txt2.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
						txt2.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
					}
				} else if ("value4".equals(key)) {
					if (item.get("value4").contains("-")) {
						txt3.setBackgroundColor(baseActivity.getResources().getColor(R.color.down_color2));
						txt3.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
					} else {
						txt3.setBackgroundColor(baseActivity.getResources().getColor(R.color.up_color2));
						txt3.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
					}
				}
				// Odd positions get sy_bg_list, because position 0 is taken by the header.
				if (position % 2 != 0) {
					itemView.setBackgroundResource(R.drawable.sy_bg_list);
				} else {
					itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_ls_itembg03"));
				}
				// Data rows use the alternate main-stock touch listener, which also receives the
				// position.
				itemView.setOnTouchListener(new MainStockTouchListenerAlt(position, baseActivity, item));
			}
			break;
		}
		case 23: {
			// Builds a module card with an icon, a title, a tip and a content area, and the switch
			// below fills it according to the item's own "type".
			View moduleView = inflater.inflate(R.layout.market_itemlayout, null);
			ImageView imgIcon = (ImageView) moduleView.findViewById(2131166394);
			TextView txtTitle = (TextView) moduleView.findViewById(2131166399);
			TextView txtTip = (TextView) moduleView.findViewById(2131166398);
			txtTip.setVisibility(View.VISIBLE);
			txtTitle.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
			ImageButton btnMore = (ImageButton) moduleView.findViewById(2131166397);
			ImageButton btnSwitch = (ImageButton) moduleView.findViewById(2131166395);
			RelativeLayout contentLayout = (RelativeLayout) moduleView.findViewById(2131166400);
			// The item's "type" must be an integer string. Types 1 and 3 add a grid loader with a
			// label, 2, 4, 5 and 6 add list loaders with mode 0, 7 uses mode 1, 8 and 9 fill later
			// through posted tasks, and any other value leaves the content area empty.
			switch (Integer.parseInt(item.get("type"))) {
			case 1:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon20"));
				txtTitle.setText("涨停版行业及概念");
				// Index 0 puts the loader's view in front of any children the content layout
				// already has.
				contentLayout.addView(new IndexGridViewLoader(baseActivity, item.get("data"), "涨停股票").getView(), 0);
				break;
			case 2:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon09"));
				txtTitle.setText("涨幅榜");
				contentLayout.addView(new IndexListViewLoader(baseActivity, item.get("data"), 0).getView(), 0);
				break;
			case 3:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon20"));
				txtTitle.setText("跌停版行业及概念");
				contentLayout.addView(new IndexGridViewLoader(baseActivity, item.get("data"), "跌停股票").getView(), 0);
				break;
			case 4:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon09"));
				txtTitle.setText("跌幅榜");
				contentLayout.addView(new IndexListViewLoader(baseActivity, item.get("data"), 0).getView(), 0);
				break;
			case 5:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon21"));
				txtTitle.setText("高股价榜");
				contentLayout.addView(new IndexListViewLoader(baseActivity, item.get("data"), 0).getView(), 0);
				break;
			case 6:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon22"));
				txtTitle.setText("低股价榜");
				contentLayout.addView(new IndexListViewLoader(baseActivity, item.get("data"), 0).getView(), 0);
				break;
			case 7:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon09"));
				txtTitle.setText("换手率榜");
				contentLayout.addView(new IndexListViewLoader(baseActivity, item.get("data"), 1).getView(), 0);
				break;
			case 8:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon09"));
				txtTitle.setText("大宗交易");
				// 延迟加载模块内容
				handler.postDelayed(new AddChartViewTask(contentLayout, baseActivity, item, handler), 100L);
				break;
			case 9:
				imgIcon.setImageResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_icon09"));
				txtTitle.setText("融资融券");
				// Same pattern as type 8, but the task is posted 500 ms later.
				handler.postDelayed(new ReplaceChartViewTask(contentLayout, baseActivity, item, handler), 500L);
				break;
			default:
				break;
			}
			// The switch button's touch listener gets the title, tip, whole module view and the
			// button itself, so it can change them in place.
			btnSwitch.setOnTouchListener(new ModuleDialogDownTouchListener(baseActivity, txtTitle, key, item, moduleView, txtTip,
					btnSwitch));
			// The "more" button opens its view from the item and the activity.
			btnMore.setOnClickListener(new RankListClickListener(item, baseActivity));
			itemView = moduleView;
			break;
		}
		// Unknown type codes fall through with itemView still null, and that null is returned.
		default:
			break;
		}
		return itemView;
	}

	/**
	 * 新闻
	 * 
	 * @param context
	 * @param inflater
	 * @param item
	 * @param position
	 * @return
	 */
	private static View bindNewsView(BaseActivity context, Handler handler, LayoutInflater inflater, final HashMap<String, String> item,
			final int position) {
		// Builds a news row from scratch each time. Every field is set from the item, and each
		// risky step is wrapped in its own try block so that one bad field does not stop the rest.
		View itemView = inflater.inflate(R.layout.zq_news_item_layout, null);
		TextView nickNameView = (TextView) itemView.findViewById(R.id.nickname);
		TextView timeView = (TextView) itemView.findViewById(R.id.news_time);
		TextView commentView = (TextView) itemView.findViewById(R.id.news_comment);
		TextView newsContentView = (TextView) itemView.findViewById(R.id.news_content);
		TextView closeView = (TextView) itemView.findViewById(R.id.news_close_tv);
		ImageView cirImgView = (ImageView) itemView.findViewById(2131166673);
		ImageView imageView1 = (ImageView) itemView.findViewById(R.id.img1);
		ImageView imageView2 = (ImageView) itemView.findViewById(R.id.img2);
		ImageView imageView3 = (ImageView) itemView.findViewById(R.id.img3);
		ImageView imageView4 = (ImageView) itemView.findViewById(R.id.img4);

		CheckBox ckbox = (CheckBox) itemView.findViewById(R.id.all_chb);
		ImageView unreadIView = (ImageView) itemView.findViewById(R.id.unread_flag);
		LinearLayout newsContentLayout = (LinearLayout) itemView.findViewById(R.id.news_content_layout);
		LinearLayout imgLayout = (LinearLayout) itemView.findViewById(R.id.img_layout);
		// The picture strip is fixed at an eleventh of the activity's screenHeight.
		imgLayout.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				context.screenHeight / 11));
		RelativeLayout rlCheckbox = (RelativeLayout) itemView.findViewById(R.id.rl_chk);

		String moduleFlag = item.get("moduleFlag");
		// moduleFlag "2" hides both the content block and the follow toggle. The same flag is
		// passed to the row's click listener.
		if ("2".equals(moduleFlag)) {
			newsContentLayout.setVisibility(View.GONE);
			closeView.setVisibility(View.GONE);
		}

		String deleteFlag = item.get("deleteFlag");
		// Only deleteFlag "0" hides the checkbox area. Any other value, including a missing one,
		// shows it.
		if ("0".equals(deleteFlag)) {
			rlCheckbox.setVisibility(View.GONE);
		} else {
			rlCheckbox.setVisibility(View.VISIBLE);
		}

		// 填充数据
		try {
			// A non-empty baseNickname is Base64-decoded and takes precedence. If decoding fails,
			// the plain nickname is used instead.
			String strNickName = item.get("baseNickname");
			if (!CommonUtils.isEmpty(strNickName)) {
				nickNameView.setText(CryptoUtils.base64DecodeToString(strNickName));
			} else {
				nickNameView.setText(item.get("nickname"));
			}

		} catch (Exception e) {
			nickNameView.setText(item.get("nickname"));
		}

		try {
			// Keeps the first 16 characters of createTime. A missing or shorter value throws, the
			// exception is swallowed, and the time view keeps its inflated text.
			timeView.setText(item.get("createTime").substring(0, 16));

		} catch (Exception e) {

		}
		String closeState = item.get("closeFlag");
		try {
			// Only closeFlag "0" shows the add icon and the addzq string, and any other value,
			// missing included, shows the followed state. closeState is also passed to the toggle
			// listener.
			if ("0".equals(closeState)) {
				// 未关注
				Drawable drawable = context.getResources().getDrawable(R.drawable.addzq_btn);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				closeView.setText(context.getString(R.string.addzq));
				closeView.setCompoundDrawables(drawable, null, null, null);
			} else {
				// 取消关注
				Drawable drawable = context.getResources().getDrawable(R.drawable.news_favorite_btn);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				closeView.setText(context.getString(R.string.hadaddzq));
				closeView.setCompoundDrawables(drawable, null, null, null);
			}
		} catch (Exception e) {
		}

		try {
			// The comment is taken from Base64 baseComment when that is present, otherwise from
			// plain comment, and is parsed as HTML in both cases.
			String strComment = item.get("baseComment");
			if (!CommonUtils.isEmpty(strComment)) {
				commentView.setText(Html.fromHtml(CryptoUtils.base64DecodeToString(strComment)));
			} else {
				commentView.setText(Html.fromHtml(item.get("comment")));
			}

			// Every URLSpan from the HTML is replaced by a NoLineClickSpan over the same start and
			// end. The span flags are 0.
			Spannable spannable = Spannable.Factory.getInstance().newSpannable(commentView.getText());
			URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
			for (URLSpan span : spans) {
				int start = spannable.getSpanStart(span);
				int end = spannable.getSpanEnd(span);
				spannable.removeSpan(span);
				spannable.setSpan(new NoLineClickSpan(span.getURL()), start, end, 0);
			}
			commentView.setText(spannable);
		} catch (Exception e) {
			// The fallback repeats the span rewrite on the raw comment. It sits outside any try,
			// so an exception here leaves bindNewsView.
			e.printStackTrace();
			commentView.setText(Html.fromHtml(item.get("comment")));

			Spannable spannable = Spannable.Factory.getInstance().newSpannable(commentView.getText());
			URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
			for (URLSpan span : spans) {
				int start = spannable.getSpanStart(span);
				int end = spannable.getSpanEnd(span);
				spannable.removeSpan(span);
				spannable.setSpan(new NoLineClickSpan(span.getURL()), start, end, 0);
			}
			commentView.setText(spannable);
		}

		try {
			// The title is always the prefix. It is followed by the decoded baseContent, or
			// otherwise the plain content when that is non-empty.
			String strContent = item.get("baseContent");
			if (!CommonUtils.isEmpty(strContent)) {
				newsContentView.setText(item.get("title") + CryptoUtils.base64DecodeToString(strContent));
			} else {
				if (!CommonUtils.isEmpty(item.get("content"))) {
					newsContentView.setText(item.get("title") + item.get("content"));
				} else {
					newsContentView.setText(item.get("title"));
				}
			}
			// Links in the body get the same URLSpan-to-NoLineClickSpan rewrite as the comment.
			Spannable spannable = Spannable.Factory.getInstance().newSpannable(newsContentView.getText());
			URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
			for (URLSpan span : spans) {
				int start = spannable.getSpanStart(span);
				int end = spannable.getSpanEnd(span);
				spannable.removeSpan(span);
				spannable.setSpan(new NoLineClickSpan(span.getURL()), start, end, 0);
			}
			newsContentView.setText(spannable);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 绑定头像
		ImageLoaderHelper.displayImage(cirImgView, UrlConstants.apiBaseUrl + item.get("headPic"));

		// 判断是否是新消息
		String newsFlag = item.get("readFlag");
		// Only readFlag "0" shows the unread marker.
		if ("0".equals(newsFlag)) {
			// 未读消息
			unreadIView.setVisibility(View.VISIBLE);
		} else {
			unreadIView.setVisibility(View.GONE);
		}

		String officialFlag = item.get("officialFlag");
		// The official icon is only ever added, and because the row is freshly inflated it never
		// needs clearing.
		if (!CommonUtils.isEmpty(officialFlag)) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.zq_official_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			nickNameView.setCompoundDrawables(null, null, drawable, null);
		}

		// 复合框选择事件
		ckbox.setOnCheckedChangeListener(new CheckChangeListener(item, handler));

		try {
			// picList must be a JSON array. Its length fills that many of img1 to img4 in order,
			// so three entries fill img1 to img3 and leave img4 untouched. A parse failure, or
			// more than four entries, loads no pictures.
			JSONArray picList = new JSONArray(item.get("picList"));
			switch (picList.length()) {
			case 4:
				// Each image address is apiBaseUrl followed by the string JsonHelper.getStringAt
				// returns for "url" at that index.
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 1));
				ImageLoaderHelper.displayImage(imageView3, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 2));
				ImageLoaderHelper.displayImage(imageView4, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 3));
				break;
			case 3:
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 1));
				ImageLoaderHelper.displayImage(imageView3, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 2));
				break;
			case 2:
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 0));
				ImageLoaderHelper.displayImage(imageView2, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 1));
				break;
			case 1:
				ImageLoaderHelper.displayImage(imageView1, UrlConstants.apiBaseUrl + JsonHelper.getStringAt(picList, "url", 0));
				break;
			case 0:
			}
		} catch (Exception e) {
		}

		// The row click listener gets moduleFlag and the position as well as the item and the
		// handler.
		itemView.setOnClickListener(new ContentClickListener(item, context, moduleFlag, position, handler));

		// The toggle listener gets the closeState read above and the close view itself, so it can
		// redraw the view in place.
		closeView.setOnClickListener(new FavoriteToggleListener(item, position, closeState, context, closeView, handler));
		return itemView;
	}

	/**
	 * 策略
	 * 
	 * @param baseActivity
	 * @param handler
	 * @param inflater
	 * @param item
	 * @param position
	 * @param convertView
	 * @return
	 */
	private static View bindPolicyView(BaseActivity baseActivity, Handler handler, LayoutInflater inflater, HashMap<String, String> item,
			int position, View convertView) {
		// Binds a policy card, reusing the recycled view when one is given. Every visible field is
		// set again so nothing is left over from the previous item.
		View itemView = convertView;
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.zq_bigdata_listview_item_layout, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
		TextView labelView = (TextView) finder.findView(R.id.policy_label, itemView);
		TextView stockTypeView = (TextView) finder.findView(R.id.stock_type, itemView);
		TextView policyNameView = (TextView) finder.findView(R.id.policy_name, itemView);
		LEDView tvLedView = (LEDView) finder.findView(R.id.policy_time, itemView);
		TextView stockView = (TextView) finder.findView(R.id.policy_stock, itemView);
		TextView infoView = (TextView) finder.findView(R.id.policy_info, itemView);
		TextView updateDateView = (TextView) finder.findView(R.id.update_date, itemView);
		TextView tvBottomView = (TextView) finder.findView(R.id.policy_detai_keepbt, itemView);
		ImageView imgIconView = (ImageView) finder.findView(R.id.policy_label_img, itemView);
		RelativeLayout rlTopCued = (RelativeLayout) finder.findView(R.id.rl_top, itemView);
		// The top bar, the button text and the labels all take the skin colour "_ipo_ps_toptc",
		// and the LED time uses the fixed content colour.
		rlTopCued.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		tvLedView.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));

		tvBottomView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		tvBottomView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_as_market_btn2"));
		// The button padding is in raw pixels: 35 left and right, 10 top and bottom.
		tvBottomView.setPadding(35, 10, 35, 10);

		String addFlag = item.get("addFlag");

		// Only addFlag "1" shows the saved text. The same addFlag value is handed to the click
		// listener below.
		if ("1".equals(addFlag)) {// 已保存
			tvBottomView.setText(R.string.hadaddzd);
		} else {// 未保存
			tvBottomView.setText(R.string.addzd);
		}

		try {
			// Icons cycle through AppConfig.iconIds by position % 8, so position 10 uses index 2.
			// If this throws, the label and stock type lines after it in the same try are skipped
			// too.
			imgIconView.setImageResource(AppConfig.iconIds[position % 8]);
			labelView.setText(item.get("label"));
			stockTypeView.setText(item.get("stock_type"));
			stockTypeView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
			labelView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		policyNameView.setText(item.get("policy_name"));
		// u_time must be present. Its dashes become dots, so "a-b-c" is shown as "a.b.c".
		tvLedView.setText(item.get("u_time").replaceAll("-", "."));

		// 绑定收益
		if (CommonUtils.isEmpty(item.get("stock"))) {
			stockView.setText(baseActivity.getResources().getString(R.string.no_code));
		} else {
			String turnRiseOne = item.get("rise");
			// A negative rise has its minus sign removed after formatting and is shown in green,
			// and a positive one is shown in red. For example, "-3.456" is formatted to two
			// decimals, stripped of "-", and shown with "%".
			if (turnRiseOne.contains("-")) {

				stockView.setText(Html.fromHtml(
						item.get("stock")
								+ "　<font color=#21cb22><b><big>"
								+ DecimalRounding.toTwoDecimalStringOrZero(turnRiseOne).replace("-", "")
								+ "%</big></b></font>"
						));
			} else {
				stockView.setText(Html.fromHtml(
						item.get("stock")
								+ "　<font color=#d6432f><b><big>"
								+ DecimalRounding.toTwoDecimalStringOrZero(turnRiseOne)
								+ "%</big></b></font>"
						));
			}
		}

		// The saved skin name picks the highlight colour of the count: skin3 and skin2 each have
		// their own, and any other name or a missing value gets the default.
		String skinFile = SharedPrefsUtil.getString2(baseActivity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX");
		String color = "skin3".equals(skinFile) ? "#fea41d" : "skin2".equals(skinFile) ? "#d34f55" : "#1e8cbf";
		// code_count is inserted bold and big between fixed text, and a missing value shows as
		// "null".
		infoView.setText(Html.fromHtml("总共筛选出<font color=" + color + "><b><big>" + item.get("code_count")
				+ "</big></b></font>支投资机会"
		));

		updateDateView.setText(item.get("update_date") + "更新");

		// The click listener gets the button and the handler, so it can update the button text and
		// report back.
		tvBottomView.setOnClickListener(new PolicyPostClickListener(addFlag, baseActivity, item, tvBottomView, handler, position));
		return itemView;
	}

	/**
	 * 调仓
	 * 
	 * @param baseActivity
	 * @param inflater
	 * @param item
	 * @param position
	 * @param convertView
	 * @return
	 */
	private static View bindTradeView(BaseActivity baseActivity, LayoutInflater inflater, HashMap<String, String> item, int position,
			View convertView) {
		// Binds a trade row on the same layout as the policy card. Here the bottom button is only
		// a disabled status label.
		View itemView;
		if (convertView == null) {
			itemView = inflater.inflate(R.layout.zq_bigdata_listview_item_layout, null);
		} else {
			itemView = convertView;
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
		ImageView imgIconView = (ImageView) finder.findView(R.id.policy_label_img, itemView);
		TextView labelView = (TextView) finder.findView(R.id.policy_label, itemView);
		TextView stockTypeView = (TextView) finder.findView(R.id.stock_type, itemView);
		TextView policyNameView = (TextView) finder.findView(R.id.policy_name, itemView);
		LEDView tvLedView = (LEDView) finder.findView(R.id.policy_time, itemView);
		TextView stockView = (TextView) finder.findView(R.id.policy_stock, itemView);
		TextView infoView = (TextView) finder.findView(R.id.policy_info, itemView);
		TextView updateDateView = (TextView) finder.findView(R.id.update_date, itemView);
		TextView tvBottomView = (TextView) finder.findView(R.id.policy_detai_keepbt, itemView);
		RelativeLayout rlTopCued = (RelativeLayout) finder.findView(R.id.rl_top, itemView);
		// The button is disabled on every bind, so it never acts as a control in this row.
		tvBottomView.setEnabled(false);
		rlTopCued.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		labelView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		stockTypeView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		tvBottomView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		tvLedView.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
		String tradeFlag = item.get("tradeFlag");
		// tradeFlag "0" or "1" shows the "未保存" label with its background removed, and "2" hides
		// it. Any other value leaves the visibility a recycled view already had.
		if ("1".equals(tradeFlag) || "0".equals(tradeFlag)) {
			tvBottomView.setVisibility(View.VISIBLE);
			tvBottomView.setText("未保存");
			tvBottomView.setBackgroundResource(0);
		} else if ("2".equals(tradeFlag)) {
			tvBottomView.setVisibility(View.GONE);
		}

		// The icon alternates by parity: even positions get sy_img_icon1 and odd positions
		// sy_img_icon2.
		if (position % 2 == 0) {
			imgIconView.setImageResource(R.drawable.sy_img_icon1);
		} else {
			imgIconView.setImageResource(R.drawable.sy_img_icon2);
		}
		labelView.setText(item.get("label"));
		stockTypeView.setText(item.get("stock_type"));

		// 策略名称解码
		try {
			// A decoded baseTitle is preferred. An empty result, or any exception while decoding,
			// falls back to policy_name.
			String title = CryptoUtils.base64DecodeToString(item.get("baseTitle"));
			if (!CommonUtils.isEmpty(title)) {
				policyNameView.setText(title);
			} else {
				policyNameView.setText(item.get("policy_name"));
			}
		} catch (Exception e) {
			policyNameView.setText(item.get("policy_name"));
		}
		// u_time must be present here too, and its dashes are shown as dots.
		tvLedView.setText(item.get("u_time").replaceAll("-", "."));

		if (CommonUtils.isEmpty(item.get("stock"))) {
			stockView.setText(baseActivity.getResources().getString(R.string.no_code));
		} else {
			String turnRiseOne = item.get("rise");
			// The same sign rule as the policy card applies: the minus is stripped and the value
			// shown in green, otherwise it is shown in red.
			if (turnRiseOne.contains("-")) {
				stockView.setText(Html.fromHtml(
						item.get("stock")
								+ "　<font color=#21cb22><b><big>"
								+ DecimalRounding.toTwoDecimalStringOrZero(turnRiseOne).replace("-", "")
								+ "%</big></b></font>"
						));
			} else {
				stockView.setText(Html.fromHtml(
						item.get("stock")
								+ "　<font color=#d6432f><b><big>"
								+ DecimalRounding.toTwoDecimalStringOrZero(turnRiseOne)
								+ "%</big></b></font>"
						));
			}
		}
		// The count colour depends on the saved skin name, as in the policy card.
		String skinFile = SharedPrefsUtil.getString2(baseActivity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX");
		String color = "skin3".equals(skinFile) ? "#fea41d" : "skin2".equals(skinFile) ? "#d34f55" : "#1e8cbf";
		infoView.setText(Html.fromHtml("总共筛选出<font color=" + color + "><b><big>" + item.get("code_count")
				+ "</big></b></font>支投资机会"));
		updateDateView.setText(item.get("update_date") + "更新");
		return itemView;
	}

	/**
	 * 群组入口图标
	 * 
	 * @param baseActivity
	 * @param handler
	 * @param inflater
	 * @param item
	 * @param position
	 * @param convertView
	 * @return
	 */
	private static View bindChatIconView(BaseActivity baseActivity, Handler handler, LayoutInflater inflater, HashMap<String, String> item,
			int position, final View convertView) {
		// Binds a chat-group entry icon, reusing the recycled view when one is given.
		View convView = convertView;
		if (convView == null) {
			convView = inflater.inflate(R.layout.sy_sns_chat_group_menu_layout, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(convView);
		ImageView imageIcon = (ImageView) finder.findView(R.id.chat_group_icon, convView);
		TextView labelName = (TextView) finder.findView(R.id.chat_group_name, convView);
		// Icons are numbered from 1, so position 0 loads the drawable named sns_chating_gicon1 and
		// position 4 loads sns_chating_gicon5.
		int flag = position + 1;
		try {
			imageIcon.setImageResource(baseActivity.getResources().getIdentifier("sns_chating_gicon" + flag, "drawable",
					baseActivity.getPackageName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		labelName.setText(item.get("name"));
		// The click listener gets only the position, the activity and the handler, and no item
		// map.
		convView.setOnClickListener(new ChatMenuClickListener(position, baseActivity, handler));
		return convView;
	}

	/**
	 * 图标
	 * 
	 * @param baseActivity
	 * @param inflater
	 * @param item
	 * @param key
	 * @param position
	 * @param convertView
	 * @return
	 */
	private static View bindLogoView(BaseActivity baseActivity, LayoutInflater inflater, HashMap<String, String> item, String key,
			int position, View convertView) {
		// Binds a logo row, reusing the recycled view when one is given.
		View itemView = convertView;
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.stock_list_frag_headview002, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
		ImageView imgView = (ImageView) finder.findView(R.id.sy_listview_item_icon, itemView);
		TextView txtTitle = (TextView) finder.findView(R.id.sy_listview_item_title, itemView);
		TextView txtscore = (TextView) finder.findView(R.id.listview_item_greatemarket_score, itemView);
		TextView txtKey = (TextView) finder.findView(R.id.sy_listview_item_code, itemView);

		// Same parity rule as case 4: even rows get sy_bg_list and odd rows the skinned drawable.
		if (position % 2 == 0) {
			itemView.setBackgroundResource(R.drawable.sy_bg_list);
		} else {
			itemView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_middle_ls_itembg03"));
		}
		txtTitle.setText(item.get("logoName"));
		txtscore.setText(item.get("number"));
		txtscore.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		// The key passed to createItemView is displayed as-is in the code field.
		txtKey.setText(key);
		try {
			imgView.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_market_picbg"));
			// typeFlag "1" keeps only the last "/" segment of the trimmed logoFlag, so "a/b/c.png"
			// loads iconBaseUrl + "white/c.png" through the indexed loader with the position. Any
			// other flag loads activityPicBaseUrl + "white/" + logoId + ".png".
			if ("1".equals(item.get("typeFlag"))) {
				String logoFlagUrl = item.get("logoFlag").trim();
				String[] logoFlagUrls = logoFlagUrl.split("/");
				ImageLoaderHelper.displayIndexedImage(imgView, UrlConstants.iconBaseUrl + "white/" + logoFlagUrls[logoFlagUrls.length - 1], position);
			} else {
				String imgUrl = UrlConstants.activityPicBaseUrl + "white/" + item.get("logoId").trim() + ".png";
				ImageLoaderHelper.displayImage(imgView, imgUrl);
			}

		} catch (Exception e) {
		}
		// The whole row is clickable and hands the item to the listener.
		itemView.setOnClickListener(new StockItemClickListener(item, baseActivity));
		return itemView;
	}

	/**
	 * 基金
	 * 
	 * @param baseActivity
	 * @param inflater
	 * @param item
	 * @param position
	 * @param convertView
	 * @return
	 */
	private static View bindFundView(BaseActivity baseActivity, LayoutInflater inflater, HashMap<String, String> item, int position,
			View convertView) {
		// Binds a fund card on its own layout, reusing the recycled view when one is given.
		View itemView;
		if (convertView == null) {
			itemView = inflater.inflate(R.layout.zq_fbigdata_listview_item_layout, null);
		} else {
			itemView = convertView;
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(itemView);
		ImageView imgIconView = (ImageView) finder.findView(R.id.policy_label_img, itemView);
		TextView labelView = (TextView) finder.findView(R.id.stock_type, itemView);
		TextView fundNameView = (TextView) finder.findView(R.id.policy_name, itemView);
		TextView strategyNameView = (TextView) finder.findView(R.id.policy_strategy_name, itemView);
		LEDView tvLedView = (LEDView) finder.findView(R.id.policy_time, itemView);
		TextView returnView = (TextView) finder.findView(R.id.policy_stock, itemView);
		TextView infoView = (TextView) finder.findView(R.id.policy_info, itemView);
		TextView updateDateView = (TextView) finder.findView(R.id.update_date, itemView);
		RelativeLayout rlTopCued = (RelativeLayout) finder.findView(R.id.rl_top, itemView);
		rlTopCued.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		tvLedView.setTextColor(baseActivity.getResources().getColor(R.color.sy_white_content_text_color));
		try {
			// Icons cycle by position % 8 as in the policy card. A failure here also skips setting
			// the strategy label.
			imgIconView.setImageResource(AppConfig.iconIds[position % 8]);
			labelView.setText(item.get("strategy_label"));
			labelView.setTextColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		strategyNameView.setText(item.get("strategy_name"));
		fundNameView.setText(item.get("fund_name"));
		// u_time must be present, and its dashes are shown as dots.
		tvLedView.setText(item.get("u_time").replaceAll("-", "."));

		// 绑定收益
		if (CommonUtils.isEmpty(item.get("fund_name"))) {
			returnView.setText(baseActivity.getResources().getString(R.string.no_code));
		} else {
			String turnRiseOne = "";
			String rise = item.get("return_rate");
			// An empty or missing return_rate becomes "", which has no "-", so it takes the red
			// branch with an empty value.
			if (CommonUtils.isEmpty(rise)) {
				turnRiseOne = "";
			} else {
				turnRiseOne = rise;
			}
			// The rate is shown as received, keeping its minus sign, unlike policy rows. For
			// example, "-1.2" is shown in green as "-1.2". nav is formatted to three decimals.
			if (turnRiseOne.contains("-")) {
				returnView.setText(Html.fromHtml(
						"基金净值"
								+ "  <font color=#000000><b><big>"
								+ DecimalRounding.toThreeDecimalStringOrZero(item.get("nav"))
								+ "</big></b></font>　"
								+ "涨跌幅"
								+ "  <font color=#21cb22><b><big>"
								+ turnRiseOne
								+ "</big></b></font>"
						));
			} else {
				returnView.setText(Html.fromHtml(
						"基金净值"
								+ "  <font color=#000000><b><big>"
								+ DecimalRounding.toThreeDecimalStringOrZero(item.get("nav"))
								+ "</big></b></font>"
								+ "　"
								+ "涨跌幅" + "  <font color=#d6432f><b><big>"
								+ turnRiseOne
								+ "</big></b></font>"
						));
			}
		}

		// The count colour depends on the saved skin name, as in the policy card.
		String skinFile = SharedPrefsUtil.getString2(baseActivity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX");
		String color = "skin3".equals(skinFile) ? "#fea41d" : "skin2".equals(skinFile) ? "#d34f55" : "#1e8cbf";

		infoView.setText(Html.fromHtml(
				"总共筛选出"
				+ "<font color=" + color + "><b><big>" + item.get("fund_num")
				+ "</big></b></font>支投资机会"));

		// The update suffix is taken from update_feq, not update_date as in the other cards.
		updateDateView.setText(item.get("update_feq") + "更新");
		return itemView;
	}

}
