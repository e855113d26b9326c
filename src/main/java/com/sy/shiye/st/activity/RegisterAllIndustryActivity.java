/*
 * Lets the user pick industries from a list indexed by first letter. onCreate binds the views,
 * adds a floating letter overlay to the WindowManager, and wires the back, letter-bar and confirm
 * listeners. It then requests getAllTradeUrl with the freshFlag taken from the intent's flag
 * extra. buildSortItems tags each industry map with a pinyin sort_key, and showIndustries hands a
 * list to AidOneAdapter, whose constructor rebuilds sectionIndexMap and sectionLetters.
 * selectedIds holds the chosen logoId values, and each row's checkbox is reset from it on every
 * bind.
 */
package com.sy.shiye.st.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//注册的所有行业
public class RegisterAllIndustryActivity extends BaseActivity {

	// 行业数据
	ArrayList allIndustries;
	// 拼音转换帮助类
	private PinyinHelper pinyinHelper;

	// 返回按钮
	private ImageButton backButton;

	ArrayList sortedIndustries;

	// 按拼音排序
	Comparator pinyinComparator = new IndustryPinyinComparator(this);

	// 弹出的提示textView，用于显示字母
	TextView overlayText;

	/**
	 * Maps a section letter to the first list position carrying it; it is rebuilt by each
	 * AidOneAdapter.
	 */
	HashMap sectionIndexMap;
	/**
	 * One slot per list position, holding the letter only where a section starts and null
	 * elsewhere.
	 */
	String sectionLetters[];

	Handler handler;
	RegisterIndustryOverlayHandler overlayHandler;

	// 字母listview
	private MyLetterListView letterListView;
	// 行业listview
	ListView listView;

	private TextView confirmButton;

	// 行业adapter
	AidOneAdapter adapter;

	// 选中几个数据的id集合
	ArrayList selectedIds;

	//刷新界面标志
	String freshFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.industry_layout);
		
		initComponets();
		addListener();
		
		//刷新界面标志
		freshFlag = getIntent().getStringExtra("flag");
		
		//请求查询行业
		new JSONObjectAsyncTasker(this, UrlConstants.getAllTradeUrl, new RegisterIndustrySuccessCallback(this), new RegisterIndustryErrorCallback(this),
				true).execute(RequestParamUtil.toMap(new String[]{"freshFlag"}, new String[]{freshFlag}));

		// The three lists start empty; selectedIds is what getView checks to tick rows.
		selectedIds = new ArrayList();
		allIndustries = new ArrayList();
		sortedIndustries = new ArrayList();

	}

	@Override
	protected void onDestroy() {
		// 从WindowManager中移除显示的textview
		try {
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			// Pairs with the addView in initComponets; the try covers an overlay that was never
			// attached, for which removeView throws.
			windowManager.removeView(overlayText);
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	@Override
	protected void initComponets() {
		// 返回按钮
		backButton = (ImageButton) findViewById(R.id.v2_btn_back_img);
		// 字母列表
		letterListView = (MyLetterListView) findViewById(R.id.industry_letter_listview);
		// 列表
		listView = (ListView) findViewById(R.id.industry_listview);
		// 确定按钮
		confirmButton = (TextView) findViewById(R.id.industry_confirm);

		// 加载弹出的字母
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.industry_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		// The overlay takes neither touches nor focus, so touches fall through to the list
		// beneath; it is translucent and starts invisible.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, 2,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		// If adding the window fails, the exception is swallowed and the overlay is never
		// attached.
		try {
			// 在WindowManager中加入显示的textview
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			windowManager.addView(overlayText, lp);
		} catch (Exception e) {

		}
		sectionIndexMap = new HashMap();

		handler = new Handler();
		overlayHandler = new RegisterIndustryOverlayHandler(this, (byte) 0);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.getmore_titlebg);
		// 设置皮肤
		int id  =  ChartUtils.getSkinDrawableId(this, "_titlebg");
		titleLayout.setBackgroundResource(id);
		
		
		//拼音帮助类
		pinyinHelper = new PinyinHelper();
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new RegisterIndustryBackListener(this));

		letterListView.setOnLetterChangedListener(new RegisterIndustryLetterListener(this, (byte) 0));
		confirmButton.setOnClickListener(new RegisterIndustryConfirmListener(this));
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with a custom transition and consumes the event; any other key returns
        // false without calling super, bypassing the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){   
        	finish();
    		overridePendingTransition(R.anim.news_ssgg_enter,R.anim.news_ssgg_out);
    		return true;
        }
        return false;
    }

	// 设置行业列表的adapter
	static void showIndustries(RegisterAllIndustryActivity activity, List list) {
		// A new adapter is built for every list, which recomputes the section index for the letter
		// bar.
		activity.adapter = new AidOneAdapter(activity, activity, list);
		activity.listView.setAdapter(activity.adapter);
	}
	
	
	/** 添加拼音 */
	final List buildSortItems(List data) {
		HashMap map = null;
		List<HashMap> ll = new ArrayList<HashMap>();
		try {
			// Each source map is copied into a new map with logoId, logoName, logoFlag and a
			// sort_key holding the pinyin of logoName; the list is not sorted here.
			for (int i = 0; i < data.size(); i++) {
				map = (HashMap) data.get(i);
				HashMap hash = new HashMap();
				String pinyin = pinyinHelper.toPinyin((String) map.get("logoName"));
				hash.put("sort_key", pinyin);

				hash.put("logoId", (String) map.get("logoId"));
				hash.put("logoName", (String) map.get("logoName"));
				hash.put("logoFlag", (String) map.get("logoFlag"));
				ll.add(hash);
			}
		} catch (Exception e) {
			// Any exception, such as a null data list or a non-String value, discards the partial
			// result and returns null.
			ll = null;
		}
		return ll;
	}

	static String sectionLetter(String s) {
		// Returns the uppercased first character of the trimmed string when it is an ASCII letter,
		// else "#": " beijing" gives "B", "3d" gives "#", and null or blank gives "#".
		if (s == null || s.trim().length() == 0) {
			return "#";
		}
		char c = s.trim().substring(0, 1).charAt(0);
		String classify = "^[A-Za-z]+$";
		Pattern p = Pattern.compile(classify);
		Matcher m = p.matcher(c + "");
		if (m.matches()) {
			return (c + "").toUpperCase();
		} else {
			return "#";
		}
	}

	/**
	 * 行业明细
	 */
	public static class AidOneAdapter extends BaseAdapter {

		private BaseActivity mContext;

		// 数据集合
		private List listData = null;

		// 当前item Id
		private int currentPosition = -1;

		public AidOneAdapter(
				final RegisterAllIndustryActivity allIndustryActivity,
				BaseActivity context, List aListData) {
			super();
			this.allIndustryActivity = allIndustryActivity;
			mContext = context;
			listData = aListData;
			// Constructing an adapter overwrites the activity's section index; listData must be
			// non-null here, even though getCount tolerates null.
			this.allIndustryActivity.sectionIndexMap = new HashMap();
			this.allIndustryActivity.sectionLetters = new String[listData.size()];

			for (int index = 0, len = listData.size(); index < len; index++) {
				String currentLetter = RegisterAllIndustryActivity
						.sectionLetter((String) ((HashMap) listData.get(index))
								.get("sort_key"));
				// Index 0 compares against " ", which sectionLetter never returns, so the first
				// row always opens a section. With sort keys anhui, aomen, beijing, 3d the letters
				// are A, A, B, #, giving sectionIndexMap {A:0, B:2, #:3} and sectionLetters [A,
				// null, B, #]. A letter recurring after a gap has its map entry overwritten with
				// the later position.
				String previewLetter = " ";
				if (index - 1 >= 0) {
					previewLetter = RegisterAllIndustryActivity
							.sectionLetter((String) ((HashMap) listData.get(index - 1))
									.get("sort_key"));
				}
				if (!previewLetter.equals(currentLetter)) {
					String letter = RegisterAllIndustryActivity
							.sectionLetter((String) ((HashMap) listData.get(index))
									.get("sort_key"));
					this.allIndustryActivity.sectionIndexMap.put(letter, index);
					this.allIndustryActivity.sectionLetters[index] = letter;
				}
			}
		}

		final RegisterAllIndustryActivity allIndustryActivity;

		@Override
		public int getCount() {
			return listData != null ? listData.size() : 0;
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
			IndustryViewHolder industryViewHolder = null;
			// A new row is inflated and its three child views are cached in the tag; recycled rows
			// reuse the cached holder.
			if (convertView == null) {
				industryViewHolder = new IndustryViewHolder(this);
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.register_industry_item, null);

				industryViewHolder.nameView = (TextView) convertView
						.findViewById(R.id.register_industry_item_text);
				industryViewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.register_industry_item_check);
				industryViewHolder.logoView = (ImageView) convertView
						.findViewById(R.id.register_industry_item_logo);
				convertView.setTag(industryViewHolder);
			} else {
				industryViewHolder = (IndustryViewHolder) convertView.getTag();
			}

			// Name, logo and check state are all re-set from this item on every bind, because a
			// recycled row still shows its previous item.
			final HashMap itemHashMap = (HashMap) this.listData.get(position);
			industryViewHolder.nameView.setText((CharSequence) itemHashMap
					.get("logoName"));
			try {
				// A numeric logoFlag selects a bundled drawable named logs_ plus the flag on the
				// first background, e.g. "12" gives logs_12. Any other value throws here, and the
				// catch loads it through ImageLoaderHelper on the second background.
				Integer.parseInt((String) itemHashMap.get("logoFlag"));
				int id = ChartUtils.getSkinDrawableId(mContext, "_rg_id_itembg1");
				industryViewHolder.logoView.setBackgroundResource(id);

				int resId = mContext.getResources()
						.getIdentifier(
								"logs_" + (String) itemHashMap.get("logoFlag"),
								"drawable", mContext.getPackageName());
				industryViewHolder.logoView.setImageResource(resId);
			} catch (Exception e) {
				int id = ChartUtils.getSkinDrawableId(mContext, "_rg_id_itembg2");
				industryViewHolder.logoView.setBackgroundResource(id);
				ImageLoaderHelper.displayImage(industryViewHolder.logoView,
						(String) itemHashMap.get("logoFlag"));
			}

			// 初始化判断是否选中
			if (allIndustryActivity.selectedIds.contains(itemHashMap.get("logoId"))) {
				// 设置选中
				industryViewHolder.checkBox.setChecked(true);
			} else {
				// 设置未选中
				industryViewHolder.checkBox.setChecked(false);
			}

			// Listeners are rebound on each call so they hold the current item map and holder, not
			// those of the row's earlier item.
			convertView
					.setOnClickListener(new IndustryItemClickListener(this, itemHashMap, industryViewHolder));

			industryViewHolder.checkBox
					.setOnClickListener(new IndustryCheckClickListener(this, itemHashMap, industryViewHolder));

			return convertView;
		}

		public int getCurrentPosition() {
			return currentPosition;
		}

		public void setCurrentPosition(int currentPosition) {
			this.currentPosition = currentPosition;
		}

	}

}
