/*
 * Inflates list_item_imei_requests and holds typed references to an IMEI container and to the
 * order date, phone name and status text views under a LinearLayout root. Callers use either
 * inflate overload or call bind on an existing view, and every path ends in the same four lookups
 * in a fixed order. Only when all four are found does the private constructor run, so each public
 * field is non-null. Otherwise a NullPointerException names the first missing ID.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class ListItemImeiRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnImeiContainer;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderPhoneName;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  private ListItemImeiRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lnImeiContainer, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderPhoneName, @NonNull AppCompatTextView tvOrderStatus) {
    this.rootView = rootView;
    this.lnImeiContainer = lnImeiContainer;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderPhoneName = tvOrderPhoneName;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImeiRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, with no container layout params. To build
    // layout params for a list parent, call the three-argument overload with that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImeiRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_imei_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImeiRequestsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set.
    // For example, when tv_order_date resolves but tv_order_phone_name does not, id holds
    // tv_order_phone_name.
    missingId: {
      id = R.id.ln_imei_container;
      LinearLayoutCompat lnImeiContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnImeiContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_phone_name;
      AppCompatTextView tvOrderPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ListItemImeiRequestsBinding((LinearLayout) rootView, lnImeiContainer, tvOrderDate,
          tvOrderPhoneName, tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
