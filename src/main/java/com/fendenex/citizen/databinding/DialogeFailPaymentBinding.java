/*
 * Binds the dialoge_fail_payment layout, whose root is a RelativeLayout, and exposes a button, an
 * image and a text view as final fields. Both inflate overloads funnel into bind, which searches
 * for each child by id in declaration order. It aborts with a NullPointerException naming the
 * first absent child. On success it returns a holder whose getRoot gives back the RelativeLayout.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class DialogeFailPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoTo;

  @NonNull
  public final AppCompatImageView ivPay;

  @NonNull
  public final AppCompatTextView tvFailPayment;

  private DialogeFailPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoTo,
      @NonNull AppCompatImageView ivPay, @NonNull AppCompatTextView tvFailPayment) {
    this.rootView = rootView;
    this.btnGoTo = btnGoTo;
    this.ivPay = ivPay;
    this.tvFailPayment = tvFailPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeFailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeFailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so this returns the inflated root itself whether or
    // not attachToParent is set. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.dialoge_fail_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeFailPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_go_to;
      Button btnGoTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTo == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      AppCompatImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.tv_fail_payment;
      AppCompatTextView tvFailPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFailPayment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogeFailPaymentBinding((RelativeLayout) rootView, btnGoTo, ivPay,
          tvFailPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
