package com.sy.shiye.st.ui.library_emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * 把文字中的表情字符替换为 emoji_xxxx 图片
 */
final class EmojiconSpanFactory {

	private EmojiconSpanFactory() {
	}

	/**
	 * Spans each emoji code point from index for length chars (-1: to the end) that has a drawable
	 * named emoji_ and its hex value; an ASCII one only as a keycap (followed by U+20E3).
	 */
	static void addSpans(Context context, Spannable text, int emojiSize, int textSize, int index, int length) {
		int end = (length < 0 || index + length > text.length()) ? text.length() : index + length;
		String source = text.toString();
		int i = index;
		while (i < end) {
			int codePoint = source.codePointAt(i);
			int count = Character.charCount(codePoint);
			if (codePoint < 0x80) {
				// 0-9 和 # 只在后面跟着 U+20E3 时才是表情
				if (i + 1 >= end || source.charAt(i + 1) != '\u20e3') {
					i++;
					continue;
				}
				count = 2;
			}
			int resId = context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint), "drawable",
					context.getPackageName());
			if (resId != 0) {
				text.setSpan(new EmojiconSpan(context, resId, emojiSize, textSize), i, i + count,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			i += count;
		}
	}
}
