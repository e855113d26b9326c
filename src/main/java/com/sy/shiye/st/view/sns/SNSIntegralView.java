/*
 * Shows one room's points screen: the room title, the user's nickname and avatar, a points list, a
 * ranking list and a row of selectable crowns, all inside a SwipeRefreshLayout that is also the
 * root view. initView must run before initData, which reads the roomJID, roomManId, roomId and
 * roomName arguments and attaches the listeners. The request methods use roomJid, so they depend
 * on initData having run. loadRoomDetail, loadMembers and changeCrown post to the server and pass
 * results to callback objects built with this fragment. The set and refresh methods replace or
 * refill the two lists, and addCrownItems fills the crown row.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSIntegralView extends BaseFragment {
	private ScrollView contentScroll;

	private CircleImageView userAvatarView;
	private TextView roomNameView;
	private RelativeLayout actionPanel;
	TextView actionView;
	private TextView userNickView;
	TextView countView;
	LinearLayout headerLayout;
	TextView rulesView;
	String roomManId;
	/**
	 * Holds the roomId argument cut at its first '@'; changeCrown sends it as roomName.
	 */
	String roomId;
	/**
	 * Raw roomJID argument; every request in this class sends it as roomId.
	 */
	String roomJid;
	LayoutInflater inflater;
	String selectedId;
	RelativeLayout crownPanel;
	ImageView topAvatarView;
	ImageView topBadgeView;
	/**
	 * Check mark of the crown that matches the current one, stored while addCrownItems builds the
	 * row.
	 */
	ImageView crownIconView;
	TextView rankHeaderView;

	LinearLayout crownContainer;

	MyScrollListView rankList;
	MyViewAdapter rankAdapter;

	MyScrollListView integralList;
	MyViewAdapter integralAdapter;
	SwipeRefreshLayout refreshLayout;

	List integralItems = null;
	List rankItems = null;
	boolean crownShown = false;

	private boolean dataLoaded = false;

	void markCrownShown() {
		crownShown = true;
	}

	public static SNSIntegralView newInstance() {
		return new SNSIntegralView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		refreshLayout = (SwipeRefreshLayout) inflater.inflate(
				R.layout.sns_integral_main_view, null);
		roomNameView = (TextView) refreshLayout.findViewById(R.id.room_title);
		actionView = (TextView) refreshLayout.findViewById(R.id.action_btn);
		userNickView = (TextView) refreshLayout.findViewById(R.id.user_nick);
		countView = (TextView) refreshLayout.findViewById(R.id.count);
		headerLayout = (LinearLayout) refreshLayout
				.findViewById(R.id.header_layout);
		rulesView = (TextView) refreshLayout.findViewById(R.id.rules_view);
		contentScroll = (ScrollView) refreshLayout.findViewById(R.id.content_scroll);
		crownContainer = (LinearLayout) refreshLayout.findViewById(R.id.crown_container);
		actionPanel = (RelativeLayout) refreshLayout.findViewById(R.id.action_panel);
		crownPanel = (RelativeLayout) refreshLayout
				.findViewById(R.id.crown_panel);
		topAvatarView = (ImageView) refreshLayout.findViewById(R.id.top_avatar);
		topBadgeView = (ImageView) refreshLayout.findViewById(R.id.badge_view);
		rankHeaderView = (TextView) refreshLayout.findViewById(R.id.rank_header);
		RelativeLayout top = (RelativeLayout) refreshLayout.findViewById(R.id.top_title);
		top.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,
				"_diagonose_stock_topbg"));
		userAvatarView = (CircleImageView) refreshLayout.findViewById(R.id.user_avatar);
		integralList = (MyScrollListView) refreshLayout
				.findViewById(R.id.integral_list);
		rankList = (MyScrollListView) refreshLayout
				.findViewById(R.id.rank_list);
		refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Both lists are made non-focusable, in touch mode too, so focus stays off them inside the
		// enclosing scroll view.
		integralList.setFocusable(false);
		integralList.setFocusableInTouchMode(false);
		rankList.setFocusable(false);
		rankList.setFocusableInTouchMode(false);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		return refreshLayout;
	}

	@Override
	protected void initData() {
		Bundle args = getArguments();
		roomJid = args.getString("roomJID");
		roomManId = args.getString("roomManId");
		roomId = args.getString("roomId");
		// keep only the part of the room id before '@'
		if (!CommonUtils.isEmpty(roomId) && roomId.contains("@"))
			roomId = roomId.split("@")[0];
		roomNameView.setText(getArguments().getString("roomName"));
		userNickView.setText(SharedPrefsUtil.getString2(
				mContext.getApplicationContext(), "USER_INFO", "USER_NICK"));
		// The avatar path is looked up in USER_PIC with the user's e-mail as key, and the image is
		// shown only when that entry is non-empty, prefixed with UrlConstants.apiBaseUrl.
		if (!CommonUtils.isEmpty(SharedPrefsUtil.getString2(
				mContext.getApplicationContext(), "USER_PIC", SharedPrefsUtil
						.getString2(mContext.getApplicationContext(),
								"USER_INFO", "USER_EMAIL")))) {
			ImageLoaderHelper.displayImage(userAvatarView,
					UrlConstants.apiBaseUrl
							+ SharedPrefsUtil.getString2(mContext
									.getApplicationContext(), "USER_PIC",
									SharedPrefsUtil.getString2(mContext
											.getApplicationContext(),
											"USER_INFO", "USER_EMAIL")));
		}

		actionView.setOnClickListener(new SignInClickListener(this));

		refreshLayout.setOnRefreshListener(new IntegralRefreshListener(this));
		rulesView.setOnClickListener(new IntegralBannerClickListener(this));

		// A user whose stored USER_ID equals the room's roomManId sees neither the scrolling
		// content nor the action panel; every other user sees both.
		if (SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_ID")
				.equals(roomManId)) {
			contentScroll.setVisibility(View.GONE);
			actionPanel.setVisibility(View.GONE);
		} else {
			contentScroll.setVisibility(View.VISIBLE);
			actionPanel.setVisibility(View.VISIBLE);
		}
	}

	final void setIntegralList(List items) {
		integralItems = items;
		integralAdapter = new MyViewAdapter(mContext, items, 28,
				mContext.baseHandler, "", "未检索到数据", 5);
		integralList.setAdapter(integralAdapter);
	}

	/**
	 * Refills the existing list in place, or builds the adapter when the first non-null list
	 * arrives; only that first-build path calls setRefreshing(false).
	 */
	void refreshIntegralList(List items) {
		if (integralItems != null) {
			integralItems.clear();
		}
		if (integralItems != null && items != null) {
			integralItems.addAll(items);
		} else if (integralItems == null && items != null) {
			setIntegralList(items);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (integralAdapter != null && integralList != null) {
			integralAdapter.notifyDataSetChangedAndClearCachedViews();
		}
	}

	final void setRankList(List items) {
		rankItems = items;
		rankAdapter = new MyViewAdapter(mContext, items, 28,
				mContext.baseHandler, "", "未检索到数据", 5);
		rankList.setAdapter(rankAdapter);
	}

	/**
	 * Mirrors refreshIntegralList for the ranking list and rankAdapter.
	 */
	void refreshRankList(List items) {
		if (rankItems != null) {
			rankItems.clear();
		}
		if (rankItems != null && items != null) {
			rankItems.addAll(items);
		} else if (rankItems == null && items != null) {
			setRankList(items);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (rankAdapter != null && rankList != null) {
			rankAdapter.notifyDataSetChangedAndClearCachedViews();
		}
	}

	public final void markDataLoaded() {
		this.dataLoaded = true;
	}

	/**
	 * Always shows progress; sends roomJid and the stored user id to the room score endpoint and
	 * hands the reply to SignInCallback.
	 */
	public final void loadRoomDetail() {
		new JSONObjectAsyncTasker(mContext, UrlConstants.roomScoreUrl,
				new SignInCallback(this), true).execute(RequestParamUtil.toMap(new String[] {
				"roomId", "userId" }, new String[] { roomJid,
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID") }));
	}

	/**
	 * isRefresh goes to IntegralDataCallback and hasProgress to the tasker; roomJid + "" turns an
	 * unset roomJid into the text "null" rather than a null value.
	 */
	public final void loadMembers(boolean isRefresh, boolean hasProgress) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.roomIntegralListUrl,
				new IntegralDataCallback(this, isRefresh),
				new IntegralResponseHandler(this), hasProgress).execute(RequestParamUtil.toMap(new String[] {
				"roomId", "userId" }, new String[] { roomJid + "",
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID") }));
	}

	/**
	 * Each call appends one item per crown to crownContainer without clearing it first, so
	 * repeated calls add more items; a null or empty list adds nothing.
	 */
	void addCrownItems(List crowns, String currentCrownId) {
		if (crowns != null && crowns.size() != 0) {
			// The crown image is 110 by 140 and the avatar 110 by 110 with a top margin of 33, all
			// scaled; at a factor of 2 these become 220 by 280, 220 by 220 and a margin of 66.
			FrameLayout.LayoutParams crownParams = new FrameLayout.LayoutParams(
					(int) (110 * AppConfig.getThirdScreenWidth()),
					(int) (140 * AppConfig.getThirdScreenWidth()));
			FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(
					(int) (110 * AppConfig.getThirdScreenWidth()),
					(int) (110 * AppConfig.getThirdScreenWidth()));
			avatarParams.topMargin = (int) (33 * AppConfig.getThirdScreenWidth());
			for (HashMap map : (List<HashMap>) crowns) {
				View itemView = inflater.inflate(R.layout.sns_crown_item, null);
				itemView.setPadding((int) (20 * AppConfig.getThirdScreenWidth()), 0,
						(int) (20 * AppConfig.getThirdScreenWidth()), 0);
				CircleImageView avatarView = (CircleImageView) itemView
						.findViewById(R.id.top_avatar);
				ImageView crownView = (ImageView) itemView
						.findViewById(R.id.badge_view);
				ImageView checkView = (ImageView) itemView
						.findViewById(R.id.crown_check);
				crownView.setLayoutParams(crownParams);
				avatarView.setLayoutParams(avatarParams);
				// mark the crown the user currently wears
				if (((String) map.get("crownHeadId")).equals(currentCrownId)) {
					checkView.setVisibility(View.VISIBLE);
					crownIconView = checkView;
				} else {
					checkView.setVisibility(View.GONE);
				}
				// Each item's listener gets that item's own check view and crown map.
				itemView.setOnClickListener(new CrownHeadClickListener(this,
						checkView, map));
				// Every crown item shows the user's own avatar, taken from the same USER_PIC entry
				// as userAvatarView, with the crown's cheadPicUrl image placed on it.
				ImageLoaderHelper.displayImage(avatarView,
						UrlConstants.apiBaseUrl
								+ SharedPrefsUtil.getString2(mContext
										.getApplicationContext(), "USER_PIC",
										SharedPrefsUtil.getString2(mContext
												.getApplicationContext(),
												"USER_INFO", "USER_EMAIL")));
				ImageLoaderHelper.displayImage(crownView,
						UrlConstants.apiBaseUrl
								+ (String) map.get("cheadPicUrl"));
				crownContainer.addView(itemView);
			}
		}
	}

	/**
	 * Sends roomJid as roomId, crownHeadId, the stripped roomId as roomName, the e-mail with '@'
	 * replaced by '*' as toJid, and currentCrownId as userCurrCH; checkView goes to
	 * ImageSelectCallback.
	 */
	void changeCrown(String crownHeadId, ImageView checkView,
			String currentCrownId) {
		new JSONObjectAsyncTasker(mContext, UrlConstants.updateUserCrownHeadUrl,
				new ImageSelectCallback(this, checkView), true)
				.execute(RequestParamUtil.toMap(new String[] { "roomId",
						"crownHeadId", "roomName", "toJid", "userCurrCH" },
						new String[] {
								roomJid,
								crownHeadId,
								roomId,
								SharedPrefsUtil.getString2(mContext,
										"USER_INFO", "USER_EMAIL").replace(
										"@", "*"), currentCrownId }));
	}

}
