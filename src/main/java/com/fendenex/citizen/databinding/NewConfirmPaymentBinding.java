/*
 * Inflates new_confirm_payment and exposes its four card entry fields (CVV, expiry, holder name,
 * number) and the confirm button under a LinearLayout root. Both inflate overloads feed the view
 * into bind, which looks up the five children in the order card_cvv, card_expiry,
 * card_holder_name, card_number, confirm_payment_button. The binding exists only after all five
 * are found, so every public field is non-null. The class reads no field values and sets no
 * listeners.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class NewConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardCvv;

  @NonNull
  public final EditText cardExpiry;

  @NonNull
  public final EditText cardHolderName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final Button confirmPaymentButton;

  private NewConfirmPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText cardCvv,
      @NonNull EditText cardExpiry, @NonNull EditText cardHolderName, @NonNull EditText cardNumber,
      @NonNull Button confirmPaymentButton) {
    this.rootView = rootView;
    this.cardCvv = cardCvv;
    this.cardExpiry = cardExpiry;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.confirmPaymentButton = confirmPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. If attachToParent is true, the root is
    // added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewConfirmPaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID under test. If card_cvv and card_expiry exist but card_holder_name does not,
    // the break leaves id at card_holder_name and the message names it, even if later views are
    // also missing.
    int id;
    missingId: {
      id = R.id.card_cvv;
      EditText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_expiry;
      EditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      EditText cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.confirm_payment_button;
      Button confirmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentButton == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type fails with
      // ClassCastException only after all five children were found.
      return new NewConfirmPaymentBinding((LinearLayout) rootView, cardCvv, cardExpiry,
          cardHolderName, cardNumber, confirmPaymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
