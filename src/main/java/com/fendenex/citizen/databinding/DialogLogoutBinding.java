/*
 * Binds the dialog_logout layout, a LinearLayout root, to a cancel button, a logout button and a
 * close image. The inflate methods inflate the layout and hand its root to bind, which looks up
 * the three children by ID and either builds the binding or throws, naming the first ID it could
 * not find. These IDs match those in the delete-account layout, but each binding searches only its
 * own root.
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

import com.google.android.material.button.MaterialButton;
import com.fendenex.citizen.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialButton for cancel and AppCompatButton for logout: each ID must hold a view of its
   * declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull AppCompatButton btnLogout, @NonNull AppCompatImageView icCloseBtn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.icCloseBtn = icCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false gives the root layout params matching the
    // parent's type; attaching happens below only when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run cancel, then logout, then close, so this order decides which ID is reported
      // when several are missing.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, btnCancel, btnLogout, icCloseBtn);
    }
    // The full resource name of the failed ID goes into the message, for example one ending in
    // id/btn_logout when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
