/*
 * Adds a loading dialog, short toasts and trimmed EditText reading on top of the skin and
 * status-bar handling in SuperBaseActivity.
 */
package com.norrazo.xiaoyoubrowser.base;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.norrazo.xiaoyoubrowser.utils.ToastUtils;

public class BaseActivity extends SuperBaseActivity {
    private ProgressDialog loading;

    public void showLoading() {
        // One dialog is created on first use and then reused, so repeated calls do not stack
        // dialogs.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void dismissLoading() {
        // Guarded so that calling this before any showLoading, or twice, does nothing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
