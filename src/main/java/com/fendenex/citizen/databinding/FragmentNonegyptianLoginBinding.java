/*
 * Gives the foreigner-login code typed handles to seven views of one inflated layout, so they are
 * found once rather than on each use. Both inflate overloads end in bind. bind fetches each
 * required id under the given root in a fixed order, then either builds the binding or throws
 * naming the first id it could not find. The root stays private behind getRoot, and every field is
 * final, so a binding always describes the tree it was bound to.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Views of R.layout.fragment_nonegyptian_login, the foreigner login: mobile, password with its
 * visibility toggle, and the login, sign-up and forgot-password controls.
 */
public final class FragmentNonegyptianLoginBinding implements ViewBinding {
  /**
   * Read through getRoot. bind casts the root to ScrollView, so a layout with another root class
   * cannot produce a binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText edtMobileLogin;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatImageView icEye;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvSignup;

  private FragmentNonegyptianLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull AppCompatEditText edtMobileLogin, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatImageView icEye, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtMobileLogin = edtMobileLogin;
    this.edtPassword = edtPassword;
    this.icEye = icEye;
    this.ivBack = ivBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonegyptianLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonegyptianLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached separately so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_nonegyptian_login, parent, false);
    // Attaching needs a non-null parent; with a null parent and true here, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonegyptianLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are absent: if both edt_password
    // and tv_signup are missing, the error names edt_password.
    missingId: {
      id = R.id.btn_login;
      // The result's type comes from the declared variable, so a view with this id but another
      // class fails with ClassCastException on assignment instead of breaking out.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_mobile_login;
      AppCompatEditText edtMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileLogin == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      AppCompatImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ScrollView.
      return new FragmentNonegyptianLoginBinding((ScrollView) rootView, btnLogin, edtMobileLogin,
          edtPassword, icEye, ivBack, tvForgotPassword, tvSignup);
    }
    // getResourceName gives the id's full name in package:id/entry form, so the message ends in,
    // for example, id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
