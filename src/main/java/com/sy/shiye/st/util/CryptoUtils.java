/*
 * Encryption and encoding helpers: block-wise RSA encryption, DES encryption and decryption of
 * strings, a Base64 encoder and decoder, and a hex digest. The DES pair derive their key through
 * makeDesKey and the private Base64 routines, and desDecrypt undoes desEncrypt only with the same
 * key string. The DES methods and digestHex print failures and return null or an empty string,
 * while rsaEncrypt throws and the Base64 decoders throw unchecked exceptions.
 */
package com.sy.shiye.st.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoUtils {

	public static byte[] rsaEncrypt(byte[] plainText)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
				Base64.decode("".getBytes(), Base64.DEFAULT));
		PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] result = null;
		int inputLen = plainText.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache = null;
		int i = 0;
		int n = 245;

		// Each doFinal encrypts at most n bytes as its own block, and the blocks are appended in
		// order; offSet moves n bytes per round, so 500 bytes go through as 245, 245 and 10.
		while (inputLen - offSet > 0) {
			if (inputLen - offSet > n) {
				cache = cipher.doFinal(plainText, offSet, n);
			} else {
				cache = cipher.doFinal(plainText, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			offSet = i * n;
		}
		result = out.toByteArray();
		out.close();
		return result;
	}
	
	/**
	 * Encrypts the text's platform-charset bytes with DES in the provider's default mode and
	 * padding and returns them Base64-encoded by base64Encode, spaces included; any key or cipher
	 * error gives null.
	 */
	public static String desEncrypt(String plainText, String key) {
		String encryptedData = null;
		/* 加密密钥 key 要求为一个8字节长度的 byte 数组 */
		byte[] keyBytes = key.getBytes();
		byte[] data = plainText.getBytes();
		// The key bytes go through base64Encode and back through base64DecodeToBytes, which
		// returns them unchanged because the decoder skips the inserted spaces.
		try {
			/* 基于 key 生成一个 DESKeySepc 对象 */
			Key keySpec = makeDesKey(base64DecodeToBytes(base64Encode(keyBytes)));
			/*
			 * 获取/ DES 对象
			 */
			Cipher cipher = Cipher.getInstance("DES");
			/* 初始化 DES 对象，设置其加密模式以及加密密钥 */
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			/*
			 * 使用 DES 算法加密数据
			 */
			data = cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		/* 使用 BASE64 对加密后的字符串进行编码 */
		try {
			encryptedData = base64Encode(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return encryptedData;

	}

	/**
	 * Undoes desEncrypt with the same key derivation and turns the result into text with the
	 * platform charset; a short key, malformed Base64 or bad padding yields an empty string, not
	 * null.
	 */
	public static String desDecrypt(String encryptedData, String key) {
		/* 加密密钥 key 要求为一个8字节长度的 byte 数组 */
		byte[] keyBytes = key.getBytes();
		byte[] data = null;

		try {
			/*
			 * 使用 BASE64 将进行 BASE64 编码的加密数据字符串解码为 byte 数组
			 */
			byte[] encryptedBytes = base64DecodeToBytes(encryptedData);
			/* 基于 key 生成一个 DESKeySepc 对象 */
			Key keySpec = makeDesKey(base64DecodeToBytes(base64Encode(keyBytes)));
			/*
			 * 获取/ DES 对象
			 */
			Cipher cipher = Cipher.getInstance("DES");
			/* 初始化 DES 对象，设置其解密模式以及解密密钥 */
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			/*
			 * 使用 DES 算法解密数据
			 */
			data = cipher.doFinal(encryptedBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data == null ? "" : new String(data);
	}

	/**
	 * DESKeySpec takes the first 8 bytes of key and throws InvalidKeyException when fewer are
	 * given, so shorter keys make both DES methods fail.
	 */
	private static Key makeDesKey(byte[] key) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException {
		DESKeySpec keySpec = new DESKeySpec(key);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		Key secretKey = factory.generateSecret(keySpec);
		return secretKey;
	}

	/**
	 * BASE64 编码，每 15 组输出后插入一个空格
	 */
	public static String base64Encode(byte[] input) {
		// Standard alphabet with = padding: every three bytes become four characters, so 4 bytes
		// give one full group plus a 1-byte tail written as two characters and ==, and empty input
		// gives an empty string.
		int len = input.length;
		StringBuffer sb = new StringBuffer(input.length * 3 / 2);
		int i = 0;
		int count = 0;
		for (int lastStart = len - 3; i <= lastStart;) {
			int i0 = ((input[i++] & 0xff) << 16) | ((input[i++] & 0xff) << 8)
					| (input[i++] & 0xff);
			sb.append(BASE64_CHARS[(i0 >> 18) & 0x3f]);
			sb.append(BASE64_CHARS[(i0 >> 12) & 0x3f]);
			sb.append(BASE64_CHARS[(i0 >> 6) & 0x3f]);
			sb.append(BASE64_CHARS[i0 & 0x3f]);
			// count hits 14 on the 15th group, so a space follows every 60 output characters.
			if (count++ >= 14) {
				count = 0;
				sb.append(" ");
			}
		}
		// At most two bytes remain here: i is len - 2 when two are left and len - 1 when one is.
		if (i == len + 0 - 2) {
			int i0 = ((input[i] & 0xff) << 16) | ((input[i + 1] & 0xff) << 8);
			sb.append(BASE64_CHARS[(i0 >> 18) & 0x3f]);
			sb.append(BASE64_CHARS[(i0 >> 12) & 0x3f]);
			sb.append(BASE64_CHARS[(i0 >> 6) & 0x3f]);
			sb.append("=");
		} else if (i == len + 0 - 1) {
			int i0 = (input[i] & 0xff) << 16;
			sb.append(BASE64_CHARS[(i0 >> 18) & 0x3f]);
			sb.append(BASE64_CHARS[(i0 >> 12) & 0x3f]);
			sb.append("==");
		}
		return sb.toString();

	}

	private static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * BASE64 解码
	 */
	private static byte[] base64DecodeToBytes(String input) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			decodeBase64Into(input, out);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] bArray = out.toByteArray();
		try {
			out.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return bArray;
	}

	public static String base64DecodeToString(String input) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			decodeBase64Into(input, out);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] bArray = out.toByteArray();
		try {
			out.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return new String(bArray);
	}

	/**
	 * A-Z map to 0-25, a-z to 26-51 and digits to 52-61; = counts as 0 so padding adds no bits,
	 * and any other character throws.
	 */
	private static int base64Value(char base64Char) {
		if (base64Char >= 'A' && base64Char <= 'Z') {
			return base64Char - 'A';
		} else if (base64Char >= 'a' && base64Char <= 'z') {
			return base64Char - 'a' + ('Z' - 'A') + 1;
		} else if (base64Char >= '0' && base64Char <= '9') {
			return base64Char - '0' + ('Z' - 'A') + ('z' - 'a') + 2;
		} else {
			switch (base64Char) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + base64Char);
			}
		}

	}

	/**
	 * Input must come in whole four-character groups, with whitespace or control characters
	 * allowed only between groups; a short last group makes charAt throw. An = in a group's third
	 * slot yields one byte, in its fourth two, and decoding stops there, ignoring anything after.
	 */
	private static void decodeBase64Into(String input, OutputStream out)
			throws IOException {
		int i = 0;
		int len = input.length();
		while (true) {
			while (i < len && input.charAt(i) <= ' ') {
				i++;
			}
			if (i == len) {
				break;
			}
			int i0 = (base64Value(input.charAt(i)) << 18)
					+ (base64Value(input.charAt(i + 1)) << 12)
					+ (base64Value(input.charAt(i + 2)) << 6)
					+ (base64Value(input.charAt(i + 3)));
			out.write((i0 >> 16) & 0xff);
			if (input.charAt(i + 2) == '=') {
				break;
			}
			out.write((i0 >> 8) & 0xff);
			if (input.charAt(i + 3) == '=') {
				break;
			}
			out.write((i0) & 0xff);
			i += 4;
		}
	}

	public static String digestHex(String originalText, boolean isUpperCase) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("");
		} catch (Exception e) {
			e.printStackTrace();
			// A digest that cannot be created gives an empty result instead of an exception.
			return "";
		}
		char[] charArray = originalText.toCharArray();
		byte[] byteArray = new byte[charArray.length];
		// Each char is cast to a byte, keeping only its low 8 bits, so characters above U+00FF are
		// not digested as their UTF-8 bytes.
		for (int i = 0; i < charArray.length; i++) {
			byteArray[i] = (byte) charArray[i];
		}
		byte[] digestBytes = messageDigest.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < digestBytes.length; i++) {
			int val = ((int) digestBytes[i]) & 0xff;
			// The leading 0 keeps every byte at two hex digits: 10 gives 0a, not a.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return (isUpperCase) ? hexValue.toString().toUpperCase() : hexValue
				.toString();
	}

}
