/*
 * Shows a list of industries grouped by first letter, with a side letter bar and a floating
 * overlay letter. onCreate binds views and listeners, then requests the trade list for the current
 * user. buildLogoList copies each row and adds a pinyin sort_key; bindIndustryList stores the rows
 * and builds an AidOneAdapter. That adapter's constructor fills the activity's letterIndexMap and
 * sectionLetters, which map letters to list positions. The overlay TextView is attached to the
 * window in initComponets and detached in onDestroy. postIndustryInfo sends the user id and the
 * selected logoId.
 */
package com.sy.shiye.st.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.AidTwoAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.IdeaAttentionView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 
 * @ClassName: IndustryActivity
 * @Description:行业列表界面，按首字母索引显示
 */
public class IndustryActivity extends BaseActivity {

	/**
	 * 后退按钮
	 */
	private ImageButton backButton;

	/**
	 * 首字母索引视图
	 */
	private MyLetterListView letterListView;

	/**
	 * 行业列表视图
	 */
	ListView listView;

	/**
	 * 头部网格视图
	 */
	GridView gridView;

	/**
	 * 底部提示图层
	 */
	View tipLayout;

	/**
	 * 底部提示图层中的按钮
	 */
	ImageButton closeButton;

	/**
	 * 底部提示文字
	 */
	TextView tipText;

	/**
	 * 遮罩层显示
	 */
	TextView overlayText;

	/**
	 * 头部信息栏目
	 */
	RelativeLayout headerLayout;

	/**
	 * 行业数据集合
	 */
	List dataList = null;

	/**
	 * 当前选中行业的logoId
	 */
	String logoId = null;

	/**
	 * 跳转的页面标识
	 */
	String skipFlag;

	/**
	 * 中文转换为拼音帮助对象
	 */
	private PinyinHelper pinyinHelper;

	/**
	 * 首字母与列表位置的对应关系
	 */
	HashMap letterIndexMap;

	/**
	 * 股票行业信息适配器
	 */
	AidOneAdapter industryAdapter;

	/**
	 * 帮我选股数据适配器
	 */
	AidTwoAdapter aidTwoAdapter;

	/**
	 * 列表各位置对应的首字母
	 */
	String[] sectionLetters;

	/**
	 * 排序比较器
	 */
	Comparator sortComparator = new IndustrySortComparator(this);

	/**
	 * 当解析加载完数据后Handler发送通知到更新列表视图数据
	 */
	Handler messageHandler = new IndustryMessageHandler(this);

	/**
	 * 界面线程Handler
	 */
	Handler uiHandler;

	/**
	 * Created once in initComponets, alongside uiHandler, with the activity as its argument.
	 */
	IndustryHideOverlayRunnable sideAdapter;

	/**
	 * 关注视图
	 */
	IdeaAttentionView attentionView;

	/**
	 * 初始化界面并请求行业数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initComponets looks up views by id.
		setContentView(R.layout.business_layout);
		// 初始化相应的组件和事件
		initComponets();
		addListener();
		// Only userId is sent; the parser and callback each get this activity.
		new JSONObjectAsyncTasker(this, UrlConstants.selectTradeUrl, new IndustryListCallback(this), new IndustryDataParser(this), true).execute(RequestParamUtil.toMap(
		// 请求参数key字段
				new String[] { "userId" },
				// 请求参数值字段
				new String[] { SharedPrefsUtil.getString2(
						getApplicationContext(), "USER_INFO", "USER_ID") }));		
	}

	/**
	 * 定义对象需要的组件和对象
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.business_top_left_back);
		gridView = (GridView) findViewById(R.id.industry_header_gridview);
		letterListView = (MyLetterListView) findViewById(R.id.industry_letter_listview);
		listView = (ListView) findViewById(R.id.industry_all_listview);
		tipLayout = (View) findViewById(R.id.stock_header_bottom_layout);
		headerLayout = (RelativeLayout) findViewById(R.id.industry_gridview_layout);
		// The tip layout starts hidden and is hidden again when row 0 is first drawn.
		tipLayout.setVisibility(View.GONE);
		closeButton = (ImageButton) tipLayout.findViewById(R.id.stock_header_bottom_close_button);
		tipText = (TextView) tipLayout.findViewById(R.id.stock_header_bottom_text);
		// The overlay is inflated without a parent and added straight to the window manager as a
		// translucent application window that takes neither touch nor focus, so it floats over the
		// list without blocking it; it starts invisible.
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		try {
			// Failure to add the overlay is ignored, just as onDestroy ignores failure to remove
			// it.
			windowManager.addView(overlayText, lp);
		} catch (Exception e) {
		}
		// This map is replaced again each time an AidOneAdapter is constructed.
		letterIndexMap = new HashMap();
		uiHandler = new Handler();
		sideAdapter = new IndustryHideOverlayRunnable(this, (byte) 0);
		// getStringExtra returns null when the intent has no "SKIP_FLAG" extra.
		skipFlag = this.getIntent().getStringExtra("SKIP_FLAG");
		// The window background is a bitmap chosen by the current skin.
		Bitmap bitmap = BitmapUtil2.readBitmap(getApplicationContext(),ChartUtils.getSkinDrawableId(this, "_menu_bg2"));
		Drawable background = new BitmapDrawable(bitmap);
		getWindow().setBackgroundDrawable(background);
		pinyinHelper = PinyinHelper.getInstance();
	}

	/**
	 * 定义按钮监听事件
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IndustryCloseClickListener(this));
		letterListView.setOnLetterChangedListener(new IndustryLetterSelectListener(this, (byte) 0));
		closeButton.setOnClickListener(new IndustryRefreshClickListener(this));
	}

	/**
	 * @Title: onKeyDown
	 * @Description:响应返回按钮关闭当前页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.actionbar_transition_in_right, R.anim.actionbar_transition_fade);
			onKeyDown = true;
		} else {
			// Keys other than back fall through to the superclass.
			onKeyDown = super.onKeyDown(keyCode, event);
		}
		return onKeyDown;
	}

	/**
	 * 页面销毁时移除遮罩层
	 */
	@Override
	protected void onDestroy() {
		// The overlay is removed from the window before super.onDestroy runs.
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		try {
			windowManager.removeView(overlayText);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * 保存行业数据并显示到列表，默认选中第二行的行业
	 */
	static void bindIndustryList(IndustryActivity activity, List list) {
		// The list must be non-null, because the adapter constructor reads its size.
		activity.dataList = list;
		activity.industryAdapter = new AidOneAdapter(activity, activity, activity.dataList, activity.messageHandler);
		activity.listView.setAdapter(activity.industryAdapter);
		// The default is taken only when there are at least two entries. Index
		// 1 is chosen because the adapter draws row 0 without a name.
		if (list != null && list.size() > 1) {
			// This becomes the id postIndustryInfo sends until logoId is changed.
			activity.logoId = (String) ((HashMap) list.get(1)).get("logoId");
		}
	}

	/**
	 * @Title: buildLogoList
	 * @Description: 为行业数据添加排序字段
	 * @return 出错时返回null
	 */
	final List buildLogoList(List list) {
		// Builds new rows that copy five fields and add sort_key, the pinyin of logoName. Any
		// exception, such as a non-map element or a null list, makes the whole result null rather
		// than partial, so callers must check for null.
		List logoList = new ArrayList();
		try {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				HashMap element = (HashMap) iter.next();
				HashMap dto = new HashMap();
				dto.put("sort_key", pinyinHelper.toPinyin((String) element.get("logoName")));

				dto.put("logoFlag", (String) element.get("logoFlag"));
				dto.put("logoId", (String) element.get("logoId"));
				dto.put("logoName", (String) element.get("logoName"));
				dto.put("logoList", (String) element.get("logoList"));
				dto.put("valid", (String) element.get("valid"));
				logoList.add(dto);
			}
		} catch (Exception e) {
			logoList = null;
		}
		return logoList;
	}

	/**
	 * @Title: getSectionLetter
	 * @Description: 获取字段首字母，非字母时返回"#"
	 * @param keyWords
	 *            股票中文名称或者中文字段信息
	 * @return
	 */
	static String getSectionLetter(String keyWords) {
		// Only a leading ASCII letter counts: "yinhang" gives "Y", "  abc" is trimmed and gives
		// "A", "3D" gives "#", and null or blank gives "#".
		String letter = "#";
		if (keyWords == null || keyWords.trim().length() == 0) {
			return letter;
		}
		keyWords = keyWords.trim();
		char temp = keyWords.substring(0, 1).charAt(0);
		String pattern = "^[A-Za-z]+$";
		boolean match = Pattern.compile(pattern).matcher(temp + "").matches();
		if (match) {
			letter = (temp + "").toUpperCase();
		}
		return letter;
	}

	/**
	 * 提交当前用户和选中的行业
	 */
	static void postIndustryInfo(IndustryActivity activity) {
		// Posts userId and whatever logoId holds at the time; IndustryFollowCallback receives the
		// result.
		new PostImgAsyncTasker(activity, UrlConstants.addMyTradeUrl, new IndustryFollowCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "logoId" },
						new String[] {
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								activity.logoId }) });
	}

	/**
	 * A static nested adapter that keeps its own reference to the activity and writes the letter
	 * index into the activity's fields.
	 */
	public static class AidOneAdapter extends BaseAdapter {

		List listData = null;

		/**
		 * 选中当前的索引位置
		 */
		private int currentPosition = -1;

		BaseActivity mContext;

		final IndustryActivity activity;

		public AidOneAdapter(IndustryActivity industryActivity, BaseActivity c, List dataList, Handler handler) {
			super();
			activity = industryActivity;
			mContext = c;
			listData = dataList;
			// The map and array are rebuilt for each adapter; the array has one slot per row and
			// is filled only at the first row of each letter run. E.g. sort keys "anquan",
			// "aomen", "baoxian" give {A:0, B:2} and [A, null, B]. Row 0 always starts a run,
			// because " " never equals a section letter. A letter that appears again after a gap
			// is overwritten with its later index.
			activity.letterIndexMap = new HashMap();
			activity.sectionLetters = new String[dataList.size()];
			for (int i = 0; i < dataList.size(); i++) {
				HashMap dto = (HashMap) dataList.get(i);
				String currentStr = IndustryActivity.getSectionLetter((String) dto.get("sort_key"));
				String previewStr = (i - 1 >= 0) ? IndustryActivity.getSectionLetter((String) ((HashMap) dataList.get(i - 1)).get("sort_key")): " ";
				if (!previewStr.equals(currentStr)) {
					String name = IndustryActivity.getSectionLetter((String) dto.get("sort_key"));
					activity.letterIndexMap.put(name, new Integer(i));
					activity.sectionLetters[i] = name;
				}
			}
		}

		@Override
		public int getCount() {
			return listData != null ? listData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			IndustryAidOneViewHolder holder;
			if (convertView == null) {
				holder = new IndustryAidOneViewHolder(this);
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_sort, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.list_item_sortname);
				holder.checkView = (ImageView) convertView.findViewById(R.id.list_item_right_icon);
				holder.iconView = (ImageView) convertView.findViewById(R.id.list_item_sort_icon);
				holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
				holder.arrowView = (ImageView) convertView.findViewById(R.id.list_item_next_icon);
				convertView.setTag(holder);
			} else {
				holder = (IndustryAidOneViewHolder) convertView.getTag();
			}
			// Visibility is reset on every bind because recycled views keep their previous state.
			holder.checkView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.nameView.setVisibility(View.VISIBLE);
			final HashMap dto = (HashMap) listData.get(position);
			// The first draw of row 0 while nothing is selected hides the tip and grid, shows the
			// header and selects row 0. Later draws of row 0 take the branch below, which shows
			// the check and icon images with no name.
			if (this.currentPosition == -1&& position == 0) {
				activity.tipLayout.setVisibility(View.GONE);
				activity.gridView.setVisibility(View.GONE);
				activity.headerLayout.setVisibility(View.VISIBLE);
				holder.nameView.setText("");
				this.currentPosition = position;
			} else {
				if (position == 0) {
					holder.nameView.setText("");
					holder.nameView.setCompoundDrawables(null, null, null, null);
					holder.checkView.setVisibility(View.VISIBLE);
					holder.iconView.setVisibility(View.VISIBLE);
					holder.checkView.setImageResource(ChartUtils.getSkinDrawableId(mContext, "_gn_rt_icon"));
					holder.arrowView.setVisibility(View.GONE);
				} else {
					try {
						holder.arrowView.setVisibility(View.VISIBLE);
						// The URL is base + "white/" + trimmed logoId + ".png", e.g. " 12 " gives
						// ".../white/12.png". A null logoId throws inside this try, which is
						// printed, and the name is still set.
						ImageLoaderHelper.displayImage(holder.arrowView, UrlConstants.activityPicBaseUrl + "white/"
										+ ((String) dto.get("logoId")).trim()+ ".png");
					} catch (Exception e) {
						e.printStackTrace();
					}
					holder.nameView.setText((CharSequence) dto.get("logoName"));
				}
			}
			// Pressed state marks the selected row and must be cleared explicitly on recycled
			// views.
			if (this.currentPosition == position) {
				holder.rowLayout.setPressed(true);
			} else {
				holder.rowLayout.setPressed(false);
			}
			// A new listener is made on each bind, capturing this position and row.
			convertView.setOnClickListener(new IndustryLogoClickListener(this,position, dto));
			return convertView;
		}

		/**
		 * 获取选中的位置
		 * 
		 * @return
		 */
		public int getCurrentPosition() {
			return currentPosition;
		}

		/**
		 * 设置选中的位置
		 * 
		 * @param currentPosition
		 */
		public void setCurrentPosition(int currentPosition) {
			// Only stores the value; the list shows the change only when it is redrawn.
			this.currentPosition = currentPosition;
		}

	}
}
