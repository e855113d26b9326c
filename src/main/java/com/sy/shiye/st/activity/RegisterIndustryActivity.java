/*
 * Drives the post-registration screen where a user picks industries from a letter-indexed list
 * with a skin panel that slides in from the bottom. onCreate builds the views, attaches listeners
 * and starts an asynchronous request for the full trade list, whose result goes to
 * IndustryLoadListener. Static helpers take the activity as an argument: sortList turns raw maps
 * into rows carrying a pinyin sort_key, showIndustryList binds them through AidOneAdapter, and
 * showIndustryGrid fills the grid. AidOneAdapter shares state with the activity: it rebuilds
 * sectionIndex and sectionTitles for the letter sidebar, and it reads selectedIds to set each
 * row's check box. initComponets must run before addListener, because every listener is attached
 * to a field that initComponets assigns.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.ui.MyLetterListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.HttpUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 用户注册后选择行业
 * 
 */
public class RegisterIndustryActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	private TextView cancelText;
	/**
	 * Letter sidebar; addListener gives it a LetterChangeListener.
	 */
	private MyLetterListView letterListView;
	private ImageView skinOneCheck;
	private ImageView skinTwoCheck;
	private ImageView skinThreeCheck;
	GridView gridView;

	/**
	 * Floating letter view shown in its own window through WindowManager rather than in the
	 * layout, so onDestroy must remove it from the window manager.
	 */
	TextView overlayText;
	ListView listView;
	RelativeLayout panel;
	View panelView;

	LetterScrollListener letterScrollListener;
	Handler handler;
	/**
	 * Maps a section letter to the position of the first row in that section; each new
	 * AidOneAdapter replaces it.
	 */
	HashMap sectionIndex;
	/**
	 * Has one slot per row; only the first row of each letter run gets a letter, and the other
	 * slots stay null.
	 */
	String[] sectionTitles;
	/**
	 * logoId values of checked rows; AidOneAdapter.getView reads it to decide each check box
	 * state.
	 */
	List selectedIds;

	private PinyinHelper pinyinUtil;
	Comparator sortComparator = new PinyinComparator(this);
	/**
	 * Handler passed to the grid adapter created in showIndustryGrid.
	 */
	Handler sortHandler = new ListHandler(this);
	AidOneAdapter adapter;

	// 以下为皮肤的变量
	ImageView skinOneIcon;
	ImageView skinTwoIcon;
	ImageView skinThreeIcon;
	/**
	 * Skin key read from the SKIN_FILE preferences: "skin1" and "skin3" pick their icons, and any
	 * other value, null included, falls back to the default icon.
	 */
	String skinIndex;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_industry);

		initComponets();
		addListener();

		// The request starts with a single null parameter map, unlike loadIndustries, which builds
		// userId and tradeCode.
		new JSONObjectAsyncTasker(this, UrlConstants.getAllTradeUrl, new IndustryLoadListener(
				this), new IndustryLoadErrorListener(this), true)
				.execute(new HashMap[] { null });

		selectedIds = new ArrayList();

		// Each of the four shared HttpUtil collections is cleared only when it is non-null and has
		// entries; a null one is left alone.
		if (HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0) {
			HttpUtil.getActivities().clear();
		}

		if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0) {
			HttpUtil.getBookmarks().clear();
		}

		if (HttpUtil.getPendingTasks() != null && HttpUtil.getPendingTasks().size() != 0) {
			HttpUtil.getPendingTasks().clear();
		}

		if (HttpUtil.getHistoryList() != null && HttpUtil.getHistoryList().size() != 0) {
			HttpUtil.getHistoryList().clear();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#initComponets()
	 */
	@SuppressLint("InflateParams")
	@Override
	protected void initComponets() {
		// The back button is hidden, and onKeyDown swallows keys as well, so the user cannot leave
		// this step by going back.
		backButton = (ImageButton) findViewById(R.id.title_back_button);
		backButton.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.title_text);

		gridView = (GridView) findViewById(R.id.register_industry_grid);
		letterListView = (MyLetterListView) findViewById(R.id.industry_letter_list);
		listView = (ListView) findViewById(R.id.industry_city_list);

		// Inflated with a null parent because the view is attached to its own window below, not to
		// a layout.
		overlayText = (TextView) LayoutInflater.from(this).inflate(
				R.layout.letter_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);

		// Wrap-content, translucent window that is neither touchable nor focusable, so touches and
		// key focus pass through to the list underneath.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// If addView throws, the error is swallowed and the overlay is simply never shown; the
		// matching removeView in onDestroy is guarded in the same way.
		try {
			WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			windowManager.addView(overlayText, layoutParams);
		} catch (Exception e) {
		}

		sectionIndex = new HashMap();
		handler = new Handler();
		letterScrollListener = new LetterScrollListener(this);

		// 添加皮肤
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);
		// The title bar background is chosen by the current skin through the "_titlebg" suffix.
		layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		// 以下为皮肤列表
		panel = (RelativeLayout) findViewById(R.id.sliding_rl1);
		panelView = findViewById(R.id.sliding_llayout1);
		cancelText = (TextView) panelView.findViewById(R.id.cancel);

		skinOneIcon = (ImageView) panelView.findViewById(R.id.skin_white);
		skinTwoIcon = (ImageView) panelView.findViewById(R.id.skin_black);
		skinThreeIcon = (ImageView) panelView
				.findViewById(R.id.skin_type_default);
		skinOneCheck = (ImageView) panelView.findViewById(R.id.check_white);
		skinTwoCheck = (ImageView) panelView.findViewById(R.id.check_black);
		skinThreeCheck = (ImageView) panelView
				.findViewById(R.id.check_default_theme);

		// 设置初始皮肤效果
		skinIndex = SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE",
				"SKIN_INDEX");

		// Only one of the three skin icons stays visible; "skin3" maps to the second icon, not the
		// third.
		if ("skin1".equals(skinIndex)) {
			skinOneIcon.setVisibility(View.VISIBLE);
			skinTwoIcon.setVisibility(View.GONE);
			skinThreeIcon.setVisibility(View.GONE);
		} else if ("skin3".equals(skinIndex)) {
			skinTwoIcon.setVisibility(View.VISIBLE);
			skinOneIcon.setVisibility(View.GONE);
			skinThreeIcon.setVisibility(View.GONE);
		} else {
			skinThreeIcon.setVisibility(View.VISIBLE);
			skinTwoIcon.setVisibility(View.GONE);
			skinOneIcon.setVisibility(View.GONE);
		}

		// buildSortedList depends on this instance, so sortList must not be called before
		// initComponets.
		pinyinUtil = PinyinHelper.getInstance();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#addListener()
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener3(this));

		letterListView.setOnLetterChangedListener(new LetterChangeListener(this));

		// The title text doubles as the done button.
		titleText.setOnClickListener(new DoneClickListener(this));

		skinOneCheck.setOnClickListener(new PanelButton1ClickListener(this));
		skinTwoCheck.setOnClickListener(new PanelButton2ClickListener(this));
		skinThreeCheck.setOnClickListener(new PanelButton3ClickListener(this));
		cancelText.setOnClickListener(new PanelTitleClickListener(this));
		// The dimmed container and the sliding panel each get their own touch listener.
		panel.setOnTouchListener(new OverlayTouchListener(this));
		panelView.setOnTouchListener(new PanelTouchListener(this));
	}

	/**
	 * 从底部滑入显示皮肤面板
	 */
	static void showSkinPanel(RegisterIndustryActivity activity) {
		// Slides the panel from 800 px below its place to its final position over 300 ms; the
		// container is made visible first, so it shows during the slide.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 800.0F, 0.0F);
		animation.setDuration(300L);
		activity.panel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new PanelShowAnimationListener(activity));
		activity.panelView.setAnimation(animation);
		activity.panelView.startAnimation(animation);
	}

	/**
	 * 向底部滑出隐藏皮肤面板
	 */
	static void hideSkinPanel(RegisterIndustryActivity activity) {
		// Reverse slide down by 800 px; panel visibility is not changed here, and only the
		// animation listener receives the activity.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 800.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new PanelHideAnimationListener(activity));
		activity.panelView.setAnimation(animation);
		activity.panelView.startAnimation(animation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sy.shiye.st.activity.BaseActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super, so the Activity's own key handling,
		// including back, is skipped.
		return false;
	}

	@Override
	protected void onDestroy() {
		// The overlay may not have been added, so a failure to remove it is swallowed.
		try {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayText);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Sends the stored USER_INFO/USER_ID together with tradeCode to addRecommendTradeUrl; only a
	 * success listener is registered, with no error listener.
	 */
	public final void loadIndustries(String tradeCode) {

		new JSONObjectAsyncTasker(this, UrlConstants.addRecommendTradeUrl, new IndustryQueryListener(
				this), true)
				.execute(RequestParamUtil.toMap(
						new String[] { "userId", "tradeCode" },
						new String[] {
								SharedPrefsUtil.getString2(getApplicationContext(),
										"USER_INFO", "USER_ID"), tradeCode }));
	}

	/**
	 * A new adapter is built and set on every call, replacing any earlier one.
	 */
	static void showIndustryGrid(RegisterIndustryActivity activity, List list) {
		MyListViewAdapter gridAdapter = new MyListViewAdapter(activity, list, 2,
				activity.sortHandler, "", "", 2);
		activity.gridView.setAdapter(gridAdapter);
	}

	static void showIndustryList(RegisterIndustryActivity activity, List list) {
		// Constructing AidOneAdapter also rebuilds sectionIndex and sectionTitles as a side
		// effect.
		activity.adapter = activity.new AidOneAdapter(activity, list);
		activity.listView.setAdapter(activity.adapter);
	}

	static List sortList(RegisterIndustryActivity activity, List list) {
		return activity.buildSortedList(list);
	}

	/**
	 * 组合列表并为每项生成排序键，出错时返回null
	 * 
	 * @param nameObjList
	 */
	private List buildSortedList(List nameObjList) {
		// Each input map must hold String values under "logoName" and "logoId". Input order is
		// kept, because the sort_key is only computed here. Any exception (a non-HashMap item, a
		// non-String value, a null list) discards the partial result and returns null.
		List list = new ArrayList();
		String name = null;
		try {
			for (Iterator iterator = nameObjList.iterator(); iterator.hasNext();) {
				HashMap item = (HashMap) iterator.next();
				name = (String) item.get("logoName");
				HashMap mapKey = new HashMap();
				mapKey.put("sort_key", pinyinUtil.toPinyin(name));
				mapKey.put("logoId", (String) item.get("logoId"));
				mapKey.put("logoName", (String) item.get("logoName"));
				list.add(mapKey);
			}

		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	/**
	 * 取首字符的大写字母，非字母时返回"#"
	 */
	static String getSortLetter(String str) {
		// Null or blank input gives "#". For example, " zhang" trims to "zhang", takes 'z' and
		// returns "Z", while "3d" returns "#".
		if (str == null || str.trim().length() == 0) {
			return "#";
		}
		char c = str.trim().substring(0, 1).charAt(0);
		// The pattern is tested against one character only, so it accepts just the ASCII letters
		// A-Z and a-z.
		if (Pattern.compile("^[A-Za-z]+$").matcher(
				(new StringBuilder(String.valueOf(c))).toString()).matches()) {
			return (new StringBuilder(String.valueOf(c))).toString()
					.toUpperCase();
		} else {
			return "#";
		}
	}

	/**
	 * 行业列表Adapter
	 * 
	 */
	public class AidOneAdapter extends BaseAdapter {

		private BaseActivity mContext;
		private List listData = null;
		/**
		 * -1 means no position has been set.
		 */
		private int currentPosition = -1;

		public AidOneAdapter(BaseActivity contenxt, List listData) {
			super();
			this.mContext = contenxt;
			this.listData = listData;

			// listData must be non-null here, even though getCount tolerates null.
			sectionIndex = new HashMap();
			sectionTitles = new String[listData.size()];

			int index = 0;

			Iterator iterator = listData.iterator();

			String lastLetter;
			String sortLetter;

			for (Iterator iter = iterator; iter.hasNext();) {
				HashMap item = (HashMap) iter.next();
				sortLetter = (RegisterIndustryActivity.getSortLetter((String) item
						.get("sort_key")));

				// Each row's letter is compared with the previous row's. Row 0 is compared with "
				// ", which getSortLetter never returns, so the first row always opens a section.
				// For example, keys "anhui", "beijing", "baoshan" give sectionIndex {A=0, B=1} and
				// sectionTitles ["A", "B", null]. If a letter appears again after a gap, the later
				// start overwrites the earlier one in sectionIndex.
				lastLetter = index - 1 >= 0 ? RegisterIndustryActivity
						.getSortLetter((String) ((HashMap) listData.get(index - 1))
								.get("sort_key")) : " ";
				if (!lastLetter.equals(sortLetter)) {
					String letter = RegisterIndustryActivity
							.getSortLetter((String) item.get("sort_key"));
					sectionIndex.put(letter, Integer.valueOf(index));
					sectionTitles[index] = letter;
				}
				index++;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return this.listData != null ? this.listData.size() : 0;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the row map; callers needing data must read
			// listData.
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles row views, with the ViewHolder cached in the view's tag, so each row layout
			// is inflated and looked up only once.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder(this);

				convertView = LayoutInflater.from(this.mContext).inflate(
						R.layout.register_industry_li, null);

				viewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.industry_check_box);
				viewHolder.label = (TextView) convertView
						.findViewById(R.id.industry_label);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final HashMap item = (HashMap) this.listData.get(position);
			viewHolder.label.setText((CharSequence) item.get("logoName"));

			// The check state is set on every bind because a recycled view still carries the state
			// of the row it last showed.
			if (selectedIds.contains(item.get("logoId"))) {
				viewHolder.checkBox.setChecked(true);
			} else {
				viewHolder.checkBox.setChecked(false);
			}

			// A new listener is attached on each bind so that it captures the row map now shown,
			// not the one from the view's previous use.
			viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this,
					item));
			return convertView;
		}

		/**
		 * 获取当前位置
		 * 
		 * @return
		 */
		public int getCurrentPosition() {
			return this.currentPosition;
		}

		/**
		 * 设置当前位置
		 * 
		 * @param currentPosition
		 */
		public void setCurrentPosition(int currentPosition) {
			this.currentPosition = currentPosition;
		}
	}
}
