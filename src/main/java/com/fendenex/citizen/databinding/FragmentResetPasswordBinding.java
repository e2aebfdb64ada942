/*
 * Holds typed references to the views of R.layout.fragment_reset_password, whose root is a
 * LinearLayout: two AppCompatEditText fields, each with an eye ImageView and a ConstraintLayout
 * container, plus a continue button and a back image. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves each child by ID and only then calls the private
 * constructor, so every public field is set once and is never null. getRoot hands back the same
 * root that bind received.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Instances come only from bind, so any holder has all eight child views already resolved.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which is the one member the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final ConstraintLayout clConfirm;

    @NonNull
    public final ConstraintLayout clNew;

    @NonNull
    public final AppCompatEditText edtConfirmResetPassword;

    @NonNull
    public final AppCompatEditText edtNewResetPassword;

    @NonNull
    public final ImageView icEyeConfirm;

    @NonNull
    public final ImageView icEyeNew;

    @NonNull
    public final AppCompatImageView ivBackForgot;

    private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clNew, @NonNull AppCompatEditText edtConfirmResetPassword,
      @NonNull AppCompatEditText edtNewResetPassword, @NonNull ImageView icEyeConfirm,
      @NonNull ImageView icEyeNew, @NonNull AppCompatImageView ivBackForgot) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clConfirm = clConfirm;
    this.clNew = clNew;
    this.edtConfirmResetPassword = edtConfirmResetPassword;
    this.edtNewResetPassword = edtNewResetPassword;
    this.icEyeConfirm = icEyeConfirm;
    this.icEyeNew = icEyeNew;
    this.ivBackForgot = ivBackForgot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build LayoutParams for the root, and attachToRoot
    // stays false so the root is returned instead of the parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. The order of these lookups therefore decides which missing view the
    // exception reports.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_new;
      ConstraintLayout clNew = ViewBindings.findChildViewById(rootView, id);
      if (clNew == null) {
        break missingId;
      }

      id = R.id.edt_confirm_reset_password;
      AppCompatEditText edtConfirmResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmResetPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_reset_password;
      AppCompatEditText edtNewResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewResetPassword == null) {
        break missingId;
      }

      id = R.id.ic_eye_confirm;
      ImageView icEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (icEyeConfirm == null) {
        break missingId;
      }

      id = R.id.ic_eye_new;
      ImageView icEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (icEyeNew == null) {
        break missingId;
      }

      id = R.id.iv_back_forgot;
      AppCompatImageView ivBackForgot = ViewBindings.findChildViewById(rootView, id);
      if (ivBackForgot == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a root of another type throws
      // ClassCastException even when every child was found.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnContinue, clConfirm,
          clNew, edtConfirmResetPassword, edtNewResetPassword, icEyeConfirm, icEyeNew,
          ivBackForgot);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
