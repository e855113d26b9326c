/*
 * Strips characters from a string in two passes, one UTF-16 char at a time. When detectCharset
 * reports GB2312, ISO-8859-1 or GBK, removeInvalidChars first keeps only letters, digits, chars in
 * the CJK and punctuation blocks, space chars and a fixed set of ASCII and full-width marks. The
 * result then goes through a second pass that drops every char isInvalidChar rejects.
 */
package com.sy.shiye.st.ui.library_emoji;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class TextSanitizer {

    /**
     * Stops at the first rejected char; null or empty input gives false.
     */
    private static boolean containsInvalidChar(String string) {
        boolean containsInvalidChar = false;
        if (!TextUtils.isEmpty(string)) {
            for (int i = 0; i < string.length(); i++) {
                if (isInvalidChar(string.charAt(i))) {
                    containsInvalidChar = true;
                    break;
                }
            }
        }
        return containsInvalidChar;
    }

    /**
     * Accepts NUL, tab, LF, CR and chars in 0x20-0xD7FF or 0xE000-0xFFFD; surrogate halves and
     * 0xFFFE/0xFFFF are rejected, so a character stored as a surrogate pair loses both halves.
     */
    private static boolean isInvalidChar(char c) {
        return !(c == 0x0                        // Null character
                || c == 0x9                      // Character tabulation
                || c == 0xA                      // Line feed
                || c == 0xD                      // Carriage return
                || (c >= 0x20 && c <= 0xD7FF)    // Various characters
                || (c >= 0xE000 && c <= 0xFFFD)  // Various characters
                || (c >= 0x10000 && c <= 0x10FFFF));
    }

    public static String removeInvalidChars(String string) {
    	
    	// Example: "中文a😀" cannot be encoded in GB2312 or ISO-8859-1 but round-trips through UTF-8,
    	// so the first filter is skipped and the second pass removes the emoji's two surrogates,
    	// giving "中文a".
    	String charset =detectCharset(string);
    	
    	// 仅当字符串能用 GBK、ISO-8859-1 或 GB2312 完整表示时，才筛选其他字符
    	if(charset.equalsIgnoreCase("GBK") || charset.equalsIgnoreCase("ISO-8859-1") || charset.equalsIgnoreCase("GB2312"))
    	{
    		 List<Character> tList=new ArrayList<Character>();
    		 String s = string;
    		for (char x : s.toCharArray()) {
    			
    		Character.UnicodeBlock ub = Character.UnicodeBlock.of(x);
    		boolean b1 =ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
    		|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS//汉字
    		|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
    		|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
    		|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION// 全角标点符号
    		|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS// 半角字符
    		|| ub == Character.UnicodeBlock.GENERAL_PUNCTUATION; //特殊符号
    		
    		boolean b2 = Character.isSpaceChar(x) ;//几乎所有空格
    		
    		// One character class; find() on the one-char string is true when the char is one of
    		// the listed ASCII or full-width marks.
    		String regular = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]";
    		
    		boolean b3 = Pattern.compile(regular).matcher(x+"").find()
    		            ||"@".equals(x+"") 
    		            || "[".equals(x+"") || "]".equals(x+"")
    		            || "{".equals(x+"") || "}".equals(x+"") ;
    		
    		// 字母和数字始终保留
    		if (Character.isLetterOrDigit(x) || b1 || b2 || b3 ) {
    		tList.add(x);
    		}
    		}
    		char[] tChars = new char[tList.size()];
    		for (int i = 0; i < tChars.length; i++) {
    		tChars[i] = tList.get(i);
    		}
    		String regEx = new String(tChars);
    		string = regEx;
    		// Writes the filtered string to standard output.
    		System.out.println(regEx);
    			
    	}
    	
    	// Runs whatever charset was detected, on the filtered string when the first pass ran.
    	if (containsInvalidChar(string)) {
            StringBuilder stringBuilder = null;
            int length = string.length();
            char charAt;
            for (int i = 0; i < length; i++) {
                charAt = string.charAt(i);
                if (!isInvalidChar(charAt)) {
                    // Created on the first accepted char; when no char is accepted the result is
                    // an empty string.
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder(string.length());
                    }
                    stringBuilder.append(charAt);// 能拼起来说明是合法字符
                }
            }
            if(stringBuilder == null)
            	string = "";
            else
            {
            	System.out.println(stringBuilder.toString());
            	string = stringBuilder.toString();
            }
            
        } 
    	//1.没有合法字符 2.没有非法字符  3.有合法字符和非法字符
    	return string;
    }
    
    /**
     * Returns the first of GB2312, ISO-8859-1, UTF-8 and GBK whose encode-then-decode gives back
     * an equal string; chars a charset cannot map come back as replacement chars, so the
     * comparison fails. GBK is tried after UTF-8 and is reported only when the UTF-8 round trip
     * fails. When none match, ret is returned and fits no name the caller checks.
     */
    private static String detectCharset(String chinese){
        String word = chinese;
        String  ret = "";
        try {
            if (word.equals(new String(word.getBytes("GB2312"), "GB2312"))) {
            	return "GB2312";
            }
        } catch (Exception e1) {
        }
 
        try {
            if (word.equals(new String(word.getBytes("ISO-8859-1"),
                    "ISO-8859-1"))) {
            	return "ISO-8859-1";
            }
        } catch (Exception e2) {
        }
 
        try {
            if (word.equals(new String(word.getBytes("UTF-8"), "UTF-8"))) {
            	return "UTF-8";
            }
        } catch (Exception e3) {
        }
 
        try {
            if (word.equals(new String(word.getBytes("GBK"), "GBK"))) {
            	return "GBK";
            }
        } catch (Exception e4) {
        }
        return ret;
    }

}
