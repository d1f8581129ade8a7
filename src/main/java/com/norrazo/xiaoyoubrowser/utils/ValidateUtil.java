/*
 * Checks trimmed EditText input; on failure it shows a toast from the field's context, then
 * returns false.
 */
package com.norrazo.xiaoyoubrowser.utils;

import android.widget.EditText;

public class ValidateUtil {

    public static boolean inNotNull(EditText et, String name) {
        return check(et, !text(et).isEmpty(), name + "不能为空");
    }

    // 大陆 11 位手机号
    public static boolean isPhoneNum(EditText et) {
        // For example, "13800000000" passes, while "12800000000" fails because the second digit
        // must be 3 to 9.
        return check(et, text(et).matches("^1[3-9]\\d{9}$"), "手机号格式不正确");
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    private static boolean check(EditText et, boolean ok, String msg) {
        if (!ok) {
            ToastUtils.show(et.getContext(), msg);
        }
        return ok;
    }
}
