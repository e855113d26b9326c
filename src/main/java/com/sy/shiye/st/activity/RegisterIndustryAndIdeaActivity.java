/*
 * Drives the post-registration guide where a user picks industries and concepts, each shown in its
 * own scrolling grid. onCreate builds the views and fetches the concept list, and loadIdeas
 * repeats that request with a freshFlag parameter. showIndustries and showConcepts bind lists
 * through MyListViewAdapter, sharing one AdapterHandler. onActivityResult rebuilds either grid
 * from result code 200 (industries) or 201 (concepts), refreshing industryIds or conceptIds to
 * match. submitIndustryAndConcept posts the chosen trade and concept codes with the stored user
 * id; the bottom skin panel slides in and out as on the industry-only screen.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollGridView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 用户注册后选择行业和理念(新手引导)
 * 
 */
public class RegisterIndustryAndIdeaActivity extends BaseActivity {
	/**
	 * logoId strings from the last non-empty result with code 200, in the order received.
	 */
	List industryIds;
	/**
	 * tId strings from the last non-empty result with code 201.
	 */
	List conceptIds;
	
	private ImageButton backButton;
	private TextView industryTitle;
	private MyScrollGridView industryGrid;
	private MyScrollGridView conceptGrid;
	private TextView addIndustryText;
	private TextView addConceptText;

	private MyListViewAdapter industryAdapter;
	private MyListViewAdapter conceptAdapter;

	/**
	 * Shared by the industry and concept adapters.
	 */
	private Handler handler = new AdapterHandler(this);

	// 以下为皮肤的变量
	ImageView skinOneIcon;
	ImageView skinTwoIcon;
	ImageView skinThreeIcon;
	String skinIndex;
	/**
	 * Bound to the panel's R.id.cancel view, not to a concept heading; addListener gives it
	 * IdeaDoneClickListener.
	 */
	private TextView conceptTitle;
	private ImageView skinOneCheck;
	private ImageView skinTwoCheck;
	private ImageView skinThreeCheck;
	RelativeLayout panel;
	View panelView;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_industry_and_idea);

		initComponets();
		addListener();

		// The first load sends a single null parameter map; later loads go through loadIdeas,
		// which sends freshFlag.
		new JSONObjectAsyncTasker(this, UrlConstants.conceptListUrl, new IdeaLoadListener(this),
				new IdeaLoadErrorListener(this), true).execute(new HashMap[] { null });

		// Both id lists start empty and are filled only by onActivityResult.
		this.industryIds = new ArrayList();
		this.conceptIds = new ArrayList();

		// A shared HttpUtil collection is cleared only when it exists and is non-empty.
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
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_back_button);
		backButton.setVisibility(View.GONE);

		industryTitle = (TextView) findViewById(R.id.industry_title);
		industryGrid = (MyScrollGridView) findViewById(R.id.register_industry_grid);
		conceptGrid = (MyScrollGridView) findViewById(R.id.register_concept_grid);
		addIndustryText = (TextView) findViewById(R.id.add_industry);
		addConceptText = (TextView) findViewById(R.id.add_concept);

		// 添加皮肤
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);
		layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		// 以下为皮肤列表
		panel = (RelativeLayout) findViewById(R.id.sliding_rl1);
		panelView = findViewById(R.id.sliding_llayout1);
		conceptTitle = (TextView) panelView.findViewById(R.id.cancel);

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

		// The industry title takes a skinned background and is clickable through
		// IdeaLogoClickListener.
		industryTitle
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_rg_id_btbtnbg"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#addListener()
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IdeaBackClickListener(this));

		industryTitle.setOnClickListener(new IdeaLogoClickListener(this));

		skinOneCheck.setOnClickListener(new Skin1ClickListener(this));

		// The second check view sets skin "skin3", matching initComponets, where "skin3" shows the
		// second icon.
		skinTwoCheck.setOnClickListener(new Skin3ClickListener(this));

		skinThreeCheck.setOnClickListener(new DefaultSkinClickListener(this));

		conceptTitle.setOnClickListener(new IdeaDoneClickListener(this));
		panel.setOnTouchListener(new IdeaOverlayTouchListener(this));
		panelView.setOnTouchListener(new IdeaPanelTouchListener(this));

		// These add links have their own listeners, separate from the ADDBTN cells appended to the
		// grids.
		addIndustryText.setOnClickListener(new LogoAddClickListener(this));
		addConceptText.setOnClickListener(new TagAddClickListener(this));
	}

	/**
	 * 从底部滑入显示皮肤面板
	 */
	static void showSkinPanel(RegisterIndustryAndIdeaActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 800.0F, 0.0F);
		animation.setDuration(300L);
		activity.panel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new IdeaPanelShowAnimationListener(activity));
		activity.panelView.setAnimation(animation);
		activity.panelView.startAnimation(animation);
	}

	/**
	 * 向底部滑出隐藏皮肤面板
	 */
	static void hideSkinPanel(RegisterIndustryAndIdeaActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 800.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new IdeaPanelHideAnimationListener(activity));
		activity.panelView.setAnimation(animation);
		activity.panelView.startAnimation(animation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sy.shiye.st.activity.BaseActivity#onKeyDown(int, android.view.KeyEvent
	 * )
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super, so back and other keys get none of
		// the Activity's default handling.
		return false;
	}

	/**
	 * Static entry point that forwards to the private showIndustries, so other classes in the
	 * package can refresh the industry grid.
	 */
	static void updateIndustries(RegisterIndustryAndIdeaActivity activity, List list) {
		activity.showIndustries(list);
	}

	private void showIndustries(List list) {
		// A new adapter replaces the old one on each call.
		this.industryAdapter = new MyListViewAdapter(this, list, 7, this.handler, "", "", 4);

		this.industryGrid.setAdapter(this.industryAdapter);
	}

	final void showConcepts(List list) {

		this.conceptAdapter = new MyListViewAdapter(this, list, 8, this.handler, "", "", 4);

		this.conceptGrid.setAdapter(this.conceptAdapter);
	}

	public final void loadIdeas(String freshFlag) {

		// The success and error listeners both receive freshFlag, which is also the only request
		// parameter.
		new JSONObjectAsyncTasker(this, UrlConstants.conceptListUrl, new IdeaQueryListener(this,
				freshFlag), new IdeaQueryErrorListener(this, freshFlag), true)
				.execute(RequestParamUtil.toMap(new String[] { "freshFlag" },
						new String[] { freshFlag }));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		ArrayList logoNameList;
		ArrayList logoFlagList;
		Iterator iter;
		// The branch is chosen by resultCode, not requestCode, and data must be non-null for 200
		// and 201. idList, logoNameList and logoFlagList are parallel lists, so the name and flag
		// lists must be at least as long as idList.
		switch (resultCode) {
		case 200: {
			logoNameList = data.getStringArrayListExtra("logoNameList");
			logoFlagList = data.getStringArrayListExtra("logoFlagList");

			List idList = data.getStringArrayListExtra("idList");

			if ((idList != null) && (idList.size() > 0)) {

				List list = new ArrayList();

				// The ids are cleared only when the result carries a non-empty idList, so an empty
				// result leaves both the grid and industryIds unchanged.
				this.industryIds.clear();

				for (iter = list.iterator(); iter.hasNext();) {
					HashMap item = (HashMap) iter.next();

					idList.add((String) item.get("logoId"));
				}

				// Each id becomes a map with logoFlag, logoId and logoName taken from the same
				// index. For example, ids ["a", "b"] give two maps, and industryIds becomes ["a",
				// "b"].
				int index = 0;
				for (iter = idList.iterator(); iter.hasNext();) {
					String logoId = (String) iter.next();

					HashMap logoMap = new HashMap();
					logoMap.put("logoFlag", logoFlagList.get(index));
					logoMap.put("logoId", logoId);
					logoMap.put("logoName", logoNameList.get(index));
					list.add(logoMap);
					this.industryIds.add(logoId);
					index++;
				}

				// A trailing map with only logoFlag "ADDBTN" is appended, so the grid ends with an
				// add cell; it is not added to industryIds. Two ids therefore give a three-item
				// list.
				HashMap logoMap = new HashMap();
				logoMap.put("logoFlag", "ADDBTN");
				list.add(logoMap);

				showIndustries(list);
			}
			break;
		}
		case 201: {
			logoNameList = data.getStringArrayListExtra("logoNameList");
			logoFlagList = data.getStringArrayListExtra("logoFlagList");

			List idList = data.getStringArrayListExtra("idList");

			if ((idList != null) && (idList.size() > 0)) {

				List list = new ArrayList();

				// As with industries, the ids are reset only for a non-empty result.
				this.conceptIds.clear();

				int index = 0;
				for (iter = idList.iterator(); iter.hasNext();) {
					String logoId = (String) iter.next();

					// Concept rows use different keys from industry rows: "logo" holds the flag,
					// "tId" the id and "type" the name.
					HashMap conceptMap = new HashMap();
					conceptMap.put("logo", logoFlagList.get(index));
					conceptMap.put("tId", logoId);
					conceptMap.put("type", logoNameList.get(index));
					list.add(conceptMap);
					this.conceptIds.add(logoId);
					index++;
				}

				// The add cell is marked by "logo" set to "ADDBTN" and carries no tId.
				HashMap conceptMap = new HashMap();
				conceptMap.put("logo", "ADDBTN");
				list.add(conceptMap);

				showConcepts(list);
			}
			break;
		}
		// Any other result code leaves both grids and id lists unchanged.
		default:
			break;
		}
	}

	static void submitIndustryAndConcept(RegisterIndustryAndIdeaActivity activity,
			String tradeCode, String conceptCode) {
		// Posts tradeCode, conceptCode and the stored USER_INFO/USER_ID to addRecommendMyUrl, with
		// only a success listener.
		new JSONObjectAsyncTasker(activity, UrlConstants.addRecommendMyUrl,
				new IdeaSaveListener(activity), true).execute(RequestParamUtil.toMap(
				new String[] { "tradeCode", "conceptCode", "userId" },
				new String[] {
						tradeCode,
						conceptCode,
						SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}
}
