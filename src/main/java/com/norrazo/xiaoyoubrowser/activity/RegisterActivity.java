/*
 * Registers an account: onCreate binds four input fields and the code button. The code button
 * posts the phone with a fixed type value to the code-sending action. The commit button posts
 * name, password, phone and code to the registration action. Only the registration values pass
 * through Base64Util.encryptBASE64; its reply is decoded and read with FastJsonUtils, the message
 * is always toasted, and a code of "200" closes the screen.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.utils.Base64Util;
import com.norrazo.xiaoyoubrowser.utils.FastJsonUtils;
import com.norrazo.xiaoyoubrowser.utils.ValidateUtil;
import com.norrazo.xiaoyoubrowser.widget.CountDownButton;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {
    private EditText et_register_phone, et_register_code, et_register_password, et_register_name;
    private Button mCountDownBtn; // 获取验证码
    /**
     * Lets the anonymous listeners and downButton.init use the activity as their context, since
     * this inside a listener means the listener.
     */
    private Context context = this;
    private CountDownButton downButton = new CountDownButton();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        initInfo();
        initEvent();
    }

    private void initView() {
        bindExit();
        setHeadName("注册帐号");
        et_register_phone = findViewById(R.id.et_register_phone);
        et_register_code = findViewById(R.id.et_register_code);
        et_register_password = findViewById(R.id.et_register_password);
        et_register_name = findViewById(R.id.et_register_name);
        mCountDownBtn = findViewById(R.id.btn_register_down);
        downButton.init(context, mCountDownBtn); // 计时按钮
    }

    private void initInfo() {
        // This is the same view as mCountDownBtn; initView binds the countdown to it, and this
        // listener only decides when the countdown starts.
        findViewById(R.id.btn_register_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the commit button, the code button also checks the phone format with
                // ValidateUtil.isPhoneNum before it sends any request.
                if (ValidateUtil.inNotNull(et_register_phone, "手机号") && ValidateUtil.isPhoneNum(et_register_phone)) {
                    getCode(getEditText(et_register_phone), "1");
                }

            }
        });

        findViewById(R.id.ll_register_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain stops at the first empty field, so only that field's label reaches
                // ValidateUtil and the later fields are not checked.
                if (ValidateUtil.inNotNull(et_register_phone, "手机号") &&
                        ValidateUtil.inNotNull(et_register_code, "验证号") &&
                        ValidateUtil.inNotNull(et_register_password, "密码") &&
                        ValidateUtil.inNotNull(et_register_name, "用户名")) {
                    userApplyfor(getEditText(et_register_name), getEditText(et_register_password), getEditText(et_register_phone), getEditText(et_register_code));
                }
            }
        });
    }

    /**
     * tel and type are posted as given, without Base64Util, unlike the values sent by
     * userApplyfor.
     */
    private void getCode(final String phone, String type) {
        OkGo.post("http://vpnbrowser.example/action/ac_nav/send_code")
                .params("tel", phone)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The countdown starts in onBefore, just as the request is about to go
                        // out, so it runs whatever the server answers.
                        downButton.start();
                    }
                });
    }

    private void initEvent() {

    }

    private void userApplyfor(String u_name, String passworld, String tel, String code) {
        OkGo.post("http://vpnbrowser.example/action/ac_nav/zhuce")
                .tag(this)
                .params("u_name",Base64Util.encryptBASE64(u_name))
                .params("passworld", Base64Util.encryptBASE64(passworld))
                .params("tel", Base64Util.encryptBASE64(tel))
                .params("code", Base64Util.encryptBASE64(code))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // No loading indicator is shown around this request, so the message toast
                        // is the only feedback; finish() runs only on code "200", and any other
                        // code leaves the form filled in.
                        showToast(FastJsonUtils.getStr(Base64Util.decryptBASE64(s),"message"));
                        String status = FastJsonUtils.getStr(Base64Util.decryptBASE64(s), "code");
                        if (status.equals("200")) {
                            finish();
                        }
                    }
                });
    }
}
