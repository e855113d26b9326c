// Stand-in for the SlidingMenu library: a view that moves the content aside to show a left or right menu behind it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private static final int SHOWING_CONTENT = 0;
	private static final int SHOWING_MENU = 1;
	private static final int SHOWING_SECONDARY = 2;

	private final FrameLayout menuFrame;
	private final FrameLayout secondaryFrame;
	private View content;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private float fadeDegree;
	private Drawable shadow;
	private Drawable secondaryShadow;
	private int showing = SHOWING_CONTENT;
	private o openedListener;
	private l closeListener;

	public SlidingMenu(Context context) {
		super(context);
		menuFrame = new FrameLayout(context);
		secondaryFrame = new FrameLayout(context);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(secondaryFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		setWillNotDraw(false);
		applyShowing();
	}

	public void setMode(int mode) {
		this.mode = mode;
		((LayoutParams) menuFrame.getLayoutParams()).gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		menuFrame.requestLayout();
		applyShowing();
	}

	/**
	 * Only stores the mode: this stub has no dragging at all, while the library uses this mode to
	 * decide where a swipe on the content may open a menu.
	 */
	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadow = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		requestLayout();
	}

	/**
	 * Only stores the degree: the library fades the menu by it while opening, while this stub
	 * draws the menu unfaded.
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setOnOpenedListener(o listener) {
		openedListener = listener;
	}

	public void setOnCloseListener(l listener) {
		closeListener = listener;
	}

	/**
	 * Puts this view in the activity in place of its content (SLIDING_CONTENT) or of the whole
	 * window below the decor (SLIDING_WINDOW), which becomes the content that slides.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		View above = activity.findViewById(android.R.id.content);
		ViewGroup parent;
		if (slideStyle == SLIDING_WINDOW) {
			parent = (ViewGroup) activity.getWindow().getDecorView();
			while (above.getParent() != parent) {
				above = (View) above.getParent();
			}
		} else {
			parent = (ViewGroup) above;
			above = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
		}
		int index = above != null ? parent.indexOfChild(above) : parent.getChildCount();
		if (above != null) {
			parent.removeView(above);
			setContent(above);
		}
		parent.addView(this, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		applyShowing();
	}

	public void setMenu(int layoutId) {
		menuFrame.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, true);
	}

	public View getMenu() {
		return menuFrame.getChildCount() > 0 ? menuFrame.getChildAt(0) : null;
	}

	public void setSecondaryMenu(int layoutId) {
		secondaryFrame.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, secondaryFrame, true);
	}

	public View getSecondaryMenu() {
		return secondaryFrame.getChildCount() > 0 ? secondaryFrame.getChildAt(0) : null;
	}

	public boolean isMenuShowing() {
		return showing != SHOWING_CONTENT;
	}

	public boolean isSecondaryMenuShowing() {
		return showing == SHOWING_SECONDARY;
	}

	public void showMenu() {
		show(SHOWING_MENU);
	}

	public void showSecondaryMenu() {
		show(SHOWING_SECONDARY);
	}

	public void showContent() {
		show(SHOWING_CONTENT);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * The switch is instant, by setting the content's translation at once, while the library
	 * scrolls the content there with an animation.
	 */
	private void show(int which) {
		if (showing == which) {
			return;
		}
		showing = which;
		applyShowing();
		if (which == SHOWING_CONTENT) {
			if (closeListener != null) {
				closeListener.a();
			}
		} else if (openedListener != null) {
			openedListener.a();
		}
	}

	// In LEFT_RIGHT mode the secondary menu is the right one; otherwise the one menu is on the side the mode names.
	private boolean secondaryShown() {
		return showing == SHOWING_SECONDARY && mode == LEFT_RIGHT;
	}

	private boolean menuOnRight() {
		return mode == RIGHT || secondaryShown();
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void applyShowing() {
		menuFrame.setVisibility(showing != SHOWING_CONTENT && !secondaryShown() ? VISIBLE : INVISIBLE);
		secondaryFrame.setVisibility(secondaryShown() ? VISIBLE : INVISIBLE);
		if (content != null) {
			content.setTranslationX(showing == SHOWING_CONTENT ? 0 : menuOnRight() ? -menuWidth() : menuWidth());
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
		menuFrame.getLayoutParams().width = width;
		secondaryFrame.getLayoutParams().width = width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		applyShowing();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Drawable edge = secondaryShown() && secondaryShadow != null ? secondaryShadow : shadow;
		if (showing == SHOWING_CONTENT || edge == null || shadowWidth <= 0) {
			return;
		}
		int contentEdge = menuOnRight() ? getWidth() - menuWidth() : menuWidth();
		if (menuOnRight()) {
			edge.setBounds(contentEdge, 0, contentEdge + shadowWidth, getHeight());
		} else {
			edge.setBounds(contentEdge - shadowWidth, 0, contentEdge, getHeight());
		}
		edge.draw(canvas);
	}

	/** While a menu shows, a tap on the part of the content still in sight brings the content back. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return showing != SHOWING_CONTENT && onContent(event.getX());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (showing == SHOWING_CONTENT || !onContent(event.getX())) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			showContent();
		}
		return true;
	}

	private boolean onContent(float x) {
		return menuOnRight() ? x < getWidth() - menuWidth() : x >= menuWidth();
	}
}
