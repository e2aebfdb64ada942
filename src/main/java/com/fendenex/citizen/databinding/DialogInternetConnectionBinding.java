/*
 * Binds the dialog_internet_connection layout, a LinearLayout root, to a try-again button and a
 * close image. Both inflate paths end in bind, which resolves each child by ID in order and either
 * constructs the binding with both references non-null or throws a NullPointerException that names
 * the first missing resource.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class DialogInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatButton, so the view under btn_try_again must be that class or a subclass, not a
   * plain Button.
   */
  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  private DialogInternetConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull AppCompatImageView icCloseBtn) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.icCloseBtn = icCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is left to the addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetConnectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      // The generic lookup result is cast on assignment, so a wrong view class under this ID
      // throws ClassCastException rather than going to the missing-view branch.
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogInternetConnectionBinding((LinearLayout) rootView, btnTryAgain, icCloseBtn);
    }
    // id still holds the ID whose lookup failed, for example ic_close_btn if only the close image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
