/*
 * A TextView that copies any non-empty text into a SpannableStringBuilder on each setText and has
 * EmojiconSpanFactory add icon spans to it. The factory gets the icon size, the text size and a
 * start and length read from XML attributes. init runs after the TextView constructor has already
 * set the text, so it sets the text again once these values are known.
 */
package com.sy.shiye.st.ui.library_emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sy.shiye.st.R;

/**
 * 积态图文混排控件 继承TEXTVIEW
 * 
 *
 */
public class EmojiconTextView extends TextView {
	private int mEmojiconSize;
	private int mEmojiconTextSize;
	private int mTextStart = 0;
	private int mTextLength = -1;

	public EmojiconTextView(Context context) {
		super(context);
		init(null);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {

		// Read once here; a later text-size change does not update it.
		mEmojiconTextSize = (int) getTextSize();
		if (attrs == null) {
			mEmojiconSize = (int) getTextSize();
		} else {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.e);
			// 属性下标：0 图标大小，1 起始位置，2 长度
			mEmojiconSize = (int) typedArray.getDimension(0, getTextSize());
			mTextStart = typedArray.getInteger(1, 0);
			// Without the attribute the factory receives start 0 and length -1.
			mTextLength = typedArray.getInteger(2, -1);
			typedArray.recycle();
		}

		// TextView's constructor calls setText before these fields are set, while they still hold
		// zero, so setting the text again rebuilds the spans with the values just read.
		setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		CharSequence span = text;
		// Null or empty text goes to TextView unchanged and no builder is made.
		if (!TextUtils.isEmpty(text)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			span = builder;
			EmojiconSpanFactory.addSpans(getContext(), builder, mEmojiconSize, mEmojiconTextSize, mTextStart, mTextLength);
		}
		super.setText(span, type);
	}

	/**
	 * super.setText(CharSequence) dispatches to the overriding setText(CharSequence, BufferType)
	 * above, so the spans are rebuilt with the new size.
	 */
	public void setEmojiconSize(int pixels) {
		mEmojiconSize = pixels;
		super.setText(getText());
	}
}
