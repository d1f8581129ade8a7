/*
 * Resets a forgotten password in two server steps. First a code is requested for the phone number,
 * then the phone and the entered code are posted to the find-password endpoint. Both steps run
 * only after the validators pass. The code button starts a CountDownButton countdown when its
 * request begins. The reset step shows the decoded response's message, and closes the screen only
 * if the response's code field is "200".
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

public class ForgetPwdActivity extends BaseActivity {

    private Context context = this;
    private EditText et_find_phone, et_find_code;
    private Button mCountDownBtn;
    /**
     * Created with the activity, but init must bind it to the button before start is called.
     */
    private CountDownButton downButton = new CountDownButton();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pw);
        initView();
        initInfo();
        initEvent();
    }

    private void initView() {
        bindExit();
        setHeadName("忘记密码");
        et_find_phone = findViewById(R.id.et_find_phone);
        et_find_code = findViewById(R.id.et_find_code);
        mCountDownBtn = findViewById(R.id.btn_find_down);

        // Runs in onCreate, before any click can reach getCode, so start always has a bound
        // button.
        downButton.init(context, mCountDownBtn);
    }

    private void initInfo() {

        findViewById(R.id.btn_find_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The validators return false to block the request; && short-circuits, so the
                // format check runs only on a non-empty number, and the type "2" is passed as is.
                if (ValidateUtil.inNotNull(et_find_phone, "手机号")&&ValidateUtil.isPhoneNum(et_find_phone)){
                    getCode(getEditText(et_find_phone),"2");
                }
            }
        });

        findViewById(R.id.tv_find_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This step checks only that both fields are filled, not the phone number's
                // format.
                if (ValidateUtil.inNotNull(et_find_phone,"手机号") && ValidateUtil.inNotNull(et_find_code,"验证号")){
                    forgotPassword(getEditText(et_find_phone),getEditText(et_find_code));
                }
            }
        });

    }

    private void initEvent() {

    }

    /**
     * The response is ignored; the countdown starts in onBefore, before the request is sent, so it
     * runs whether or not the code is delivered.
     */
    private void getCode(String phone , String type){
        OkGo.post("http://api.example/action/ac_nav/send_code")
                .params("tel",phone)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        downButton.start();
                    }
                });
    }

    private void forgotPassword(String phone ,String code){
        OkGo.post("http://api.example/action/ac_nav/find_pass")
                .params("tel", phone)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The loader is hidden separately in onSuccess and onError rather than
                        // once in onAfter.
                        dismissLoading();
                        // The server's message is shown whatever the outcome; only "200" closes
                        // the screen, so other codes leave the fields in place to correct and
                        // resend.
                        showToast(FastJsonUtils.getStr(Base64Util.decryptBASE64(s),"message"));
                        if (FastJsonUtils.getStr(Base64Util.decryptBASE64(s),"code").equals("200")){
                            finish();
                        }
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                    }
                });

    }
}
