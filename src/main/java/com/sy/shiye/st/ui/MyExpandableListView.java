/*
 * An ExpandableListView that gives its children a fade-and-slide-down layout animation and relays
 * pull-to-refresh events from a separate PullToRefreshView. That view is supplied through
 * setOnRefreshListener or setOnLoadMoreListener, and the first non-null one passed is kept. Every
 * lock, unlock and complete method calls into it, so one of those setters must run first or they
 * throw NullPointerException. A header pull is forwarded to the refresh listener's onRefresh, and
 * isListViewLock uses the size of the latest page to decide whether footer loading stays open.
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
import android.widget.ExpandableListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义listview
 */

public class MyExpandableListView extends ExpandableListView implements
		OnHeaderRefreshListener, OnFooterRefreshListener {

	/**
	 * Assigned only while still null, so a later setter cannot replace it; every lock, unlock and
	 * complete method dereferences it.
	 */
	private PullToRefreshView mPullToRefreshView;
	private ExpandableLoadMoreListener loadMoreListener;
	private ExpandableRefreshListener refreshListener;

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyExpandableListView(Context context) {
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
		// Each child fades from transparent to opaque while sliding down from one of its own
		// heights above. Delay 0.5 times the 200 ms duration staggers the starts by 100 ms, so the
		// third child begins at 200 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				mAnimationSet, 0.5f);
		return controller;
	}

	private void init(Context context) {
		// 设置cacheColorHint为透明
		setCacheColorHint(0);
		// Installed once at construction; the layout animation runs when children are laid out.
		setLayoutAnimation(getListAnim());
	}

	public void completeLoad() {
		mPullToRefreshView.onFooterRefreshComplete();
	}

	public void completeRefresh() {
		// Formats the current local time as year-month-day hour:minute:second for the header's
		// last-updated text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mPullToRefreshView.onHeaderRefreshComplete("最近更新:" + sdf.format(new Date()));
	}

	/**
	 * A page of 10 or more items unlocks footer loading; a shorter page, for example 7 items,
	 * locks it.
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
		if (this.loadMoreListener != null) {
			ExpandableLoadMoreListener loadMoreListener = this.loadMoreListener;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reached only after setOnRefreshListener has registered this list with the
		// PullToRefreshView; a listener later set to null is skipped.
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void setOnLoadMoreListener(ExpandableLoadMoreListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.loadMoreListener = listener;
		// Only the first non-null view is taken; a different view passed in a later call is
		// ignored.
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		// A null listener clears the field but leaves any earlier registration and unlock on the
		// view in place.
		if (listener != null) {
			this.mPullToRefreshView.setOnFooterRefreshListener(this); // 设置上拉加载监听
			this.mPullToRefreshView.unlockLoadfreshLock();

		}
	}

	public void setOnRefreshListener(ExpandableRefreshListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.refreshListener = listener;
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// Registers this list rather than the caller's listener, so pulls pass through
			// onHeaderRefresh before reaching it.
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
