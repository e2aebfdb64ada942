/*
 * Inflates or wraps the fragment_imei_register layout and holds typed references to eight of its
 * views plus its ScrollView root. Both inflate overloads end in bind, which looks up each required
 * id under the root in a fixed order. bind builds the object only after every lookup has
 * succeeded. The view with id input_1 is wrapped in its own ImeiInputBinding, so callers reach
 * that included layout through a nested binding rather than a raw view.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentImeiRegisterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out by getRoot; bind casts whatever view it is given to
   * ScrollView, so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnVerify;

  /**
   * Holds the binding built from the input_1 view, not the view itself; it is created inside bind
   * right after that view is found.
   */
  @NonNull
  public final ImeiInputBinding input1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lnInputContainer;

  @NonNull
  public final LinearLayoutCompat lnSuccessContainer;

  @NonNull
  public final RelativeLayout rlOperator;

  @NonNull
  public final Spinner spnOperator;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentImeiRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnVerify,
      @NonNull ImeiInputBinding input1, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat lnInputContainer, @NonNull LinearLayoutCompat lnSuccessContainer,
      @NonNull RelativeLayout rlOperator, @NonNull Spinner spnOperator,
      @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.input1 = input1;
    this.ivBack = ivBack;
    this.lnInputContainer = lnInputContainer;
    this.lnSuccessContainer = lnSuccessContainer;
    this.rlOperator = rlOperator;
    this.spnOperator = spnOperator;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root is attached nowhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentImeiRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // parent still supplies layout params for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_imei_register, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id gets reported: if both btn_verify and iv_back are
    // absent, the exception names btn_verify.
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.input_1;
      View input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }
      ImeiInputBinding binding_input1 = ImeiInputBinding.bind(input1);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_input_container;
      LinearLayoutCompat lnInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnInputContainer == null) {
        break missingId;
      }

      id = R.id.ln_success_container;
      LinearLayoutCompat lnSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnSuccessContainer == null) {
        break missingId;
      }

      id = R.id.rl_operator;
      RelativeLayout rlOperator = ViewBindings.findChildViewById(rootView, id);
      if (rlOperator == null) {
        break missingId;
      }

      id = R.id.spn_operator;
      Spinner spnOperator = ViewBindings.findChildViewById(rootView, id);
      if (spnOperator == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The cast to ScrollView comes after every lookup, so a root of another class throws
      // ClassCastException only once all ids have been found.
      return new FragmentImeiRegisterBinding((ScrollView) rootView, btnVerify, binding_input1,
          ivBack, lnInputContainer, lnSuccessContainer, rlOperator, spnOperator, tvScreenTitle);
    }
    // id still holds the id that was not found. Its resource name makes the message readable, e.g.
    // "com.fendenex.citizen:id/btn_verify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
