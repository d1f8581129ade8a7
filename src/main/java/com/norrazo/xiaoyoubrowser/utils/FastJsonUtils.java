/*
 * Thin fastjson wrappers that read one field of a JSON object as a string, or parse a JSON array
 * into typed beans.
 */
package com.norrazo.xiaoyoubrowser.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtils {

    public static String getStr(String json, String key) {
        return JSON.parseObject(json).getString(key);
    }

    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
