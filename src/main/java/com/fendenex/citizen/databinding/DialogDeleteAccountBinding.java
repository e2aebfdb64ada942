/*
 * Binds the dialog_delete_account layout, a LinearLayout root, to a cancel button, a delete button
 * and a close image. The inflate methods inflate the layout and pass the root to bind, which finds
 * the three children by ID and either builds the binding or throws, naming the first missing ID.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel button is a MaterialButton while the delete button is an AppCompatButton, so each
   * ID must hold a view of its own declared class.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatImageView icCloseBtn;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatImageView icCloseBtn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.icCloseBtn = icCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is attached only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup is cast on assignment, so a view under btn_cancel that is not a
      // MaterialButton throws ClassCastException.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The same ic_close_btn ID is used in other dialog layouts, but the lookup is confined to
      // this root's children, so there is no clash.
      id = R.id.ic_close_btn;
      AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBtn == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, btnCancel, btnDelete, icCloseBtn);
    }
    // If btn_delete is absent, id still holds it from the step above, so the message ends in
    // id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
