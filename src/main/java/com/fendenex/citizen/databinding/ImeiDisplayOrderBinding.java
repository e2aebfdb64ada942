/*
 * Binds R.layout.imei_display_order, whose root is a LinearLayoutCompat, to two
 * AppCompatTextViews. inflate builds the tree and passes its root to bind. bind finds both text
 * views by ID and constructs the holder, or throws NullPointerException naming the first view it
 * could not find. getRoot returns the root that bind received.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class ImeiDisplayOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvOrderImeiNo;

    @NonNull
    public final AppCompatTextView tvOrderPhoneNo;

    private ImeiDisplayOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvOrderImeiNo, @NonNull AppCompatTextView tvOrderPhoneNo) {
    this.rootView = rootView;
    this.tvOrderImeiNo = tvOrderImeiNo;
    this.tvOrderPhoneNo = tvOrderPhoneNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImeiDisplayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImeiDisplayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot stays false. The root is added to parent
    // only when the flag is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.imei_display_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImeiDisplayOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order IMEI number, then phone number. If both are absent, the exception
    // names tv_order_imei_no because id still holds that value.
    missingId: {
      id = R.id.tv_order_imei_no;
      AppCompatTextView tvOrderImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_order_phone_no;
      AppCompatTextView tvOrderPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after both lookups
      // have succeeded.
      return new ImeiDisplayOrderBinding((LinearLayoutCompat) rootView, tvOrderImeiNo,
          tvOrderPhoneNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
