package com.sy.shiye.st.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 不带下划线的链接：点击时按原URL打开
 */
public class NoLineClickSpan extends URLSpan {

	public NoLineClickSpan(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
