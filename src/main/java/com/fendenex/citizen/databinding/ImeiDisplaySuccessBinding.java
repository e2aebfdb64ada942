/*
 * Holds the views of R.layout.imei_display_success, whose root is a LinearLayoutCompat: one
 * RelativeLayout and two TextViews. inflate creates the tree and hands its root to bind. bind
 * looks up the three children in a fixed order and builds the holder only when all three exist, so
 * each field is non-null. A missing view ends in a NullPointerException that names its resource
 * ID.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Shares the ID tv_phone_label with ImeiInputBinding. Each class searches only under its own root,
 * so the two lookups do not clash.
 */
public final class ImeiDisplaySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RelativeLayout rlImeiSuccess;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneLabel;

    private ImeiDisplaySuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlImeiSuccess, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.rlImeiSuccess = rlImeiSuccess;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImeiDisplaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImeiDisplaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.imei_display_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImeiDisplaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so after a break the catch-all path below knows
    // exactly which child was absent.
    missingId: {
      id = R.id.rl_imei_success;
      RelativeLayout rlImeiSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlImeiSuccess == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayoutCompat; any other root type throws ClassCastException.
      return new ImeiDisplaySuccessBinding((LinearLayoutCompat) rootView, rlImeiSuccess, tvPhone,
          tvPhoneLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
