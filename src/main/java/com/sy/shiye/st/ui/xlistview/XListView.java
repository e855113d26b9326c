/*
 * A ListView with a header that is pulled down from the top to request a refresh, and with upward
 * drags at the end counted to request more items. onTouchEvent follows the raw Y of each move. At
 * the first position the header grows by a damped share of the drag. At the last item, upward
 * travel adds to mPullUpDistance. On any action other than down or move, a header taller than
 * mHeaderViewHeight triggers onRefresh, a pull-up longer than it triggers onLoadMore, and the
 * header collapses. Every event is then passed on to ListView.
 */
package com.sy.shiye.st.ui.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;

/**
 * 下拉刷新、上拉加载的ListView：头部随下拉拉出，超过高度松手即回调onRefresh；
 * 到底部继续上拉松手回调onLoadMore
 */
public class XListView extends ListView {

	/**
	 * Finger travel is divided by this before it changes the header, so a 90 px drag adds 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no gesture is being tracked; the next event seeds it.
	 */
	private float mLastY = -1;
	private XListViewListener mListViewListener;
	private LinearLayout mHeaderView;
	private TextView mHeaderHintView;
	private int mHeaderViewHeight;
	/**
	 * Total upward travel while the last item is visible, cleared on each down.
	 */
	private int mPullUpDistance;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderView = new LinearLayout(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderHintView = new TextView(context);
		mHeaderHintView.setText(R.string.xlistview_header_hint_normal);
		mHeaderView.addView(mHeaderHintView);
		// 60dp, e.g. 120 px at density 2. The header must exceed this height to refresh, and the
		// pull-up must exceed this distance to load more.
		mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		setVisibleHeight(0);
		addHeaderView(mHeaderView);
	}

	private void setVisibleHeight(int height) {
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, Math.max(height, 1));
		mHeaderView.setLayoutParams(lp);
		// The hint switches to the ready text once the header passes the refresh threshold.
		mHeaderHintView.setText(height > mHeaderViewHeight ? R.string.xlistview_header_hint_ready
				: R.string.xlistview_header_hint_normal);
	}

	private int getVisibleHeight() {
		return mHeaderView.getLayoutParams() == null ? 0 : mHeaderView.getLayoutParams().height;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
	}

	public void setXListViewListener(XListViewListener l) {
		mListViewListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0
					&& (getVisibleHeight() > 1 || deltaY > 0)) {
				setVisibleHeight((int) (getVisibleHeight() + deltaY / OFFSET_RADIO));
				// Keeps the header pinned at the top while it is resized.
				setSelection(0);
			} else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				mPullUpDistance += (int) -deltaY;
			}
			break;
		default:
			mLastY = -1;
			// A header opened past the threshold collapses and refreshes; one opened less far only
			// collapses.
			if (mEnablePullRefresh && getVisibleHeight() > mHeaderViewHeight) {
				setVisibleHeight(0);
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			} else if (getVisibleHeight() > 1) {
				setVisibleHeight(0);
			}
			if (mEnablePullLoad && mPullUpDistance > mHeaderViewHeight) {
				mPullUpDistance = 0;
				if (mListViewListener != null) {
					mListViewListener.onLoadMore();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
