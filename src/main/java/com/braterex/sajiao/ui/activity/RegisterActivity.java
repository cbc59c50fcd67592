/*
 * Reuses LoginActivity's layout, bound fields and click handling, but takes over the register
 * button. A tap there runs the inherited input checks and then signs a new user up on the backend.
 * Every other view id goes to LoginActivity's handler.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.SajiaoUser;

/**
 * The login form without its login button: register signs a new user up with the same checks.
 */
public class RegisterActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so buttonLogin is already bound; hiding it leaves
        // register as the only submit button.
        buttonLogin.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Back and any other id keep LoginActivity's behaviour.
        if (view.getId() != R.id.button_register) {
            super.onClick(view);
            return;
        }
        // When the checks fail, nothing is sent.
        if (!checkInput()) {
            return;
        }
        SajiaoUser user = new SajiaoUser();
        user.setUsername(editTextUsername.getText().toString());
        user.setPassword(editTextPassword.getText().toString());
        // signUp reports back through done. On success (e null) the screen shows a short toast and
        // closes. On failure the backend's message is shown at the top of the screen and the form
        // stays open for another try.
        user.signUp(new SaveListener<SajiaoUser>() {
            @Override
            public void done(SajiaoUser user, BmobException e) {
                if (e == null) {
                    toast("注册成功~");
                    finish();
                } else {
                    topToast("失败了", e.getMessage());
                }
            }
        });
    }
}
