/*
 * Lets rows of a DragListAdapter be reordered by dragging. A press on a row's drag handle copies
 * the row into a floating ImageView, added through the window manager, and tells the adapter to
 * hide that row. While that copy exists, each move or release is posted to DragListViewHandler as
 * a message carrying the touch y. onDrag moves the copy, swaps rows and scrolls near the edges;
 * onDrop makes the row visible again.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.DragListAdapter;

/**
 * 可拖动排序的列表：按住行右侧的拖动把手上下拖，松手后该行落在新位置
 */
public class DragListView extends ListView {

	private final DragListViewHandler handler = new DragListViewHandler(this);
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImageView;
	private int dragSrcPosition;
	private int dragPosition;
	private int dragPoint;
	/**
	 * Screen y of the list's top: the difference between the raw and the local touch y.
	 */
	private int dragOffset;
	/**
	 * A drag y above upScrollBounce or below downScrollBounce makes onDrag scroll the list.
	 */
	private int upScrollBounce;
	private int downScrollBounce;

	public DragListView(Context context) {
		super(context);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getAdapter() instanceof DragListAdapter) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			dragSrcPosition = dragPosition = pointToPosition(x, y);
			if (dragPosition == INVALID_POSITION) {
				return super.onInterceptTouchEvent(ev);
			}
			ViewGroup itemView = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
			dragPoint = y - itemView.getTop();
			dragOffset = (int) (ev.getRawY() - y);
			if (isOnDragHandle(itemView, x)) {
				// Both bounds stay at least 10 px from the press point: with height 900 and y 100,
				// up is min(90, 300) = 90 and down is max(110, 600) = 600.
				upScrollBounce = Math.min(y - 10, getHeight() / 3);
				downScrollBounce = Math.max(y + 10, getHeight() * 2 / 3);
				itemView.setDrawingCacheEnabled(true);
				// The cache is copied before it is disabled, because disabling the cache discards
				// it.
				Bitmap bm = Bitmap.createBitmap(itemView.getDrawingCache());
				itemView.setDrawingCacheEnabled(false);
				startDrag(bm, y);
				DragListAdapter adapter = (DragListAdapter) getAdapter();
				adapter.setLastFlag(-1);
				adapter.showDropItem(false);
				adapter.setInvisiblePosition(dragPosition);
				adapter.notifyDataSetChanged();
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean isOnDragHandle(ViewGroup itemView, int x) {
		View handle = itemView.findViewById(R.id.drag_item_target);
		if (handle != null && handle.getVisibility() == View.VISIBLE) {
			Rect rect = new Rect();
			handle.getHitRect(rect);
			View parent = (View) handle.getParent();
			// getHitRect is relative to the handle's parent; adding the left of each ancestor up
			// to the row puts the handle's span in row coordinates.
			while (parent != null && parent != itemView) {
				rect.offset(parent.getLeft(), 0);
				parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
			}
			return x >= rect.left && x <= rect.right;
		}
		// Without a visible handle, the rightmost fifth counts: a width of 500 needs x above 400.
		return x > itemView.getWidth() * 4 / 5;
	}

	private void startDrag(Bitmap bm, int y) {
		// Removes any copy left from an earlier drag, so only one floating view exists.
		stopDrag();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP;
		windowParams.x = 0;
		// Puts the copy's top at the row's top on screen; FLAG_LAYOUT_IN_SCREEN keeps this y in
		// screen coordinates, and FLAG_NOT_TOUCHABLE lets touches reach the list below.
		windowParams.y = y - dragPoint + dragOffset;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bm);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(imageView, windowParams);
		dragImageView = imageView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Needs both a floating copy and a valid dragPosition; onDrop clears dragPosition, so
		// later touches return to normal list handling.
		if (dragImageView != null && dragPosition != INVALID_POSITION) {
			Message message = Message.obtain();
			message.arg1 = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Up and cancel share one message code and move uses another; other actions are
				// consumed without a message.
				message.what = 4097;
				handler.sendMessage(message);
				break;
			case MotionEvent.ACTION_MOVE:
				message.what = 4098;
				handler.sendMessage(message);
				break;
			default:
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** 拖动中：移动浮动图片，经过别的行时与之交换 */
	public void onDrag(int y) {
		if (dragImageView == null) {
			return;
		}
		windowParams.y = y - dragPoint + dragOffset;
		windowManager.updateViewLayout(dragImageView, windowParams);
		int tempPosition = pointToPosition(0, y);
		DragListAdapter adapter = (DragListAdapter) getAdapter();
		// Swaps the dragged item, through the adapter, with the row now under the finger at x = 0,
		// and hides that new position instead.
		if (tempPosition != INVALID_POSITION && tempPosition != dragPosition) {
			adapter.exchange(dragPosition, tempPosition);
			dragPosition = tempPosition;
			adapter.setInvisiblePosition(dragPosition);
			adapter.notifyDataSetChanged();
		}
		int scrollHeight = 0;
		if (y < upScrollBounce) {
			scrollHeight = 8;
		} else if (y > downScrollBounce) {
			scrollHeight = -8;
		}
		if (scrollHeight != 0) {
			View child = getChildAt(dragPosition - getFirstVisiblePosition());
			if (child != null) {
				// Re-anchoring the dragged row 8 px lower (above the upper bound) or 8 px higher
				// (below the lower bound) scrolls the list toward the edge the finger is near,
				// once per move.
				setSelectionFromTop(dragPosition, child.getTop() + scrollHeight);
			}
		}
	}

	public void stopDrag() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/** 松手：显示落下的行 */
	public void onDrop(int y) {
		DragListAdapter adapter = (DragListAdapter) getAdapter();
		adapter.setInvisiblePosition(-1);
		adapter.showDropItem(true);
		adapter.notifyDataSetChanged();
		dragPosition = INVALID_POSITION;
	}
}
