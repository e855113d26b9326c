/*
 * Integer codes, one to three, that screens use to tag messages.
 */
package com.sy.shiye.st.util;

/**
 * 界面之间传递的消息码
 */
public final class AppConstants {
	public static final int ATTENTION_TRADE_CHANGE = 1;
	public static final int FEEDBACKER_MESSAGE = 2;
	public static final int INDUSTRY_CHANGE = 3;
}
