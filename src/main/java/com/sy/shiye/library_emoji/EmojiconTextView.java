/*
 * TextView that handles each setText with non-empty text by copying the text into a
 * SpannableStringBuilder. It then lets EmojiconHandler add emojicon spans, using the icon size,
 * the view's text size and the start and length read from XML, before passing the text on to
 * TextView.
 */
package com.sy.shiye.library_emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView that renders emojicon **/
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
        // Text size is captured once at init; later text size changes do not update it.
        mEmojiconTextSize = (int) getTextSize();

        // Without XML attributes the icon size follows the text size, and start and length keep
        // their field defaults.
        if (attrs == null) {
            mEmojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, EmojiconStyleable.ATTRS);
            mEmojiconSize = (int) a.getDimension(EmojiconStyleable.EMOJICON_SIZE, getTextSize());
            mTextStart  = a.getInteger(EmojiconStyleable.TEXT_START, 0);
            mTextLength = a.getInteger(EmojiconStyleable.TEXT_LENGTH, -1);
            a.recycle();
        }

        // Re-applies the current text so the override rebuilds the spans with the sizes just read.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence localCharSequence = text;

        // Empty or null text skips the span work and goes straight to TextView.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            localCharSequence = builder;
            EmojiconHandler.addEmojicons(getContext(), builder, mEmojiconSize, mEmojiconTextSize, mTextStart, mTextLength);
        }

        super.setText(localCharSequence, type);
    }

    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
        // TextView's one-argument setText delegates to the overridden two-argument form, so the
        // spans are rebuilt with the new size.
        super.setText(getText());
    }
}
