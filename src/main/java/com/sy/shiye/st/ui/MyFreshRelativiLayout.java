/*
 * A RelativeLayout that gives its children a fade-and-slide-down layout animation and holds the
 * PullToRefreshViewForRL that drives its pull gestures. That view is supplied through
 * setOnRefreshListener or setOnLoadMoreListener, and the first non-null one passed is kept. Every
 * lock, unlock and complete method calls into it, so one of those setters must run first or they
 * throw NullPointerException. isListViewLock opens or closes footer loading based on the size of
 * the latest page.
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
import android.widget.RelativeLayout;

import java.util.Date;

/**
 * 自定义RelativeLayout
 */

public class MyFreshRelativiLayout extends RelativeLayout implements FooterRefreshListenerRL,HeaderRefreshListenerRL {

	/**
	 * Assigned only while still null, so the first non-null view passed to either setter is kept
	 * for good.
	 */
	private PullToRefreshViewForRL mPullToRefreshView;
	private RelativeLoadMoreListener loadMoreListener;
	private RelativeRefreshListener refreshListener;

	public MyFreshRelativiLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyFreshRelativiLayout(Context context) {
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
		// Children fade in while sliding down from one of their own heights above; delay 0.5 of
		// the 200 ms duration starts each child 100 ms after the previous one.
		LayoutAnimationController controller = new LayoutAnimationController(
				mAnimationSet, 0.5f);
		return controller;
	}

	private void init(Context context) {
		// Unlike the list variants, no cache colour hint is set, since RelativeLayout is not a
		// list.
		setLayoutAnimation(getListAnim());
	}

	public void completeLoad() {
		mPullToRefreshView.onFooterRefreshComplete();
	}

	public void completeRefresh() {
		// Date.toLocaleString uses the device locale, so the last-updated text varies in format
		// from device to device.
		mPullToRefreshView.onHeaderRefreshComplete("最近更新:" + new Date().toLocaleString());
	}

	/**
	 * Ten or more items in a page unlocks footer loading; fewer, for example 4, locks it.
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
	public void onFooterRefresh(PullToRefreshViewForRL view) {
		if (this.loadMoreListener != null) {
			RelativeLoadMoreListener loadMoreListener = this.loadMoreListener;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshViewForRL view) {
		if (this.refreshListener != null) {
			RelativeRefreshListener refreshListener = this.refreshListener;
		}
	}

	public void setOnLoadMoreListener(RelativeLoadMoreListener listener,
			PullToRefreshViewForRL mPullToRefreshView) {
		// Stored even when null; the view setup below runs only for a non-null listener.
		this.loadMoreListener = listener;
		// A later call with a different view leaves the first one in place.
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// Registers this layout, not the caller's listener, so footer pulls arrive at
			// onFooterRefresh.
			this.mPullToRefreshView.setOnFooterRefreshListener(this); // 设置上拉加载监听
			this.mPullToRefreshView.unlockLoadfreshLock();
		}
	}

	public void setOnRefreshListener(RelativeRefreshListener listener,
			PullToRefreshViewForRL mPullToRefreshView) {
		// Stored even when null; a null listener skips registration and leaves any earlier unlock
		// on the view in place.
		this.refreshListener = listener;
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// This layout is the header callback, so pulls go through onHeaderRefresh before any
			// listener sees them.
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
