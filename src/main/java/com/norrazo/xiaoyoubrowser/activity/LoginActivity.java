/*
 * Logs a user in with phone and password: onCreate binds the views, attaches the countdown helper
 * to the code button and wires the click handlers. The commit handler posts the phone and password
 * through OkGo after passing each through Base64Util.encryptBASE64. The reply body goes through
 * Base64Util.decryptBASE64 and is read with FastJsonUtils. Its message is always toasted, and only
 * a code of "200" stores the user id and login flag in AppContext.userSP and closes the screen,
 * while the forgot-password and register links just start their activities.
 */
package com.norrazo.xiaoyoubrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.orhanobut.logger.Logger;
import com.norrazo.xiaoyoubrowser.Entity.UserEntity;
import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.base.BaseActivity;
import com.norrazo.xiaoyoubrowser.common.AppContext;
import com.norrazo.xiaoyoubrowser.utils.Base64Util;
import com.norrazo.xiaoyoubrowser.utils.FastJsonUtils;
import com.norrazo.xiaoyoubrowser.utils.ValidateUtil;
import com.norrazo.xiaoyoubrowser.widget.CountDownButton;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    private EditText mUserPhone, mUserPassword;
    private Button mCountDownBtn; // 获取验证码
    /**
     * Set when the activity is constructed so that the anonymous listeners below, where this means
     * the listener, can still start activities with the activity as their context.
     */
    private Context context = this;
    private CountDownButton downButton = new CountDownButton();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must run first, because initInfo attaches a listener to mCountDownBtn and reads
        // the EditText fields that initView fills.
        initView();
        initInfo();
        initEvent();
    }

    private void initView() {
        bindExit();
        setHeadName("登录");
        mUserPhone = findViewById(R.id.et_user_phone);
        mUserPassword = findViewById(R.id.et_user_code);
        mCountDownBtn = findViewById(R.id.btn_count_down);
        downButton.init(context, mCountDownBtn); // 计时按钮
    }

    private void initInfo() {
        mCountDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.inNotNull(mUserPhone, "手机号")) {
                    getCode();
                }
            }
        });

        findViewById(R.id.ll_login_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.inNotNull(mUserPhone, "手机号") && ValidateUtil.inNotNull(mUserPassword, "密码")) {
                    userLogin(mUserPhone.getText().toString().trim(), mUserPassword.getText().toString().trim());
                }
            }
        });
    }

    private void initEvent() {
        //跳转到忘记密码
        findViewById(R.id.user_forget_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgetPwdActivity.class));
            }
        });
        //跳转到注册
        findViewById(R.id.user_regster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });
    }

    private void getCode(){
        downButton.start();
    }

    private void userLogin(String phone, String password) {
        Logger.i(phone);
        // Both values go through Base64Util.encryptBASE64 before posting, and the reply comes back
        // in the same form, which is why every JSON read below decodes the body first.
        OkGo.post("http://vpnbrowser.example/action/ac_nav/login")
                .params("tel", Base64Util.encryptBASE64(phone))
                .params("passworld", Base64Util.encryptBASE64(password))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // onBefore showed the loading indicator, so both onSuccess and onError
                        // dismiss it and every show is paired with a hide.
                        dismissLoading();
                        String status = FastJsonUtils.getStr(Base64Util.decryptBASE64(s), "code");
                        // The server message is toasted whatever the code is, so a failed login
                        // still gives feedback.
                        showToast(FastJsonUtils.getStr(Base64Util.decryptBASE64(s), "message"));
                        if (status.equals("200")) {
                            // Reads obj, then its user field, parses that as a UserEntity list and
                            // saves the u_id of the first entry; an empty list throws here before
                            // the login flag is written.
                            AppContext.userSP.saveUid(FastJsonUtils.getObjectsList(FastJsonUtils.getStr(FastJsonUtils.getStr(Base64Util.decryptBASE64(s), "obj"), "user"), UserEntity.class).get(0).getU_id());
                            showToast(Base64Util.decryptBASE64(s));
                            finish();
                            // finish() only schedules the close, so this flag is still written
                            // within the same callback.
                            AppContext.userSP.saveIsLogin(true);

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast(e.toString());
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showLoading();
                    }
                });
    }
}
