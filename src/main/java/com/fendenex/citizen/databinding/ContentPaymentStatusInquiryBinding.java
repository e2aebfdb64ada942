/*
 * Binds the payment-status inquiry layout, a LinearLayout root, to a continue button and four
 * sender text inputs. The inflate methods inflate the layout and delegate to bind, which resolves
 * each child by ID in a fixed order. Either every reference is found and a binding is built, or
 * the first ID that fails is turned into a NullPointerException carrying its resource name. The
 * references are final, so a binding always points at the view tree it was built from.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fendenex.citizen.R;

public final class ContentPaymentStatusInquiryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText senderId;

  @NonNull
  public final TextInputEditText senderName;

  @NonNull
  public final TextInputEditText senderPassword;

  @NonNull
  public final TextInputEditText senderRequestNumber;

  /**
   * Only bind calls this constructor, after checking that each view is non-null.
   */
  private ContentPaymentStatusInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputEditText senderId,
      @NonNull TextInputEditText senderName, @NonNull TextInputEditText senderPassword,
      @NonNull TextInputEditText senderRequestNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.senderId = senderId;
    this.senderName = senderName;
    this.senderPassword = senderPassword;
    this.senderRequestNumber = senderRequestNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentStatusInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentStatusInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent's
    // type without adding it; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.content_payment_status_inquiry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentStatusInquiryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // The lookups run in field order, so when several views are absent only the first,
    // btn_Continue before the sender inputs, is reported.
    missingId: {
      id = R.id.btn_Continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.sender_id;
      // The result is cast to TextInputEditText on assignment, so a view of another class under
      // sender_id throws ClassCastException instead of being reported as missing.
      TextInputEditText senderId = ViewBindings.findChildViewById(rootView, id);
      if (senderId == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextInputEditText senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_password;
      TextInputEditText senderPassword = ViewBindings.findChildViewById(rootView, id);
      if (senderPassword == null) {
        break missingId;
      }

      id = R.id.sender_request_number;
      TextInputEditText senderRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (senderRequestNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException after all five children are found.
      return new ContentPaymentStatusInquiryBinding((LinearLayout) rootView, btnContinue, senderId,
          senderName, senderPassword, senderRequestNumber);
    }
    // The resource name comes from the last ID assigned before the break, for example one ending
    // in id/sender_password if only that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
