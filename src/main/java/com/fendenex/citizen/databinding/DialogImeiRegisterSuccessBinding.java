/*
 * Binds the dialog_imei_register_success layout, a LinearLayout root, to a home button and a close
 * image. inflate builds the tree and calls bind, which looks up both children by ID and returns a
 * binding only when both exist; otherwise it throws, naming the missing resource.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class DialogImeiRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Button, so any Button subclass placed under btn_home also binds.
   */
  @NonNull
  public final Button btnHome;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  private DialogImeiRegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
      @NonNull AppCompatImageView icCloseBtn) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.icCloseBtn = icCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImeiRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImeiRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from the parent without
    // attaching; the addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_imei_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImeiRegisterSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // This lookup runs only after btn_home is found, so when both are absent the error names
      // btn_home.
      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogImeiRegisterSuccessBinding((LinearLayout) rootView, btnHome, icCloseBtn);
    }
    // The message carries the full resource name, ending in id/ic_close_btn when only the close
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
