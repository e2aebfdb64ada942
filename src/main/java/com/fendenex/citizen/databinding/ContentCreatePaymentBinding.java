/*
 * Binds the create-payment layout, a ScrollView root with a single required button, to a typed
 * reference. inflate builds the view tree and hands its root to bind, which looks up the button
 * and either returns a complete binding or throws, naming the missing ID.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class ContentCreatePaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinPay;

  private ContentCreatePaymentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinPay) {
    this.rootView = rootView;
    this.btnContinPay = btnContinPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens only through the addView
    // call when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_create_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreatePaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_contin_pay;
      Button btnContinPay = ViewBindings.findChildViewById(rootView, id);
      // On a miss, break leaves id set to btn_contin_pay, so the exception names that resource.
      if (btnContinPay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView.
      return new ContentCreatePaymentBinding((ScrollView) rootView, btnContinPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
