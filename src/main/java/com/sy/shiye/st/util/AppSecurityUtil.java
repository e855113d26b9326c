/*
 * Two helpers. getSignatureHash digests the app's signing certificates. requestDesKey makes a
 * random 16-character key, keeps the plain key in HttpUtil.token and posts the encrypted key to
 * UrlConstants.signKeyUrl, where DesKeyCallback handles the reply.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.sy.shiye.st.activity.BaseActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public final class AppSecurityUtil {
    public static String getSignatureHash(Context context) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Flag 64 asks for signatures, and the character form of each one is appended in
            // order, so a single digest covers all of them.
            for (Signature signature : packageManager.getPackageInfo(context.getPackageName(), 64).signatures) {
                stringBuilder.append(signature.toCharsString());
            }
            return CryptoUtils.digestHex(stringBuilder.toString(), true);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }

    public static void requestDesKey(BaseActivity activity) {
        new PostImgAsyncTaskerForHttps(activity, UrlConstants.signKeyUrl, new DesKeyCallback()).execute(RequestParamUtil.toNameValuePairs(new String[]{"radomKeyHalfB"}, new String[]{generateRandomKey()}));
    }

    // Builds a random 16-character key of letters and digits and returns it RSA-encrypted and Base64-encoded
    private static String generateRandomKey() {
        int asciiA;
        Random random = new SecureRandom();
        String key = "";
        for (int i = 0; i < 16; i++) {
            // Each position is a letter or a digit with even odds, and a letter then picks base 65
            // or 97. For example, nextInt(26) = 2 gives 'C' or 'c'.
            String type = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(type)) {
                if (random.nextInt(2) % 2 == 0) {
                    asciiA = 65;
                } else {
                    asciiA = 97;
                }
                key = key + ((char) (random.nextInt(26) + asciiA));
            } else if ("num".equalsIgnoreCase(type)) {
                key = key + String.valueOf(random.nextInt(10));
            }
        }
        // The plain key is stored before encryption, so HttpUtil.token is set even when encryption
        // fails.
        HttpUtil.token = key;
        String keyLabel = "DES_KEY:" + HttpUtil.token;
        String encrypted = null;
        try {
            byte[] encyptBytes = CryptoUtils.rsaEncrypt(key.getBytes());
            encrypted = new String(Base64.encode(encyptBytes, Base64.NO_WRAP));
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns null, and toNameValuePairs turns null into an empty value
            // for radomKeyHalfB.
            return encrypted;
        }
    }
}
