/*
 * Signs a user in through the Bmob user login after checking that both fields are filled, and
 * closes itself on success; it can also hand off to RegisterActivity. The layout comes from
 * getContentViewRes. Views are used right after super.onCreate, so they must already be bound by
 * then.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.right_btn)
    ImageButton rightBt;
    @Bind(R.id.button_register)
    Button buttonRegister;
    @Bind(R.id.button_login)
    Button buttonLogin;

    @Bind(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;
    @Bind(R.id.relativeLayout_logo)
    ImageView relativeLayoutLogo;
    @Bind(R.id.relativeLayout_password)
    TextInputLayout relativeLayoutPassword;
    @Bind(R.id.editText_username)
    EditText editTextUsername;
    @Bind(R.id.editText_password)
    EditText editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightBt.setVisibility(View.GONE);

    }

    @OnClick({R.id.back, R.id.button_login, R.id.button_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_register:
                // This screen is finished after starting registration, so going back from
                // registration does not return here.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.button_login:
                // Blank fields stop the login before any network call; checkInput has already
                // shown the error.
                if (!checkInput()) {
                    return;
                }
                SajiaoUser user = new SajiaoUser();
                user.setUsername(editTextUsername.getText().toString());
                user.setPassword(editTextPassword.getText().toString());
                // The result arrives in the callback: success closes the screen, and any error,
                // whatever its cause, shows the same wrong-credentials message.
                user.login(new SaveListener<SajiaoUser>() {
                    @Override
                    public void done(SajiaoUser user, BmobException e) {
                        if (e == null) {
                            toast("登录成功~");
                            finish();

                        } else {
                            topToast("失败了", "用户名或密码错误了~");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fields are checked in order and the check stops on the first empty one, so only one error
     * shows at a time.
     */
    boolean checkInput() {
        // TextUtils.isEmpty rejects only an empty string, so a name made of spaces passes this
        // check.
        if (TextUtils.isEmpty(editTextUsername.getText().toString())) {
            relativeLayoutUsername.setError("请输入用户名");
            topToast("提示：", "请输入用户名~");
            return false;
        }
        if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            relativeLayoutPassword.setError("请输入密码");
            topToast("提示：", "请输入密码~");
            return false;
        }
        return true;
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_login;
    }

}
