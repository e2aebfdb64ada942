/*
 * Inflates or wraps the fragment_login layout and exposes six typed views under a LinearLayout
 * root. These are two TextViews, a Button, two EditTexts and an AppCompatImageView. Both inflate
 * overloads pass the root to bind, which resolves each id in turn and returns a new binding only
 * when all are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so the view with id btn_forgot may be any TextView.
   */
  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final AppCompatImageView icBackBtn;

  /**
   * Private, so instances are made only by bind; btnForgot and btnSignup share a type, and only
   * the argument order keeps them apart.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgot,
      @NonNull Button btnLogin, @NonNull TextView btnSignup, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull AppCompatImageView icBackBtn) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.icBackBtn = icBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; parent only sets its layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Fails at addView if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With btn_login and edt_phone both absent, the exception names btn_login, because it is
    // checked first.
    missingId: {
      id = R.id.btn_forgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ic_back_btn;
      AppCompatImageView icBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (icBackBtn == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, btnForgot, btnLogin, btnSignup,
          edtPassword, edtPhone, icBackBtn);
    }
    // The resource name takes the form "com.fendenex.citizen:id/edt_phone", which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
