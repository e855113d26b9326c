/*
 * A ListView that gives its rows a fade-and-slide-down layout animation and relays pull-to-refresh
 * events from a separate PullToRefreshView. A header pull calls the refresh listener's onRefresh,
 * and a footer pull calls the load-more listener's onLoadMore. The view is supplied through either
 * setter, and the first non-null one passed is kept. Every lock, unlock and complete method calls
 * into it, so a setter must run first or they throw NullPointerException. isListViewLock uses the
 * size of the latest page to decide whether footer loading stays open.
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
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义listview
 */

public class MyListView extends ListView implements OnHeaderRefreshListener,
		OnFooterRefreshListener {

	/**
	 * Assigned only while still null; every lock, unlock and complete method dereferences it.
	 */
	private PullToRefreshView mPullToRefreshView;
	private ListLoadMoreListener loadMoreListener;
	private ListRefreshListener refreshListener;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyListView(Context context) {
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
		// Each row fades in while sliding down from one row height above; delay 0.5 times the 200
		// ms duration starts row n at n times 100 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				mAnimationSet, 0.5f);
		return controller;
	}

	private void init(Context context) {
		// 设置cacheColorHint为透明
		setCacheColorHint(0);
		setLayoutAnimation(getListAnim());
	}

	public void completeLoad() {
		mPullToRefreshView.onFooterRefreshComplete();
	}

	public void completeRefresh() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// After the caller's refresh finishes, this ends the header state and stamps it with the
		// local time in year-month-day hour:minute:second form.
		mPullToRefreshView.onHeaderRefreshComplete("最近更新:" + sdf.format(new Date()));
	}

	/**
	 * A full page of 10 or more unlocks footer loading; a short page, such as 3 items, locks it.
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
		// Null check covers a listener cleared by a later setter call that passed null.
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

	public void setOnLoadMoreListener(ListLoadMoreListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.loadMoreListener = listener;
		// Only the first non-null view is kept; a different view passed later is ignored.
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// This list, not the caller's listener, is registered, so pulls pass through
			// onFooterRefresh and then reach onLoadMore.
			this.mPullToRefreshView.setOnFooterRefreshListener(this); // 设置上拉加载监听
			this.mPullToRefreshView.unlockLoadfreshLock();
		}
	}

	public void setOnRefreshListener(ListRefreshListener listener,
			PullToRefreshView mPullToRefreshView) {
		this.refreshListener = listener;
		if (this.mPullToRefreshView == null) {
			this.mPullToRefreshView = mPullToRefreshView;
		}
		if (listener != null) {
			// Same routing for header pulls: the view calls onHeaderRefresh here, which forwards
			// to onRefresh.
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
