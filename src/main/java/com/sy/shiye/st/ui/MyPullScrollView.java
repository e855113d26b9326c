/*
 * A ScrollView that plays a fade-and-slide-down layout animation on its content and relays
 * pull-to-refresh events from a separate PullToRefreshView. A header pull calls the refresh
 * listener's onRefresh, and a footer pull calls the load-more listener's onLoadMore. The view is
 * supplied through either setter, and the first non-null one passed is kept. Every lock, unlock
 * and complete method calls into it, so a setter must run first or they throw
 * NullPointerException.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义scrollview用于下拉和上拉刷新
 * 
 */

public class MyPullScrollView extends ScrollView implements
		OnHeaderRefreshListener, OnFooterRefreshListener {

	/**
	 * Assigned only while still null, so the first non-null view passed to either setter is kept.
	 */
	private PullToRefreshView mPullToRefreshView;
	private ScrollLoadMoreListener loadMoreListener;
	private ScrollRefreshListener refreshListener;

	/**
	 * All three constructors end in init, so the layout animation is installed however the view is
	 * created.
	 */
	public MyPullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyPullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyPullScrollView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 设置加载动画
	 * 
	 * @return
	 */
	private LayoutAnimationController getListAnim() {
		// 设置控制动画的对象，true表示使用默认的插入器
		AnimationSet mAnimationSet = new AnimationSet(true);
		// 创建AlphaAnimation对象
		Animation mAlphaAnimation = new AlphaAnimation(0, 1);
		// 设置动画时间
		mAlphaAnimation.setDuration(200);
		// 将AlphaAnimation对象添加到AnimationSet当中
		mAnimationSet.addAnimation(mAlphaAnimation);
		// 创建TranslateAnimation对象
		Animation mTranslateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		// 设置动画时间
		mTranslateAnimation.setDuration(200);
		// 添加TranslateAnimation到AnimationSet中
		mAnimationSet.addAnimation(mTranslateAnimation);
		// A ScrollView holds one direct child, so this fade plus slide down from one own height
		// above plays on that single child over 200 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				mAnimationSet, 0.5f);
		return controller;
	}

	private void init(Context context) {
		setLayoutAnimation(getListAnim());
	}

	public void completeLoad() {
		mPullToRefreshView.onFooterRefreshComplete();
	}

	public void completeRefresh() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Closes the header refresh and labels it with the current local time as year-month-day
		// hour:minute:second.
		mPullToRefreshView.onHeaderRefreshComplete("最近更新:" + sdf.format(new Date()));
	}

	/**
	 * Ten or more items in the latest page unlocks footer loading; fewer, for example 9, locks it.
	 */
	public void isListViewLock(int pageSize) {
		if (pageSize >= 10) {
			unLockLoad();
		} else {
			lockLoad();
		}
	}

	public void lockLoad() {
		mPullToRefreshView.lockLoadfreshLock();
	}

	public void lockRefresh() {
		mPullToRefreshView.lockRefresh();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Null check covers a listener cleared by a later setter call with null, since the view
		// stays registered.
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void setOnLoadMoreListener(ScrollLoadMoreListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.loadMoreListener = listener;
		// A later call with a different view leaves the first one in place.
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		// A null listener clears the field but leaves any earlier registration and unlock in
		// place.
		if (listener != null) {
			// Registers this view, not the caller's listener, so footer pulls pass through
			// onFooterRefresh and then reach onLoadMore.
			this.mPullToRefreshView.setOnFooterRefreshListener(this);
			this.mPullToRefreshView.unlockLoadfreshLock();
		}
	}

	public void setOnRefreshListener(ScrollRefreshListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.refreshListener = listener;
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// Header pulls follow the same route, through onHeaderRefresh to onRefresh.
			this.mPullToRefreshView.setOnHeaderRefreshListener(this); // 设置下拉刷新监听
			this.mPullToRefreshView.unlockRefresh();
			Log.i("canssss", "dddddddd");
		}
	}

	public void unLockLoad() {
		mPullToRefreshView.unlockLoadfreshLock();
	}

	public void unLockRefresh() {
		mPullToRefreshView.unlockRefresh();
	}

}
