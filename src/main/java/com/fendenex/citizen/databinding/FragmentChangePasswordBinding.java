/*
 * Maps the change-password layout, whose root is a ScrollView, to typed fields for a button, three
 * password inputs, three eye icons and a back icon. inflate loads
 * R.layout.fragment_change_password and passes the result to bind. bind checks all eight IDs
 * before calling the private constructor, so a returned binding never holds a null field. getRoot
 * returns the same ScrollView that bind received.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnChangePass;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtCurrentPassword;

  @NonNull
  public final AppCompatEditText edtNewPassword;

  @NonNull
  public final ImageView icEye;

  @NonNull
  public final ImageView icEyeCon;

  @NonNull
  public final ImageView icEyeCurrent;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Invoked only from bind once all eight views exist. The fields are final and keep these
   * references for the life of the binding.
   */
  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnChangePass, @NonNull AppCompatEditText edtConfirmPassword,
      @NonNull AppCompatEditText edtCurrentPassword, @NonNull AppCompatEditText edtNewPassword,
      @NonNull ImageView icEye, @NonNull ImageView icEyeCon, @NonNull ImageView icEyeCurrent,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.icEye = icEye;
    this.icEyeCon = icEyeCon;
    this.icEyeCurrent = icEyeCurrent;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Short form that inflates without a parent: the root gets no layout parameters from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout's own root
    // rather than the parent. bind needs that root to find the children and to cast it to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup yields null and breaks, id names
    // exactly that view. For example, if edt_new_password is absent, btn_change_pass,
    // edt_Confirm_password and edt_current_password pass, and the message names edt_new_password.
    missingId: {
      id = R.id.btn_change_pass;
      AppCompatButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.edt_Confirm_password;
      AppCompatEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_current_password;
      AppCompatEditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      AppCompatEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      ImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ic_eye_con;
      ImageView icEyeCon = ViewBindings.findChildViewById(rootView, id);
      if (icEyeCon == null) {
        break missingId;
      }

      id = R.id.ic_eye_current;
      ImageView icEyeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (icEyeCurrent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ScrollView cast requires bind to receive the layout's root, not a child or a wrapper
      // around it.
      return new FragmentChangePasswordBinding((ScrollView) rootView, btnChangePass,
          edtConfirmPassword, edtCurrentPassword, edtNewPassword, icEye, icEyeCon, icEyeCurrent,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the root's resources; getResourceName itself throws if the ID cannot be
    // resolved there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
