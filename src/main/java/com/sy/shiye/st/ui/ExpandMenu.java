/*
 * Builds a floating menu inside a FrameLayout. init must run first: it stores the context,
 * container and handler, and measures the item spacing. addTextItem creates the toggle button that
 * MenuClickListener drives. addButton adds menu items. showOverlay adds a full-touch overlay. Each
 * click builds an AnimatorSet that translates every item along Y in portrait or X otherwise,
 * paired with the collapse or expand listener.
 */
package com.sy.shiye.st.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import java.util.ArrayList;

@TargetApi(14)
public final class ExpandMenu {

	FrameLayout container;
	Context context;
	/**
	 * Raw list holding only the TextViews added by addButton, in insertion order; listeners cast
	 * each element to TextView.
	 */
	ArrayList items;
	TextView mainButton;
	RotateAnimation closeAnimation;
	RotateAnimation openAnimation;
	/**
	 * Flipped by MenuClickListener to pick which animation the next click builds.
	 */
	boolean expanded;

	/**
	 * Default handler, replaced by the one passed to init.
	 */
	Handler handler = new MenuHandler(this);

	RelativeLayout overlay;
	/**
	 * Cached array with one slot per item, reset to null whenever addButton adds an item.
	 */
	ObjectAnimator animators[];
	private int itemHeight;

	public final void init(Context context, FrameLayout container,
			Handler handler) {
		this.handler = handler;
		this.context = context;
		this.items = new ArrayList();
		this.container = container;

		// The trade_buy bitmap is decoded only to read its pixel height, which becomes the
		// per-item translation step; the bitmap is not kept.
		Bitmap ic = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.trade_buy);
		itemHeight = ic.getHeight();

		// Pivots at 0.5 relative to self rotate about the view's centre, 0 to 45 degrees in 120
		// ms, holding the end angle.
		openAnimation = new RotateAnimation(0, 45, RotateAnimation.RELATIVE_TO_SELF,
						0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		openAnimation.setFillAfter(true);
		openAnimation.setFillEnabled(true);
		openAnimation.setDuration(120);

		closeAnimation = new RotateAnimation(45, 0, RotateAnimation.RELATIVE_TO_SELF,
							0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		closeAnimation.setFillAfter(true);
		closeAnimation.setFillEnabled(true);
		closeAnimation.setDuration(120);

	}

	public final void showOverlay() {
		overlay = (RelativeLayout) LayoutInflater
									.from(context)
									.inflate(R.layout.pt_la, container, false);
		container.addView(overlay);
		overlay.setOnTouchListener(new MenuTouchListener(this));
	}

	public final TextView addTextItem(String itemName) {
		TextView item = (TextView) LayoutInflater.from(context).inflate(
				R.layout.promoted_action_button3, container, false);
		item.setBackgroundResource(R.drawable.trade_orderbg);
		item.setText(itemName);
		item.setVisibility(View.VISIBLE);
		item.setOnClickListener(new MenuClickListener(this));
		container.addView(item);
		// The item is added VISIBLE and then set GONE, so it starts hidden in the container.
		item.setVisibility(View.GONE);
		// Each call replaces mainButton, and the animator listeners toggle only the latest one.
		this.mainButton = item;
		return item;

	}

	public final void addButton(int backgroundId, String menuStr,
			int textColor, View.OnClickListener listener) {
		TextView menuItem = (TextView) LayoutInflater.from(context).inflate(R.layout.promoted_action_button2, container, false);

		menuItem.setBackgroundResource(backgroundId);
		menuItem.setText(menuStr);
		menuItem.setTextColor(textColor);

		menuItem.setOnClickListener(listener);
		items.add(menuItem);
		// The next animation build then sizes the array to the new item count.
		animators = null;
		container.addView(menuItem);
	}

	@SuppressLint("NewApi")
	public final AnimatorSet createShowAnimation() {
		// delay is 0 throughout, used as the translation end or start value and as the repeat
		// count.
		int delay = 0;
		// The array is created on first use after each added button, with one slot for each button
		// present at that moment.
		if (animators == null) {
			initAnimators();
		}

		AnimatorSet animatorSet = new AnimatorSet();

		for (int i = 0; i < items.size(); i++) {
			ObjectAnimator[] ar = animators;
			int j = i;
			TextView button = (TextView) items.get(i);
			ObjectAnimator animator = null;
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Items nearer the start of the list travel farther. With 3 items and itemHeight
				// 60, item 0 starts at -180 over 360 ms, item 1 at -120 over 240 ms and item 2 at
				// -60 over 120 ms. All end at 0.
				animator = ObjectAnimator
						.ofFloat(
								button,
								View.TRANSLATION_Y,
								new float[] { -itemHeight* (items.size() - i), delay });
				
				animator.setRepeatCount(0);
				animator.setDuration(120 * (items.size() - i));
			} else {
				animator = ObjectAnimator
						.ofFloat(
								button,
								View.TRANSLATION_X,
								new float[] { -itemHeight* (items.size() - i), delay });
				animator.setRepeatCount(delay);
				animator.setDuration(120 * (items.size() - i));
			}
			ar[j] = animator;

		}
		// With no buttons, the zero-length array is replaced by null before it is handed to
		// playTogether.
		if (animators.length == 0) {
			animators = null;
		}

		animatorSet.playTogether(animators);
		// The slide back to 0 is paired with CollapseAnimatorListener, which hides the items when
		// it ends.
		animatorSet.addListener(new CollapseAnimatorListener(this));
		return animatorSet;
	}

	@SuppressLint("NewApi")
	public final AnimatorSet createHideAnimation() {
		int delay = 0;
		if (animators == null) {
			initAnimators();
		}
		AnimatorSet animatorSet = new AnimatorSet();

		for (int i = 0; i < items.size(); i++) {
			ObjectAnimator[] ar = animators;
			int j = i;
			TextView button = (TextView) items.get(i);
			ObjectAnimator animator = null;
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// This runs the reverse of the show animation, from 0 out to
				// -itemHeight*(count-i), using the same per-item durations.
				animator = ObjectAnimator.ofFloat(button,
						View.TRANSLATION_Y, new float[] { delay, -itemHeight* (items.size() - i) });
				
				animator.setRepeatCount(delay);
				animator.setDuration(120 * (items.size() - i));
			} else {
				animator = ObjectAnimator.ofFloat(button,
						View.TRANSLATION_X, new float[] { delay, -itemHeight* (items.size() - i) });
				
				animator.setRepeatCount(delay);
				animator.setDuration(120 * (items.size() - i));
			}
			ar[j] = animator;

		}
		if (animators.length == 0) {
			animators = null;
		}
		animatorSet.playTogether(animators);
		// ExpandAnimatorListener makes the items visible when this set starts.
		animatorSet.addListener(new ExpandAnimatorListener(this));
		return animatorSet;
	}

	private void initAnimators() {
		animators = new ObjectAnimator[items.size()];
	}

}
