/*
 * Converts strings to and from UTF-8 Base64 without line breaks; a null input yields an empty
 * string.
 */
package com.norrazo.xiaoyoubrowser.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    public static String encryptBASE64(String s) {
        return s == null ? "" : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decryptBASE64(String s) {
        return s == null ? "" : new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
