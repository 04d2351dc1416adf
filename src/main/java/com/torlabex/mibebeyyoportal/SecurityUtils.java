/*
 * Derives a request token by joining company and api call with fixed separators, then hashing the
 * result with MD5 into 32 lowercase hex digits.
 */
package com.torlabex.mibebeyyoportal;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

	private static String stringToMD5(String string) throws NoSuchAlgorithmException {

		MessageDigest messageDigest = MessageDigest.getInstance("MD5");

		// Older versions use the charset-name overload, which declares a checked encoding
		// exception.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			messageDigest.update(string.getBytes(Charset.forName("UTF-8")));
		} else {

			try {
				messageDigest.update(string.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		byte[] digest = messageDigest.digest();
		// Signum 1 keeps the value non-negative.
		BigInteger bigInt = new BigInteger(1, digest);

		// The %032x pattern pads with leading zeros, so a digest starting with byte 0x0a still
		// yields 32 characters.
		return String.format("%032x", bigInt);
	}

	public static String generateToken(String company, String api_call) {
		String token = "";

		try {
			token = company + "-/-" + api_call + "-/-reskyt-/-app";
			token = stringToMD5(token);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return token;
	}
}
