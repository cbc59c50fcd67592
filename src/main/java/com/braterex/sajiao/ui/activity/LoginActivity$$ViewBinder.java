/*
 * Fills the login form's fields on the target activity and wires its clicks. bind looks up each
 * required view in the source, casts it into the matching field and, for register, login and back,
 * attaches a listener that forwards the tapped view to the target's onClick. unbind clears the
 * same fields. bind can only run once the content view is set, as BaseActivity's onCreate does,
 * because a required view whose id is absent makes the lookup fail.
 */
package com.braterex.sajiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braterex.sajiao.R;

/**
 * Binds the login form's fields; back, login and register all route to onClick, which dispatches
 * on the view id. RegisterActivity has no binder of its own and is bound through this one.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted descriptions are used only in the error raised when a view is absent or of the
   * wrong type. They name the field and, where one applies, the onClick method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBt'");
    target.rightBt = finder.castView(view, R.id.right_btn, "field 'rightBt'");
    view = finder.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'onClick'");
    target.buttonRegister = finder.castView(view, R.id.button_register, "field 'buttonRegister'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first, so a double tap submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = finder.castView(view, R.id.button_login, "field 'buttonLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    target.relativeLayoutUsername = finder.castView(view, R.id.relativeLayout_username, "field 'relativeLayoutUsername'");
    view = finder.findRequiredView(source, R.id.relativeLayout_logo, "field 'relativeLayoutLogo'");
    target.relativeLayoutLogo = finder.castView(view, R.id.relativeLayout_logo, "field 'relativeLayoutLogo'");
    view = finder.findRequiredView(source, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    target.relativeLayoutPassword = finder.castView(view, R.id.relativeLayout_password, "field 'relativeLayoutPassword'");
    view = finder.findRequiredView(source, R.id.editText_username, "field 'editTextUsername'");
    target.editTextUsername = finder.castView(view, R.id.editText_username, "field 'editTextUsername'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.editText_password, "field 'editTextPassword'");
    // Back gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views; any use of them after this
   * sees null.
   */
  @Override public void unbind(T target) {
    target.rightBt = null;
    target.buttonRegister = null;
    target.buttonLogin = null;
    target.relativeLayoutUsername = null;
    target.relativeLayoutLogo = null;
    target.relativeLayoutPassword = null;
    target.editTextUsername = null;
    target.editTextPassword = null;
  }
}
