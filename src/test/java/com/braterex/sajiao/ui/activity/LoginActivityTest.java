/*
 * Opens LoginActivity the way the launcher does and checks three things: its input checks on empty
 * fields, login against the backend, and the register flow from the form through RegisterActivity
 * and back to a successful login.
 */
package com.braterex.sajiao.ui.activity;

import static com.braterex.sajiao.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.Gravity;
import android.widget.EditText;

import com.braterex.sajiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The login form as the launcher opens it. */
    private static LoginActivity login() {
        // Activities are looked up through the package manager with a launcher intent, so the test
        // fails unless the manifest makes the login form a launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (android.content.pm.ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(LoginActivity.class.getName())) {
                return Robolectric.buildActivity(LoginActivity.class, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError("no launcher opens the login form");
    }

    /**
     * The fields are set first and then the button is tapped, which also runs the main looper so
     * that backend callbacks are handled before the caller asserts.
     */
    private static void submit(LoginActivity form, String username, String password, int button) {
        ((EditText) form.findViewById(R.id.editText_username)).setText(username);
        ((EditText) form.findViewById(R.id.editText_password)).setText(password);
        tap(form.findViewById(button));
    }

    /**
     * A top toast is checked both by its text, title and message joined by a newline, and by the
     * gravity that topToast sets.
     */
    private static void assertTopToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void emptyFieldsAreShownInOrderAndAWrongPasswordIsRefused() {
        LoginActivity form = login();
        TextInputLayout username = form.findViewById(R.id.relativeLayout_username);
        TextInputLayout password = form.findViewById(R.id.relativeLayout_password);
        // With both fields empty, only the username error appears and the password error stays
        // null; checking stops at the first empty field.
        submit(form, "", "", R.id.button_login);
        assertEquals("请输入用户名", username.getError().toString());
        assertNull(password.getError());
        assertTopToast("提示：\n请输入用户名~");
        submit(form, "tom", "", R.id.button_login);
        assertEquals("请输入密码", password.getError().toString());
        assertTopToast("提示：\n请输入密码~");
        // An unknown user is refused with the same top toast a wrong password gets.
        submit(form, "nobody", "secret", R.id.button_login);
        assertTopToast("失败了\n用户名或密码错误了~");
        tap(form.findViewById(R.id.back));
        assertTrue(form.isFinishing());
    }

    @Test
    public void registerSignsUpRefusesATakenNameAndTheNewUserLogsIn() {
        LoginActivity form = login();
        // The register button on the login form closes the form and starts another activity. The
        // test builds RegisterActivity from the intent it started.
        tap(form.findViewById(R.id.button_register));
        assertTrue(form.isFinishing());
        Intent opened = shadowOf(form).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
        submit(register, "", "secret", R.id.button_register);
        assertEquals("请输入用户名", ((TextInputLayout) register.findViewById(R.id.relativeLayout_username)).getError().toString());
        submit(register, "tom", "secret", R.id.button_register);
        assertEquals("注册成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // A second signup with a taken name shows the backend's error code and message in the top
        // toast.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
        submit(again, "tom", "other", R.id.button_register);
        assertTopToast("失败了\n202: username 'tom' already taken");

        // A new login form is built because the registration sequence finished the first one. The
        // password from the refused second signup must not work, while the one from the first
        // signup logs in and closes the form.
        LoginActivity back = login();
        submit(back, "tom", "other", R.id.button_login);
        assertTopToast("失败了\n用户名或密码错误了~");
        submit(back, "tom", "secret", R.id.button_login);
        assertEquals("登录成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());
    }
}
