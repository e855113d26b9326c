/*
 * Keeps process-wide state in static fields that other classes read and write through plain
 * getters and setters: the user's name and phone, the current BaseActivity, a list of opened
 * activities, a cached Bitmap and several flags. LogoutResultListener walks the activity list to
 * finish screens on logout. Directory paths under external storage are built once, when the class
 * loads. The isEmail, isPhone and isUrl helpers match whole strings against the regex fields at
 * the bottom.
 */
package com.sy.shiye.st.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppConfig {
	
	/**
	 * Filled by addActivity. getActivityStack hands out this same list, so anything a caller adds,
	 * removes or finishes through it is seen by every other reader.
	 */
	private static List<Activity> activityStack = new ArrayList<Activity>();
		
	private static String userName;
	private static String userPhone;
	
	private static BaseActivity currentActivity;
	
	private static Bitmap cachedBitmap;
	
	private static String channelName = "";
	
	private static boolean chatEnabled = false;
	
	private static long lastTimestamp;
	
	private static boolean recording = false;
	
	private static boolean notifyEnabled = false;

	private static int sortOrder = 1;
	
	public static void setUserName(String userName) {
		AppConfig.userName = userName;
	}
	public static String getUserName() {
		return userName;
	}
	
	public static void setUserPhone(String userPhone) {
		AppConfig.userPhone = userPhone;
	}
	public static String getUserPhone() {
		return userPhone;
	}
	
	/**
	 * Only stores the reference; it keeps whatever activity was last set until another call
	 * replaces it.
	 */
	public static void setCurrentActivity(BaseActivity activity) {
		AppConfig.currentActivity = activity;
	}
	public static BaseActivity getCurrentActivity() {
		return AppConfig.currentActivity;
	}
	
	public static void addActivity(Activity activity) {
		activityStack.add(activity);
	}
	
	public static List<Activity> getActivityStack() {
		return activityStack;
	}
	
	/**
	 * Divides whatever HttpUtil.getScale returns by three in float arithmetic, e.g. a scale of
	 * 1080 gives 360.0.
	 */
	public static float getThirdScreenWidth() {
		return (HttpUtil.getScale() / 3.0F);
	}
	
	public static Bitmap getCachedBitmap() {
		return cachedBitmap;
	}
	
	public static void setCachedBitmap(Bitmap bitmap) {
		cachedBitmap = bitmap;
	}
	
	public static String getChannelName() {
		return channelName;
	}
	
	public static void setChannelName(String channelName) {
		AppConfig.channelName = channelName;
	}
	
	public static boolean isChatEnabled() {
		return chatEnabled;
	}
	
	public static void setChatEnabled(boolean chatEnabled) {
		AppConfig.chatEnabled = chatEnabled;
	}
	
	public static long getLastTimestamp() {
		return lastTimestamp;
	}
	
	public static void setLastTimestamp(long lastTimestamp) {
		AppConfig.lastTimestamp = lastTimestamp;
	}
	
	public static boolean isRecording() {
		return recording;
	}
	
	public static void setRecording(boolean recording) {
		AppConfig.recording = recording;
	}
	
	/**
	 * apk 下载目录
	 */
	public static final String apkDir = Environment.getExternalStorageDirectory()+"/shiye/apk/";
	/**
	 * PDF 目录
	 */
	public static final String pdfDir = Environment.getExternalStorageDirectory()+"/shiye_pdf/";
	/**
	 * mgkf 目录
	 */
	public static final String mgkfDir=Environment.getExternalStorageDirectory()+"/shiye/mgkf";
	/**
	 * 录音目录
	 */
	public static  String recordDir = Environment.getExternalStorageDirectory().getPath()+"/shiye/chat/record";
	
    /**
     * 语音目录
     */
	public static  String voiceDir = Environment.getExternalStorageDirectory().getPath()+"/shiye/chat/voice";
	
	/**
	 * ca 目录
	 */
	public static String caDir = Environment.getExternalStorageDirectory().getPath()+"/shiye/ca/";

	public static void clearNeedsUpdate() {
		needsUpdate = false;
	}
	private static boolean needsUpdate = false;
	
	// 新闻来源名称
	public static final String[] newsSources = { "网易", "搜狐", "凤凰", "腾讯",
			"和讯", "金融界", "上海证券报", "证券时报", "中国证券报", "证券日报", "新浪", "第一财经",
			"财经网", "全景网", "新华财经" };
	
	public static final int[] iconIds = { R.drawable.rss_icon_sina,
			R.drawable.rss_icon_163, R.drawable.rss_icon_sohu,
			R.drawable.rss_icon_ifeng, R.drawable.rss_icon_qq,
			R.drawable.rss_icon_stcn, R.drawable.rss_icon_cnstock,
			R.drawable.rss_icon_hexun };
	
	public static boolean isNotifyEnabled() {
		return notifyEnabled;
	}
	
	public static void setNotifyEnabled(boolean notifyEnabled) {
		AppConfig.notifyEnabled = notifyEnabled;
	}
	
	// 初始值为 0，标记后为 1
	private static int loadState = 0;
	public static void markLoaded() {
		loadState = 1;
	}
    
	public static boolean isEmail(String email) {
		Pattern  pattern = Pattern
				.compile(emailRegex);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();

	}

	/**
	 * The input must be exactly eleven digits: a three-digit prefix from the groups in phoneRegex
	 * followed by eight digits. So "13812345678" matches, while "15412345678" fails because 15 may
	 * not be followed by 4.
	 */
	public static boolean isPhone(String phone) {
		Pattern pattern = Pattern
				.compile(phoneRegex);
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}
	
	/**
	 * urlRegex has no anchors, but matches() still requires the whole input to fit. The scheme or
	 * www prefix is optional, so "example.cn/path" matches, while any whitespace or character in
	 * the U+4E00 to U+9FA5 range makes it fail.
	 */
	public static boolean isUrl(String url) {
		Pattern pattern = Pattern.compile(urlRegex);
		Matcher matcher = pattern.matcher(url);
		return matcher.matches();
	}

	/**
	 * 邮箱验证
	 */
	private static String emailRegex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
	/**
	 * 手机号 验证
	 */
	private static String phoneRegex = "^((14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0,1-9])|(17[0-9]))\\d{8}$";
	/**
	 * 座机号码 验证
	 */
	private static String telephoneRegex = "((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)";
	/**
	 * 身份证 验证
	 */
	private static String idCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
	/**
	 * 银行卡号验证
	 */
	private static String bankCardRegex = "^[0-9]{16,19}$";
	/**
	 * 密码设置
	 */
	private static String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9a-zA-Z]{6,16}$";
	/**
	 * 中文名
	 */
	private static String chineseNameRegex = "[\\u4E00-\\u9FA5]{2,5}(?:·[\\u4E00-\\u9FA5]{2,5})*";
	
	/**
	 * 数字验证
	 */
	private static String numberRegex = "^(0|[1-9][0-9]*)+(.[0-9]{1,6})?$";
	/**
	 * url
	 */
	private static String urlRegex = "(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|im)[^\u4e00-\u9fa5\\s]*";
	
}
