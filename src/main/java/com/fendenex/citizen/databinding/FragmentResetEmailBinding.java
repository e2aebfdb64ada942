/*
 * Binds the three views of the fragment_reset_email layout, under a LinearLayout root, to typed
 * final fields. inflate creates the layout and hands it to bind, which looks up
 * btn_contunue_mobile, edt_reset_mobile and iv_back in that order and throws on the first one
 * missing. A returned binding therefore always holds all three views.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentResetEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContunueMobile;

  @NonNull
  public final AppCompatEditText edtResetMobile;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Private, so instances come only from bind once each view has been found.
   */
  private FragmentResetEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContunueMobile, @NonNull AppCompatEditText edtResetMobile,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnContunueMobile = btnContunueMobile;
    this.edtResetMobile = edtResetMobile;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full inflate with a null parent and no attachment.
   */
  @NonNull
  public static FragmentResetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params; it must be non-null when attachToParent is true,
   * or addView fails.
   */
  @NonNull
  public static FragmentResetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_reset_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both the button and the edit text are absent, only btn_contunue_mobile is reported, because
   * its lookup runs first.
   */
  @NonNull
  public static FragmentResetEmailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_contunue_mobile;
      AppCompatButton btnContunueMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnContunueMobile == null) {
        break missingId;
      }

      id = R.id.edt_reset_mobile;
      AppCompatEditText edtResetMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtResetMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // All three lookups succeeded; rootView is cast to LinearLayout only at this point.
      return new FragmentResetEmailBinding((LinearLayout) rootView, btnContunueMobile,
          edtResetMobile, ivBack);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
