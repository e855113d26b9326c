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
	private static long lastClickTime;

	@SuppressLint("NewApi")
	public static Bitmap getViewBitmap(View paramView) {
		paramView.clearFocus();
		paramView.setPressed(false);
		boolean bool = paramView.willNotCacheDrawing();
		paramView.setWillNotCacheDrawing(false);
		int i = paramView.getDrawingCacheBackgroundColor();
		paramView.setDrawingCacheBackgroundColor(0);
		if (i != 0) {
			paramView.destroyDrawingCache();
		}

		paramView.buildDrawingCache();
		Bitmap localBitmap1 = paramView.getDrawingCache();
		Bitmap localBitmap2 = null;
		if (localBitmap1 == null) {
			localBitmap2 = null;
		} else {
			localBitmap2 = Bitmap.createBitmap(localBitmap1);
			paramView.destroyDrawingCache();
			paramView.setWillNotCacheDrawing(bool);
			paramView.setDrawingCacheBackgroundColor(i);
		}
		return localBitmap2;
	}

	public static String toHalfWidth(String paramString) {
		char[] arrayOfChar = paramString.toCharArray();
		for (int i = 0; i < arrayOfChar.length; i++) {
			if (arrayOfChar[i] == 12288) {
				arrayOfChar[i] = ' ';
			} else if (arrayOfChar[i] > 65280 && arrayOfChar[i] < 65375) {
				arrayOfChar[i] = ((char) (arrayOfChar[i] - 0xFEE0));
			}
		}

		return new String(arrayOfChar);
	}

	public static String saveBitmap(Bitmap paramBitmap) {
		String str = getSdcardPath();
		File localFile = new File(str + "/sharePic.png");
		if (localFile.exists()) {
			localFile.delete();
		}
		FileOutputStream localFileOutputStream = null;
		try {
			localFileOutputStream = new FileOutputStream(
					localFile);
			paramBitmap.compress(Bitmap.CompressFormat.PNG, 90,
					localFileOutputStream);
			localFileOutputStream.flush();
			localFileOutputStream.close();
		} catch (FileNotFoundException localFileNotFoundException) {
			localFileNotFoundException.printStackTrace();
			return null;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			try {
				localFileOutputStream.close();
			} catch (IOException localCloseException) {
				localCloseException.printStackTrace();
			}
			return null;
		}
		return localFile.getAbsolutePath();
	}

	public static void saveStockHistory(BaseActivity activity,String stockType) {
		
		List<HashMap<String, String>> list = HttpUtil.getFavorites();
		String stockCode=SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO","STOCK_CODE");
		String stockTradeCode=SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO","STOCK_TRADE_CODE");
		if(list.size()!=0){
			HashMap<String, String> temp = null;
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
		SimpleDateFormat sdf5 = new SimpleDateFormat(
				" HH:mm");
		stockMap.put("createTime", sdf5.format(new Date(time)));
		stockMap.put("flag", stockType);
		
		list.add(0, stockMap);
		HttpUtil.setFavorites(list);
	}
	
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

	public static String formatDate(long paramLong) {
		Date localDate = new Date(paramLong);
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");
		return localSimpleDateFormat.format(localDate);
	}
	
	public static String formatDateTime(long time){
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		return format.format(new Date(time));
		
	}

	public static String getSdcardPath() {
		String str = "";
		if (Environment.getExternalStorageState().equals("mounted")) {
			str = Environment.getExternalStorageDirectory().toString();
		}
		return str;
	}

	public static int getVersionCode(Context paramContext) {
		int i = 1;
		PackageManager localPackageManager = paramContext.getPackageManager();
		try {
			PackageInfo localPackageInfo = localPackageManager.getPackageInfo(
					paramContext.getPackageName(), 0);
			i = localPackageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return i;
	}

	public static String getVersionName(Context paramContext) {
		String str = "";
		PackageManager localPackageManager = paramContext.getPackageManager();
		try {
			PackageInfo localPackageInfo = localPackageManager.getPackageInfo(
					paramContext.getPackageName(), 0);
			str = localPackageInfo.versionName;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return str;
	}

	public static boolean isEmpty(String paramString) {
		return (paramString == null) || (paramString.length() <= 0)
				|| (paramString.equalsIgnoreCase("null"));
	}
	
	public static boolean isFastClick() {
	    long currentTime = System.currentTimeMillis();
	    long timeD = currentTime - lastClickTime;
	    if ( 0 < timeD && timeD < 1000) {   
	        return true;   
	    }   
	    lastClickTime = currentTime;   
	    return false;   
	}
	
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
	
	@TargetApi(11)
    public static void copyToClipboard(String data, Context ctx) {
        ClipboardManager clipboard = (ClipboardManager)
                ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(data.trim());
    }
	
	
	public static void deleteFile(File paramFile) {
		if(paramFile.exists()){
			if(paramFile.isFile()){
				paramFile.delete();
			}else if(paramFile.isDirectory()){
				File[] files = paramFile.listFiles();
				for(int i=0;i<files.length;i++){
					deleteFile(files[i]);
				}
			}
			paramFile.delete();
		}
		
	}
	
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
