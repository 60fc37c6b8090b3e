package com.welvenor.baselibrary.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords as they are sent to the server: the MD5 digest of the UTF-8 text in hex.
 */
public class CryptoUtils {

    /**
     * The hex MD5 of the text, in upper case when upperCase is set; null for a null text.
     */
    public static String encrypt(String text, boolean upperCase) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
