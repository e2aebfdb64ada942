/*
 * Binds the confirm-payment layout, whose root is a ScrollView, to typed references for its
 * button, back image, card and sender text inputs, and amount labels. Callers get an instance from
 * one of the two inflate methods, which inflate the layout and pass the root to bind, or by
 * calling bind on a view tree they already have. bind resolves every required child by ID and
 * either returns a binding with all references non-null or throws, so a half-filled binding is
 * never returned. Every field is final and set once in the private constructor, so each binding
 * stays tied to the one view tree it was built from.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fendenex.citizen.R;

public final class ContentConfirmPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ScrollView because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinueConfPay;

  /**
   * The seven card and session inputs are bound as TextInputEditText, so the views under these IDs
   * must be that class or a subclass, not a plain EditText.
   */
  @NonNull
  public final TextInputEditText cardCvv;

  @NonNull
  public final TextInputEditText cardExpiryMonth;

  @NonNull
  public final TextInputEditText cardExpiryYear;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputEditText cardRequestNumber;

  @NonNull
  public final TextInputEditText cardToken;

  @NonNull
  public final ImageView ivBackPayment;

  /**
   * The sender fields use the same sender_* IDs as the payment-status inquiry binding; the IDs are
   * resolved only inside this layout's tree, so the shared names do not clash.
   */
  @NonNull
  public final TextInputEditText senderId;

  @NonNull
  public final TextInputEditText senderName;

  @NonNull
  public final TextInputEditText senderPassword;

  @NonNull
  public final TextInputEditText senderRequestNumber;

  @NonNull
  public final TextInputEditText sessionId;

  @NonNull
  public final TextView textView;

  /**
   * The amount and fee labels are typed AppCompatTextView, unlike textView, so the layout must
   * declare them with that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvDueAmount;

  @NonNull
  public final AppCompatTextView tvEserviceFees;

  @NonNull
  public final AppCompatTextView tvTitleDueAmount;

  @NonNull
  public final AppCompatTextView tvTitleFees;

  @NonNull
  public final AppCompatTextView tvTotallPay;

  @NonNull
  public final AppCompatTextView tvTotallPayTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and performs no lookups.
   */
  private ContentConfirmPaymentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinueConfPay, @NonNull TextInputEditText cardCvv,
      @NonNull TextInputEditText cardExpiryMonth, @NonNull TextInputEditText cardExpiryYear,
      @NonNull TextInputEditText cardName, @NonNull TextInputEditText cardNumber,
      @NonNull TextInputEditText cardRequestNumber, @NonNull TextInputEditText cardToken,
      @NonNull ImageView ivBackPayment, @NonNull TextInputEditText senderId,
      @NonNull TextInputEditText senderName, @NonNull TextInputEditText senderPassword,
      @NonNull TextInputEditText senderRequestNumber, @NonNull TextInputEditText sessionId,
      @NonNull TextView textView, @NonNull AppCompatTextView tvDueAmount,
      @NonNull AppCompatTextView tvEserviceFees, @NonNull AppCompatTextView tvTitleDueAmount,
      @NonNull AppCompatTextView tvTitleFees, @NonNull AppCompatTextView tvTotallPay,
      @NonNull AppCompatTextView tvTotallPayTitle) {
    this.rootView = rootView;
    this.btnContinueConfPay = btnContinueConfPay;
    this.cardCvv = cardCvv;
    this.cardExpiryMonth = cardExpiryMonth;
    this.cardExpiryYear = cardExpiryYear;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardRequestNumber = cardRequestNumber;
    this.cardToken = cardToken;
    this.ivBackPayment = ivBackPayment;
    this.senderId = senderId;
    this.senderName = senderName;
    this.senderPassword = senderPassword;
    this.senderRequestNumber = senderRequestNumber;
    this.sessionId = sessionId;
    this.textView = textView;
    this.tvDueAmount = tvDueAmount;
    this.tvEserviceFees = tvEserviceFees;
    this.tvTitleDueAmount = tvTitleDueAmount;
    this.tvTitleFees = tvTitleFees;
    this.tvTotallPay = tvTotallPay;
    this.tvTotallPayTitle = tvTotallPayTitle;
  }

  /**
   * Returns the same ScrollView given to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from the parent's type without adding the view; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.content_confirm_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentConfirmPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and reaches the throw
    // below, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.btn_Continue_conf_pay;
      // findChildViewById searches the views below rootView, so an ID placed on the root itself
      // would not be found here.
      Button btnContinueConfPay = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueConfPay == null) {
        break missingId;
      }

      id = R.id.card_cvv;
      TextInputEditText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_expiry_month;
      TextInputEditText cardExpiryMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryMonth == null) {
        break missingId;
      }

      id = R.id.card_expiry_year;
      TextInputEditText cardExpiryYear = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryYear == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextInputEditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_request_number;
      TextInputEditText cardRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestNumber == null) {
        break missingId;
      }

      id = R.id.card_token;
      TextInputEditText cardToken = ViewBindings.findChildViewById(rootView, id);
      if (cardToken == null) {
        break missingId;
      }

      id = R.id.iv_back_payment;
      ImageView ivBackPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPayment == null) {
        break missingId;
      }

      id = R.id.sender_id;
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

      id = R.id.session_id;
      TextInputEditText sessionId = ViewBindings.findChildViewById(rootView, id);
      if (sessionId == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_due_amount;
      // The generic result is cast to the declared type on assignment, so a plain TextView with
      // the ID tv_due_amount would throw ClassCastException here rather than being reported as
      // missing.
      AppCompatTextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tv_eservice_fees;
      AppCompatTextView tvEserviceFees = ViewBindings.findChildViewById(rootView, id);
      if (tvEserviceFees == null) {
        break missingId;
      }

      id = R.id.tv_title_due_amount;
      AppCompatTextView tvTitleDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDueAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_fees;
      AppCompatTextView tvTitleFees = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFees == null) {
        break missingId;
      }

      id = R.id.tv_totallPay;
      AppCompatTextView tvTotallPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotallPay == null) {
        break missingId;
      }

      id = R.id.tv_totallPay_title;
      AppCompatTextView tvTotallPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotallPayTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException even when all twenty children are found.
      return new ContentConfirmPaymentBinding((ScrollView) rootView, btnContinueConfPay, cardCvv,
          cardExpiryMonth, cardExpiryYear, cardName, cardNumber, cardRequestNumber, cardToken,
          ivBackPayment, senderId, senderName, senderPassword, senderRequestNumber, sessionId,
          textView, tvDueAmount, tvEserviceFees, tvTitleDueAmount, tvTitleFees, tvTotallPay,
          tvTotallPayTitle);
    }
    // getResourceName returns the full package:type/entry name, so if card_cvv were absent the
    // message would end in id/card_cvv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never need a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
