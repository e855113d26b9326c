/*
 * Gesture listener that drives a MyHorizontalListview. Down and fling events go to the list's own
 * handlers. Scroll distances add to mNextX, and each scroll then requests a new layout. A
 * confirmed tap hit-tests the visible children and reports the adapter position to
 * mOnItemSelected. A long press calls mOnLongClicked.
 */
package com.sy.shiye.st.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class HorizontalGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{
    final MyHorizontalListview horizontalListView;

    HorizontalGestureListener(MyHorizontalListview hlv)
    {
        super();
        horizontalListView = hlv;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent)
    {
        return horizontalListView.onDown(motionevent);
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return horizontalListView.onFling(motionevent, motionevent1, f, f1);
    }

    @Override
    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // The list view object is the lock for this update of mNextX.
        synchronized (horizontalListView)
        {
            // distanceX is the previous X minus the current X, so dragging left increases mNextX.
            // The int cast drops fractions each event, so 2.7 adds 2.
            horizontalListView.mNextX += (int)f;
        }
        // The new offset takes effect only in the next layout pass.
        horizontalListView.requestLayout();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        // One Rect is reused for every child's bounds.
        Rect rect = new Rect();
        int i = 0;
        while (i < horizontalListView.getChildCount())
        {
            View view = horizontalListView.getChildAt(i);
            int j = view.getLeft();
            int k = view.getRight();
            int l = view.getTop();
            int i1 = view.getBottom();
            rect.set(j, l, k, i1);
            if (!rect.contains((int)motionevent.getX(), (int)motionevent.getY()))
            {
                i++;
                continue;
            }
            if (horizontalListView.mOnItemSelected != null)
            {
                // Child i maps to adapter position mLeftViewIndex+1+i. For example, with
                // mLeftViewIndex 4, tapping the third child (i=2) reports position 7.
                long l1 = horizontalListView.mAdapter.getItemId(i+(horizontalListView.mLeftViewIndex+1));
                horizontalListView.mOnItemSelected.onItemSelected(horizontalListView, view, horizontalListView.mLeftViewIndex+1+i, l1);
            }
            // The scan stops at the first child containing the tap, even when no listener is set.
            break;
        }
        // Taps are always reported as consumed, hit or miss.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionevent)
    {
        super.onLongPress(motionevent);
        if (horizontalListView.mOnLongClicked != null)
            horizontalListView.mOnLongClicked.onLongClick(horizontalListView);
    }
}
