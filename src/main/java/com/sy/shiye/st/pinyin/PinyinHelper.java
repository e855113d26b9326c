/*
 * Turns text into lowercase ASCII pinyin with an ICU transliterator built on first use; the
 * synchronized method guards that lazy creation.
 */
package com.sy.shiye.st.pinyin;

import android.icu.text.Transliterator;

/**
 * 汉字转换为小写拼音，其他字符原样保留，例如“中信证券”转为zhongxinzhengquan
 */
public class PinyinHelper {
	private static PinyinHelper instance = new PinyinHelper();
	private Transliterator transliterator;

	public static PinyinHelper getInstance() {
		return instance;
	}

	public synchronized String toPinyin(String chs) {
		if (chs == null) {
			return "";
		}
		if (transliterator == null) {
			transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		}
		// Han-Latin separates syllables with spaces; removing every space joins them, and it also
		// removes any spaces that were in the input.
		return transliterator.transliterate(chs).replace(" ", "");
	}
}
