/*
 * Static helpers used across the app: snapshots of views as bitmaps and saving them to external
 * storage, fullwidth-to-ASCII text conversion, date formatting, checks of trading-hour windows,
 * app version lookup, and a click debounce that keeps its state in the shared field lastClickTime.
 * saveBitmap depends on getSdcardPath for its folder. HttpUtils sends getVersionName as a request
 * parameter and uses isEmpty on the stored user id. saveStockHistory rewrites the list from
 * HttpUtil.getFavorites using values from the STOCK_INFO preferences.
 */
package com.sy.shiye.st.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.conn.util.InetAddressUtils;

public final class CommonUtils {
	/**
	 * Time in milliseconds of the last click that isFastClick accepted. It is shared by all
	 * callers in the process and starts at 0, so the first call is always accepted.
	 */
	private static long lastClickTime;

	/**
	 * Turns on the drawing cache with a zero background colour, builds it, and copies it with
	 * Bitmap.createBitmap so the result survives destroyDrawingCache. The saved cache flag and
	 * background colour are put back only when a cache was produced. Null is returned when no
	 * cache could be built.
	 */
	@SuppressLint("NewApi")
	public static Bitmap getViewBitmap(View view) {
		view.clearFocus();
		view.setPressed(false);
		boolean willNotCache = view.willNotCacheDrawing();
		view.setWillNotCacheDrawing(false);
		int backgroundColor = view.getDrawingCacheBackgroundColor();
		view.setDrawingCacheBackgroundColor(0);
		// A cache built with a non-zero background colour is dropped first so that the rebuild
		// below uses the zero background.
		if (backgroundColor != 0) {
			view.destroyDrawingCache();
		}

		view.buildDrawingCache();
		Bitmap cache = view.getDrawingCache();
		Bitmap bitmap = null;
		if (cache == null) {
			bitmap = null;
		} else {
			bitmap = Bitmap.createBitmap(cache);
			view.destroyDrawingCache();
			view.setWillNotCacheDrawing(willNotCache);
			view.setDrawingCacheBackgroundColor(backgroundColor);
		}
		return bitmap;
	}

	/**
	 * Char 12288 becomes an ASCII space, and chars 65281 to 65374 move down by 0xFEE0 (65248) onto
	 * 33 to 126; for example, 65296 becomes 48, the digit '0'. All other chars are kept, and null
	 * text throws NullPointerException.
	 */
	public static String toHalfWidth(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == 12288) {
				chars[i] = ' ';
			} else if (chars[i] > 65280 && chars[i] < 65375) {
				chars[i] = ((char) (chars[i] - 0xFEE0));
			}
		}

		return new String(chars);
	}

	/**
	 * Writes the bitmap as PNG to sharePic.png under getSdcardPath(), replacing any earlier file,
	 * and returns its absolute path, or null when opening or writing fails. When storage is not
	 * mounted the prefix is "", so the target becomes /sharePic.png. The PNG format ignores the
	 * quality value 90.
	 */
	public static String saveBitmap(Bitmap bitmap) {
		String sdcardPath = getSdcardPath();
		File file = new File(sdcardPath + "/sharePic.png");
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(
					file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90,
					out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			try {
				out.close();
			} catch (IOException closeException) {
				closeException.printStackTrace();
			}
			return null;
		}
		return file.getAbsolutePath();
	}

	/**
	 * Moves the current stock (stockType "1", matched by STOCK_CODE) or trade (stockType "2",
	 * matched by STOCK_TRADE_CODE) to the head of the favorites list and stores the list again
	 * through HttpUtil.setFavorites.
	 */
	public static void saveStockHistory(BaseActivity activity,String stockType) {
		
		List<HashMap<String, String>> list = HttpUtil.getFavorites();
		String stockCode=SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO","STOCK_CODE");
		String stockTradeCode=SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO","STOCK_TRADE_CODE");
		if(list.size()!=0){
			HashMap<String, String> temp = null;
			// Every entry is scanned and the last one whose values contain the code is kept, so at
			// most one older duplicate is removed per call.
			for (HashMap<String, String> map : list) {
				if("1".equals(stockType)){
					if(map.containsValue(stockCode)){
						temp =map;
						
					}
				}else if("2".equals(stockType)){
					if(map.containsValue(stockTradeCode)){
						temp=map;
					}
				}
				
			}
			if(temp!=null){
				list.remove(temp);
			}
		}
		// For any stockType other than "1" or "2" the map carries only createTime and flag.
		HashMap<String, String> stockMap = new HashMap<String, String>();
		
		if("1".equals(stockType)){
			stockMap.put("STOCK_CODE", stockCode);
			stockMap.put("STOCK_ORGID",SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_ORGID"));
			stockMap.put("STOCK_TYPE", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_TYPE"));
			stockMap.put("STOCK_NAME", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_NAME"));
			stockMap.put("STOCK_TRADE", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_TRADE"));
		}else if("2".equals(stockType)){
			stockMap.put("STOCK_TRADE_CODE", stockTradeCode);
			stockMap.put("TRADE_LOGO_FLAG", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "TRADE_LOGO_FLAG"));
			stockMap.put("STOCK_TRADE", SharedPrefsUtil.getString2(activity, "STOCK_INFO", "STOCK_TRADE"));
			
		}
		
		long time = System.currentTimeMillis();
		// Only hour and minute are stored, with a leading space (for example " 14:05"), so entries
		// carry no date.
		SimpleDateFormat sdf5 = new SimpleDateFormat(
				" HH:mm");
		stockMap.put("createTime", sdf5.format(new Date(time)));
		stockMap.put("flag", stockType);
		
		// Index 0 puts the newest visit first.
		list.add(0, stockMap);
		HttpUtil.setFavorites(list);
	}
	
	/**
	 * Returns null for a null view. Otherwise the ARGB_8888 bitmap is screenWidth by
	 * screenHeight/11*9. Integer division runs first, so a 1920 px screen gives 174*9 = 1566 px.
	 * The canvas is translated by minus the view's scroll offsets before the view draws into it.
	 */
	public static Bitmap captureScrollView(BaseActivity activity,View scrollView)
	{
		Bitmap bitmap = null;
		if(scrollView == null)
		{
			return null;
		}
		bitmap = Bitmap.createBitmap(activity.screenWidth, activity.screenHeight/11*9, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-scrollView.getScrollX(), -scrollView.getScrollY());
		
		scrollView.draw(canvas);
		
		return bitmap;
	}

	/**
	 * Uses the device's default time zone; for example, 0 in a UTC+8 zone gives 1970-01-01.
	 */
	public static String formatDate(long time) {
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd");
		return format.format(date);
	}
	
	/**
	 * The result has no year and uses the default time zone.
	 */
	public static String formatDateTime(long time){
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		return format.format(new Date(time));
		
	}

	/**
	 * Returns the external storage root only when its state is MEDIA_MOUNTED, otherwise an empty
	 * string, which callers such as saveBitmap prefix to file names unchanged.
	 */
	public static String getSdcardPath() {
		String path = "";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().toString();
		}
		return path;
	}

	/**
	 * Falls back to 1 when the lookup of the app's own package throws NameNotFoundException.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 1;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Falls back to an empty string on NameNotFoundException. HttpUtils sends this value as the
	 * ver parameter.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Treats null, the empty string and the text "null" in any letter case as empty.
	 * Whitespace-only text is not empty.
	 */
	public static boolean isEmpty(String text) {
		return (text == null) || (text.length() <= 0)
				|| (text.equalsIgnoreCase("null"));
	}
	
	/**
	 * A call less than 1000 ms after the last accepted one returns true and leaves lastClickTime
	 * unchanged, so rapid taps are measured from the accepted click. Example: accepted at 5000,
	 * then a tap at 5600 returns true, and a tap at 6100 (gap 1100) returns false and stores 6100.
	 * A zero or negative gap is accepted.
	 */
	public static boolean isFastClick() {
	    long currentTime = System.currentTimeMillis();
	    long timeD = currentTime - lastClickTime;
	    if ( 0 < timeD && timeD < 1000) {   
	        return true;   
	    }   
	    lastClickTime = currentTime;   
	    return false;   
	}
	
	/**
	 * Appends the HH:mm:ss strings to today's date in the default zone and tests now inclusively
	 * at both ends; for the window 09:25:00 to 11:30:00, exactly 11:30:00 counts. The test runs
	 * only when HttpUtil.isFirstLaunch() returns true. Any parse failure leaves the result false.
	 */
	public static boolean isInTradingTime(String startTime,String endTime){
		boolean tradingTime = false;
		boolean tradingDay = HttpUtil.isFirstLaunch();
		if(tradingDay){
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat day = new SimpleDateFormat(
    				"yyyy-MM-dd");
			Date date1 = null;
			Date date2 = null;
			try {
				date1 = sdf.parse(day.format(new Date())+" "+startTime);
				date2 = sdf.parse(day.format(new Date())+" "+endTime);
			long now = System.currentTimeMillis();
			if(now>=date1.getTime()&&now<=date2.getTime()){
				tradingTime=true;
			}
			} catch (Exception e) {
				
			}
			 
		}
		return tradingTime;
	}
	/**
	 * Returns today's instant, in the default zone, for an HH:mm:ss string, or 0 when parsing
	 * fails.
	 */
	public static long parseTimeMillis(String time){
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat day = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date date1 = null;
		 long now = 0L;
		try {
			date1 = sdf.parse(day.format(new Date())+" "+time);
			 now = date1.getTime();
		} catch (Exception e) {

		}
		
		return now;
	}
	
	/**
	 * Same inclusive window test, with both formatters set to America/New_York, so "today" and the
	 * times are New York dates and wall-clock times. Date.getDay reads the weekday in the device's
	 * default zone, and 0 (Sunday) and 6 (Saturday) are rejected. Exceptions give false.
	 */
	public static boolean isInUsTradingTime(String startTime,String endTime){
		boolean tradingTime = false;
			TimeZone tz =TimeZone.getTimeZone("America/New_York");
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(tz);
			SimpleDateFormat day = new SimpleDateFormat(
    				"yyyy-MM-dd");
			day.setTimeZone(tz);
			Date date1 = null;
			Date date2 = null;
			try {
				date1 = sdf.parse(day.format(new Date())+" "+startTime);
				date2 = sdf.parse(day.format(new Date())+" "+endTime);
			long now = System.currentTimeMillis();
			if(date1.getDay()!=0&&date1.getDay()!=6&&now>=date1.getTime()&&now<=date2.getTime()){
				tradingTime=true;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			 
		return tradingTime;
	}
	
	/**
	 * Copies the trimmed text. android.content.ClipboardManager needs API 11.
	 */
	@TargetApi(11)
    public static void copyToClipboard(String data, Context ctx) {
        ClipboardManager clipboard = (ClipboardManager)
                ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(data.trim());
    }
	
	
	/**
	 * Deletes a directory's children depth-first and then the directory itself. Paths that do not
	 * exist are ignored.
	 */
	public static void deleteFile(File file) {
		if(file.exists()){
			if(file.isFile()){
				file.delete();
			}else if(file.isDirectory()){
				File[] files = file.listFiles();
				for(int i=0;i<files.length;i++){
					deleteFile(files[i]);
				}
			}
			file.delete();
		}
		
	}
	
	/**
	 * Returns the first address that is not loopback and whose host text is IPv4, scanning
	 * interfaces and their addresses in enumeration order. Returns "" when none is found or when
	 * listing the interfaces throws SocketException.
	 */
	public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() &&  InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

}
