/*
 * An EditText that adds no behaviour of its own; each of its constructors passes its arguments
 * straight to EditText.
 */
package com.sy.shiye.st.ui.library_emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可输入表情的输入框 继承EDITTEXT
 */
public class EmojiconEditText extends EditText {

	public EmojiconEditText(Context context) {
		super(context);
	}

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
