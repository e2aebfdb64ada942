/*
 * Binds the views of the fragment_register layout, whose root is a ScrollView, to typed fields.
 * The two inflate overloads create the layout and pass its root to bind; bind may also be called
 * directly on a hierarchy already inflated from that layout. bind finds thirteen required children
 * one after another and exits through a labelled block on the first absent one, throwing an
 * exception that names it. A binding therefore exists only when every field refers to a real view,
 * and the fields never change after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView; bind performs this cast only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clNew;

  /**
   * edtDob, edtFullname and edtPassport are AppCompatTextView fields, while edtMobile and both
   * password fields are AppCompatEditText; code that reads or edits them must use the type
   * declared here.
   */
  @NonNull
  public final AppCompatTextView edtDob;

  @NonNull
  public final AppCompatTextView edtFullname;

  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final AppCompatTextView edtPassport;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPasswordConfirm;

  /**
   * icEye and icEyeConfirm are plain ImageView fields, while ivBack is an AppCompatImageView.
   */
  @NonNull
  public final ImageView icEye;

  @NonNull
  public final ImageView icEyeConfirm;

  /**
   * The id iv_back is also used in the profile layout; each binding looks it up only under its own
   * root, so the shared name causes no clash.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * Private, so the only way to obtain an instance is through bind, after each view has been
   * checked for null.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCreateAccount, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clNew, @NonNull AppCompatTextView edtDob,
      @NonNull AppCompatTextView edtFullname, @NonNull AppCompatEditText edtMobile,
      @NonNull AppCompatTextView edtPassport, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatEditText edtPasswordConfirm, @NonNull ImageView icEye,
      @NonNull ImageView icEyeConfirm, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvLogin) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.clConfirm = clConfirm;
    this.clNew = clNew;
    this.edtDob = edtDob;
    this.edtFullname = edtFullname;
    this.edtMobile = edtMobile;
    this.edtPassport = edtPassport;
    this.edtPassword = edtPassword;
    this.edtPasswordConfirm = edtPasswordConfirm;
    this.icEye = icEye;
    this.icEyeConfirm = icEyeConfirm;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
  }

  /**
   * Hands back the ScrollView captured in bind, the top of the hierarchy holding every bound
   * child.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false for attachToParent.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails on the addView call, so a parent is required in
   * that case.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is a separate step so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order they are written; for example, if edt_mobile and tv_login are
   * both absent, the exception names edt_mobile because its lookup comes first.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_create_account;
      // The result of findChildViewById is cast to AppCompatButton by type inference; null means
      // no child with this id exists under rootView.
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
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

      id = R.id.edt_dob;
      AppCompatTextView edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edt_fullname;
      AppCompatTextView edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      AppCompatEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_passport;
      AppCompatTextView edtPassport = ViewBindings.findChildViewById(rootView, id);
      if (edtPassport == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_confirm;
      AppCompatEditText edtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      ImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ic_eye_confirm;
      ImageView icEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (icEyeConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // All thirteen children were found; only now is rootView cast to ScrollView.
      return new FragmentRegisterBinding((ScrollView) rootView, btnCreateAccount, clConfirm, clNew,
          edtDob, edtFullname, edtMobile, edtPassport, edtPassword, edtPasswordConfirm, icEye,
          icEyeConfirm, ivBack, tvLogin);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks a layout that lacks a required view, and no binding object
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
